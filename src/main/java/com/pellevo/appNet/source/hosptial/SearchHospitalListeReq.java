/*
 * Carries a SearchHospitalBean as the POST body, one instance per request that getData returns
 * unchanged; the endpoint is Constants.SEARVICE.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.SearchHospitalBean;

public class SearchHospitalListeReq extends HttpPostRequest<SearchHospitalBean>{

	SearchHospitalBean bean = new SearchHospitalBean();
	@Override
	public SearchHospitalBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
