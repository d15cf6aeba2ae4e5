package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 收藏的资讯：obj 为资讯
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserFavoriteNews implements Serializable {
	private static final long serialVersionUID = 1L;
	private HosNewsVo obj;

	public HosNewsVo getObj() {
		return obj;
	}
	public void setObj(HosNewsVo obj) {
		this.obj = obj;
	}
}
