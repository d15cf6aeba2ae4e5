package com.pellevo.appNet.parameters.in;

import com.pellevo.appNet.parameters.base.BaseResult;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 注册、找回密码返回：code, msg
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginResult extends BaseResult {
	private static final long serialVersionUID = 1L;
}
