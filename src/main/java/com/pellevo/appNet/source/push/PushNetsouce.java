/*
 * Binds a push id to a token. getRequest copies token and pushId into a new PushReq. parseResp
 * keeps the code, msg and succ flag from the JSON reply as PushData, or returns null when json2Obj
 * yields null.
 */
package com.pellevo.appNet.source.push;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.BaseResult;
import com.pellevo.utile.JsonUtile;

public class PushNetsouce extends AbstractNetSource<PushData, PushReq>{

	public String token;
	public String pushId;//推送id
	@Override
	protected PushReq getRequest() {
		PushReq req = new PushReq();
		req.bean.setPushId(pushId);
		req.bean.setToken(token);
		return req;
	}
	@Override
	protected PushData parseResp(byte[] response) {
		PushData data = null;
		String dataString = new String(response);
		BaseResult result = JsonUtile.json2Obj(dataString,BaseResult.class);
		if(result!=null){
			data = new PushData();
			data.code = result.getCode();
			data.msg = result.getMsg();
			// Unlike the other handlers here, this one also copies the succ flag from BaseResult.
			data.succ = result.isSucc();
		}
		return data;
	}

}
