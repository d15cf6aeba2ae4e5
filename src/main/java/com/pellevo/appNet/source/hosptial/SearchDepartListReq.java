/*
 * Holds the department-search POST body in one bean that the source fills through the
 * package-private field; getData returns that same instance, and the URL is Constants.SEARVICE.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.SearchDepartBean;

public class SearchDepartListReq extends HttpPostRequest<SearchDepartBean>{

	SearchDepartBean bean = new SearchDepartBean();
	@Override
	public SearchDepartBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
