/*
 * Carries a ResetCaseAddBean to Constants.SEARVICE; the field starts as a new bean, but
 * CasAddNetsouce overwrites it with its caller's own object.
 */
package com.pellevo.appNet.source.cases;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ResetCaseAddBean;

/**
 * 添加用户病例 请求类
 */
public class CasAddReq extends HttpPostRequest<ResetCaseAddBean> {

	ResetCaseAddBean bean = new ResetCaseAddBean();
	@Override
	public ResetCaseAddBean getData() {
		return bean;
	}
	@Override
	protected String getUrl() {
		// 统一接口
		return Constants.SEARVICE;
	}

}
