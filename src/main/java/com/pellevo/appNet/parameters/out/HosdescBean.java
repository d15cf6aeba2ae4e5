/*
 * Request bean with a private hosId and a public service string that defaults to apphosdescv2,
 * each behind a plain getter and setter.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

public class HosdescBean extends BaseRequest {

	private static final long serialVersionUID = 1L;

	/**
	 * 医院ID
	 */
	private String hosId;
	
	public String service = "apphosdescv2";
	
	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}
	public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}

	/**
	 * Static, so it returns the fixed UID without needing an instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	
}
