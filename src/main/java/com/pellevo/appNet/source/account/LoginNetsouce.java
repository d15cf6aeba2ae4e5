/*
 * Logs in with mobileno, pwd and hosId. getRequest copies them into LoginReq's bean, and parseResp
 * maps the LoginVo reply onto LoginData.
 */
package com.pellevo.appNet.source.account;

import com.common.constants.Constants;
import com.common.net.AbstractNetSource;
import com.pellevo.utile.JsonUtile;
import com.pellevo.appNet.parameters.in.LoginVo;

public class LoginNetsouce  extends AbstractNetSource<LoginData, LoginReq>{

	public String mobileno;
	public String pwd;
	public String hosId;
	
	@Override
	protected LoginReq getRequest() {
		LoginReq req = new LoginReq();
		req.bean.mobileno=mobileno;
		req.bean.pwd = pwd;
		req.bean.hosId = hosId;
		return req;
	}
	@Override
	protected LoginData parseResp(byte[] responData) {
		String json = new String(responData);
		LoginVo result = JsonUtile.json2Obj(json, LoginVo.class);
		LoginData data = null;
		if(result !=null){
			data = new LoginData();
			data.loingUserBean = result.getPat();
			data.hos = result.getHos();
			//基类处理
			data.code=result.getCode();
			data.msg=result.getMsg();
			// setToken is called with whatever getToken returns whenever the reply parses, even
			// when code signals a failure.
			Constants.setToken(result.getToken());
		}
		return data;
	}

}
