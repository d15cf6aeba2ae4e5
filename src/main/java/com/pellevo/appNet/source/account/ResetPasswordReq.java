/*
 * Holds one RestPasswortBean per request instance, package-visible so ResetPasswordNetsouce can
 * set its fields; getData returns that same object and getUrl returns Constants.SEARVICE.
 */
package com.pellevo.appNet.source.account;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.RestPasswortBean;

/**
 * 修改密码请求
 */
public class ResetPasswordReq extends HttpPostRequest<RestPasswortBean> {

	RestPasswortBean bean = new RestPasswortBean();
	@Override
	public RestPasswortBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
