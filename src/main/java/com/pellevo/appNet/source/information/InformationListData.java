package com.pellevo.appNet.source.information;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.HosNewsForum;

import java.util.List;

/**
 * 资讯栏目列表，由InformationListNetsouce解析
 */
public class InformationListData extends AbstractNetData {
	public List<HosNewsForum> list;
}
