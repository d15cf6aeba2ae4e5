/*
 * Ad entry parsed from JSON. Only clickVal is kept, and all other properties are ignored.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 首页广告：clickVal为广告图片地址
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppAdSetting implements Serializable {
	private static final long serialVersionUID = 1L;
	private String clickVal;

	public String getClickVal() {
		return clickVal;
	}

	public void setClickVal(String clickVal) {
		this.clickVal = clickVal;
	}
}
