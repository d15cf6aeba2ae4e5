/*
 * POST request that carries a fresh ModperinfoBean through getData and targets Constants.SEARVICE,
 * the same address every request class in this package returns.
 */
package com.pellevo.appNet.source.account;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ModperinfoBean;

public class ModperinfoReq extends HttpPostRequest<ModperinfoBean> {

	ModperinfoBean bean = new ModperinfoBean();
	@Override
	public ModperinfoBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
