package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

/**
 *资讯列表（分页）
 * @description 参数：service,forumId(热点为""),hosid,key,page
 */
public class InforTypeBean extends BasePager {
	private static final long serialVersionUID = 1L;
	public String service = "apphosnewslist";
	private String forumId;
	private String hosid;
	private String key;

	public String getForumId() {
		return forumId;
	}

	public void setForumId(String forumId) {
		this.forumId = forumId;
	}

	public String getHosid() {
		return hosid;
	}

	public void setHosid(String hosid) {
		this.hosid = hosid;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
