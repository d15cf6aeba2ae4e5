/*
 * Registration call: getRequest copies the mobileno, pwd and captcha fields into a RegisterReq
 * bean, and parseResp turns the JSON reply into RegisterData.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetSource;
import com.pellevo.utile.JsonUtile;
import com.pellevo.appNet.parameters.in.LoginResult;

/**
 * 注册用户
 */
public class RegisterNetsouce extends AbstractNetSource<RegisterData, RegisterReq> {

	
	public String mobileno;
	/**登陆密码*/
	public String pwd;

	public String captcha;
	@Override
	protected RegisterReq getRequest() {
		RegisterReq re = new RegisterReq();
		re.bean.setMobileno(mobileno);
		re.bean.setPass(pwd);
		re.bean.setCaptcha(captcha);
		return re;
	}

	@Override
	protected RegisterData parseResp(byte[] data) {
		RegisterData result = null;
		String json = new String(data);
		// The reply is read with the LoginResult type and only its code and msg are kept; when
		// JsonUtile yields null, this method returns null.
		LoginResult re = JsonUtile.json2Obj(json, LoginResult.class);
		if(re == null)return result;
		result = new RegisterData();
		result.code = re.getCode();
		result.msg = re.getMsg();
		return result;
	}

}
