/*
 * POST request to Constants.SEARVICE whose LoginBean LoginNetsouce fills field by field and
 * getData returns unchanged.
 */
package com.pellevo.appNet.source.account;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.LoginBean;

public class LoginReq  extends HttpPostRequest<LoginBean>{
	
	LoginBean bean = new LoginBean();
	
	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

	@Override
	public LoginBean getData() {
		
		return bean;
	}

}
