/*
 * Doctor-search result: the inherited msg and code plus the parsed list of DoctorVo entries.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.DoctorVo;

import java.util.List;

public class SearchDocListData extends AbstractNetData {
	public List<DoctorVo> list;
}
