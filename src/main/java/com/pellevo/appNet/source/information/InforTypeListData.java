package com.pellevo.appNet.source.information;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.HosNewsVo;

import java.util.List;

/**
 * 某栏目的资讯列表，分页信息在paginator
 */
public class InforTypeListData extends AbstractNetData {
	public List<HosNewsVo> list;
}
