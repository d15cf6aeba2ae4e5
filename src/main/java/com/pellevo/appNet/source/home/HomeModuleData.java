/*
 * Holds the PatAppHosDiyModel list parsed from a reply, plus the inherited code and message.
 */
package com.pellevo.appNet.source.home;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.PatAppHosDiyModel;

import java.util.List;

public class HomeModuleData extends AbstractNetData{
	public List<PatAppHosDiyModel> list;
}
