package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 找回密码
 * @description 参数：service,mobileno,newpwd,captcha
 */
public class RestPasswortBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "apppatientfindpwd";
	public String mobileno;
	public String newpwd;
	public String captcha;
}
