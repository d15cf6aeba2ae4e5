package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 验证码
 * @description 参数：service,mobileno,type(1注册 2预约 4找回密码),ctype,numid,patid,hosId
 */
public class CaptchaBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "appsendcaptcha";
	public String mobileno;
	public String type;
	public String ctype;
	public String numid;
	public String patid;
	private String hosId;

	public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}
}
