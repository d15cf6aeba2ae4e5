/*
 * The RegisterBean field is package-visible so RegisterNetsouce can fill it directly; getData
 * returns that same object and the address is Constants.SEARVICE.
 */
package com.pellevo.appNet.source.account;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.RegisterBean;

/**
 * 注册用户
 */
public class RegisterReq extends HttpPostRequest<RegisterBean> {

	RegisterBean bean = new RegisterBean();
	@Override
	public RegisterBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
