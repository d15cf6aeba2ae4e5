/*
 * Holds a list of Hyxx records parsed from a reply, with the inherited code and message.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.Hyxx;

import java.util.List;

public class OrderMessageData extends AbstractNetData{

	public List<Hyxx> list;
	
}
