/*
 * Package-visible ResetCaseDeleteBean that CasDeleteNetsouce fills through setmInfoId; getData
 * returns it unchanged and getUrl returns Constants.SEARVICE, as the other request classes do.
 */
package com.pellevo.appNet.source.cases;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ResetCaseDeleteBean;

/**
 * 删除 用户添加病例 请求类
 */
public class CasDeleteReq extends HttpPostRequest<ResetCaseDeleteBean> {

	ResetCaseDeleteBean bean = new ResetCaseDeleteBean();
	@Override
	public ResetCaseDeleteBean getData() {
		return bean;
	}
	@Override
	protected String getUrl() {
		// 统一接口
		return Constants.SEARVICE;
	}

}
