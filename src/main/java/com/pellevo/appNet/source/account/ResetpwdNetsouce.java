/*
 * Posts patId, pass and newpwd through a ResetpwdReq and reads the reply back as FindpwdData,
 * which here also receives the succ flag and a string payload.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectResult;
import com.pellevo.utile.JsonUtile;

/**
 * 验证原密码请求
 */
public class ResetpwdNetsouce extends AbstractNetSource<FindpwdData, ResetpwdReq> {

	public Long patId;
	public String pass;
	public String newpwd;
	@Override
	protected ResetpwdReq getRequest() {
		ResetpwdReq re = new ResetpwdReq();
		re.bean.pass = pass;
		re.bean.patId = patId;
		re.bean.newpwd = newpwd;
		return re;
	}

	@Override
	protected FindpwdData parseResp(byte[] data) {
		FindpwdData result = null;
		String json = new String(data);
		// The reply is parsed as an ObjectResult whose inner type is String, so getYhxx yields a
		// String that becomes result.data alongside code, msg and succ.
		ObjectResult<String> re = JsonUtile.json2Obj(json, ObjectResult.class, String.class);
		if(re == null)return result;
		result = new FindpwdData();
		result.data = re.getYhxx();
		result.code = re.getCode();
		result.msg = re.getMsg();
		result.succ = re.isSucc();
		return result;
	}

	
	
	
}
