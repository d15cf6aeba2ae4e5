/*
 * Holds a list of Pbxx records parsed from a reply, with the inherited code and message.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.Pbxx;

import java.util.List;

public class DocAddData extends AbstractNetData{
	public List<Pbxx> schemeList;
}
