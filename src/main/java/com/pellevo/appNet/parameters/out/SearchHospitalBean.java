package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

public class SearchHospitalBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "appsearchhospital";
	public String areaid;
	public String key;
}
