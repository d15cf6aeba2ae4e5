package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 添加用户病例
 */
public class ResetCaseAddBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "appaddmedicalinfo";
}
