package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

public class DocSeatchBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "appsearchdoc";
	private String yyid;
	private String ysxm;

	public String getYyid() {
		return yyid;
	}

	public void setYyid(String yyid) {
		this.yyid = yyid;
	}

	public String getYsxm() {
		return ysxm;
	}

	public void setYsxm(String ysxm) {
		this.ysxm = ysxm;
	}
}
