/*
 * POST request to Constants.SEARVICE whose data is a ResetCollectAddBean created with each
 * request. CollectAddNetsouce writes to it through package access before use.
 */
package com.pellevo.appNet.source.account;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ResetCollectAddBean;

public class CollectAddReq extends HttpPostRequest<ResetCollectAddBean>{
	
	ResetCollectAddBean bean = new ResetCollectAddBean();
	
	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

	@Override
	public ResetCollectAddBean getData() {
		
		return bean;
	}

}
