/*
 * Request bean with a private hosId and a public service string that defaults to
 * apppatappdiymodellist, both behind plain accessors.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

public class ModelBean extends BaseRequest {

	private static final long serialVersionUID = 1L;
	
	private String hosId;

    public String service ="apppatappdiymodellist";
	public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}
	
	
}
