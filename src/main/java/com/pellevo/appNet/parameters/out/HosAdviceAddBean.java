package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

public class HosAdviceAddBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "apphosadviceadd";
	private String patid;
	private String hosid;
	private String haContent;

	public String getPatid() {
		return patid;
	}

	public void setPatid(String patid) {
		this.patid = patid;
	}

	public String getHosid() {
		return hosid;
	}

	public void setHosid(String hosid) {
		this.hosid = hosid;
	}

	public String getHaContent() {
		return haContent;
	}

	public void setHaContent(String haContent) {
		this.haContent = haContent;
	}
}
