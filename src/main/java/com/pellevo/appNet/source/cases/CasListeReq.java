/*
 * Holds the ResetCaseListBean that CaseListNetsouce fills with patId, the isPage flag and the page
 * number; getData returns it and the address is Constants.SEARVICE.
 */
package com.pellevo.appNet.source.cases;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ResetCaseListBean;

/**
 * 获取 被申请 人病例列表 请求类
 */
public class CasListeReq extends HttpPostRequest<ResetCaseListBean> {

	ResetCaseListBean bean = new ResetCaseListBean();
	@Override
	public ResetCaseListBean getData() {
		return bean;
	}
	@Override
	protected String getUrl() {
		// 统一接口
		return Constants.SEARVICE;
	}

}
