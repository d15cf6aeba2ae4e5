package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

public class OrderMessageBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "appnumberlist";
	private String schid;
	private String schdate;
	private String ampm;

	public String getSchid() {
		return schid;
	}

	public void setSchid(String schid) {
		this.schid = schid;
	}

	public String getSchdate() {
		return schdate;
	}

	public void setSchdate(String schdate) {
		this.schdate = schdate;
	}

	public String getAmpm() {
		return ampm;
	}

	public void setAmpm(String ampm) {
		this.ampm = ampm;
	}
}
