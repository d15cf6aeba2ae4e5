/*
 * Request bean holding a hosId and a service string that defaults to appadsettinglist; both are
 * public fields that also have plain accessors.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

public class AdBean extends BaseRequest {

	private static final long serialVersionUID = 1L;
	public String hosId;

	public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}
	public String service = "appadsettinglist";
	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}
	
}
