/*
 * Common JSON response envelope with a code, a message, a success flag and a client string.
 * Subclasses add their payload fields on top.
 */
package com.pellevo.appNet.parameters.base;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 返回结果基类：code为"0"表示成功
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseResult implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * code is a String, so compare it with "0" using equals.
	 */
	private String code;
	private String msg;
	/**
	 * succ is a primitive, so a response without it reads as false.
	 */
	private boolean succ;
	private String clientStr;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public boolean isSucc() {
		return succ;
	}

	public void setSucc(boolean succ) {
		this.succ = succ;
	}

	public String getClientStr() {
		return clientStr;
	}

	public void setClientStr(String clientStr) {
		this.clientStr = clientStr;
	}
}
