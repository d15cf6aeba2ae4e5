package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 登录
 * @description 参数：service,mobileno,pwd,hosId
 */
public class LoginBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "apppatientlogin";
	public String mobileno;
	public String pwd;
	public String hosId;
}
