/*
 * Sends mobileno, newpwd and captcha in a ResetPasswordReq by writing them straight into the
 * bean's fields, then maps the JSON reply to ResetPasswordData.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetSource;
import com.pellevo.utile.JsonUtile;
import com.pellevo.appNet.parameters.in.LoginResult;

/**
 * 修改密码
 */
public class ResetPasswordNetsouce extends AbstractNetSource<ResetPasswordData, ResetPasswordReq> {

	public String mobileno;
	public String newpwd;
	public String captcha;
	@Override
	protected ResetPasswordReq getRequest() {
		ResetPasswordReq re = new ResetPasswordReq();
		re.bean.mobileno = mobileno;
		re.bean.newpwd = newpwd;
		re.bean.captcha = captcha;
		return re;
	}

	@Override
	protected ResetPasswordData parseResp(byte[] data) {
		ResetPasswordData result = null;
		String json = new String(data);
		// Parsed with LoginResult, the same type registration uses; code and msg are copied, and
		// when JsonUtile yields null the caller gets null instead of a ResetPasswordData.
		LoginResult re = JsonUtile.json2Obj(json, LoginResult.class);
		if(re == null)return result;
		result = new ResetPasswordData();
		result.code = re.getCode();
		result.msg = re.getMsg();
		return result;
	}

}
