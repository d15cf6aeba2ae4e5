package com.pellevo.appNet.source.information;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.HosNewsVo;

/**
 * 资讯详情
 */
public class InformationDetailData extends AbstractNetData {
	public HosNewsVo obj;
}
