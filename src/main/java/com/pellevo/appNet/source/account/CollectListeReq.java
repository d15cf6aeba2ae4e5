/*
 * POST request to Constants.SEARVICE carrying a ResetCollectListBean. CollectListNetsouce sets
 * patId, collectType and page on the package-private bean before use.
 */
package com.pellevo.appNet.source.account;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ResetCollectListBean;

public class CollectListeReq extends HttpPostRequest<ResetCollectListBean>{
	
	ResetCollectListBean bean = new ResetCollectListBean();
	
	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

	@Override
	public ResetCollectListBean getData() {
		
		return bean;
	}

	

}
