/*
 * Wraps a SearchDocBean as the POST body; the source sets its fields directly, and the request
 * targets Constants.SEARVICE.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.SearchDocBean;

public class SearchDocListReq extends HttpPostRequest<SearchDocBean>{

	SearchDocBean bean = new SearchDocBean();
	@Override
	public SearchDocBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
