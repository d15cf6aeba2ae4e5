package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 删除收藏
 * @description 参数：	service	,id(收藏id),patId
 */
public class ResetCollectDeleteBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "appdeluserfavorite";
	private String id;
	private String patId;

	public String getService() {
		return service;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getPatId() {
		return patId;
	}
	public void setPatId(String patId) {
		this.patId = patId;
	}
}
