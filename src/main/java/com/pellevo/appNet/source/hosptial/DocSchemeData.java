/*
 * Holds the Pbxx records parsed from a reply, alongside the inherited code and message.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.Pbxx;

import java.util.List;

public class DocSchemeData extends AbstractNetData{
	public List<Pbxx> schemeList;
}
