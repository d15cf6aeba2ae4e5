/*
 * POST request to Constants.SEARVICE carrying a ResetCollectDeleteBean. CollectDeleteNetsouce
 * fills the package-private bean, and getData returns that same instance.
 */
package com.pellevo.appNet.source.account;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ResetCollectDeleteBean;

public class CollectDeleteReq  extends HttpPostRequest<ResetCollectDeleteBean>{
	
	ResetCollectDeleteBean bean = new ResetCollectDeleteBean();

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

	@Override
	public ResetCollectDeleteBean getData() {
		return bean;
	}

}
