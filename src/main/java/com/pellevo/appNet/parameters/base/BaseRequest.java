/*
 * Base for serializable request parameters that carry the login token.
 */
package com.pellevo.appNet.parameters.base;

import com.common.constants.Constants;

import java.io.Serializable;

/**
 * 请求参数基类：每个请求都带上当前登录的token
 */
public class BaseRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The token is read once, at construction. An object built before login keeps the old value
	 * unless setToken is called.
	 */
	private String token = Constants.getToken();

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
