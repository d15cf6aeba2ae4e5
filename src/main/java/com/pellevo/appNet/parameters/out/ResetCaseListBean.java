package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

/**
 * 病例列表（日程列表也用它，改service）
 * 参数：	service	,patId,isPage,page,limit
 */
public class ResetCaseListBean extends BasePager {
	private static final long serialVersionUID = 1L;
	private String service = "appmedicalinfolist";
	private Long patId;
	private String isPage;

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public Long getPatId() {
		return patId;
	}

	public void setPatId(Long patId) {
		this.patId = patId;
	}

	public String getIsPage() {
		return isPage;
	}

	public void setIsPage(String isPage) {
		this.isPage = isPage;
	}
}
