/*
 * POST request carrying a ResetpwdBean that ResetpwdNetsouce fills field by field; getData returns
 * that bean and getUrl the shared Constants.SEARVICE.
 */
package com.pellevo.appNet.source.account;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ResetpwdBean;

/**
 * 重置密码
 */
public class ResetpwdReq extends HttpPostRequest<ResetpwdBean> {

	ResetpwdBean bean = new ResetpwdBean();
	@Override
	public ResetpwdBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
