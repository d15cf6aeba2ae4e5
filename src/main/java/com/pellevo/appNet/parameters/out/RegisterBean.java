package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 注册用户
 * @description 参数：service,mobileno,pass,captcha
 */
public class RegisterBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "apppatientregister";
	public String mobileno;
	public String pass;
	public String captcha;

	public void setMobileno(String mobileno) {
		this.mobileno = mobileno;
	}

	public void setPass(String pass) {
		this.pass = pass;
	}

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}
}
