/*
 * Posts a CaptchaBean to Constants.SEARVICE. CaptchaNetsouce fills the package-private bean before
 * the request is used, and getData returns that same instance.
 */
package com.pellevo.appNet.source.account;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.CaptchaBean;

/**
 * 
 * 验证码
 */
public class CaptchaReq extends HttpPostRequest<CaptchaBean>{

	CaptchaBean bean = new CaptchaBean();
	
	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

	@Override
	public CaptchaBean getData() {
		
		return bean;
	}

}
