/*
 * Sends a caller-built ModperinfoBean and reads back a LoingUserBean. getRequest hands the bean to
 * ModperinfoReq as it is, and parseResp reads an ObjectResult typed with LoingUserBean.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectResult;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.out.ModperinfoBean;
import com.pellevo.utile.JsonUtile;

public class ModperinfoNetsouce extends AbstractNetSource<ModperinfoData, ModperinfoReq>{


	public ModperinfoBean bean;

	@Override
	protected ModperinfoReq getRequest() {
		ModperinfoReq req = new ModperinfoReq();
		// The same instance is shared, so changes to the bean after this call show up in the
		// request, and an unset bean stays null.
		req.bean=bean;
		return req;
	}
	@Override
	protected ModperinfoData parseResp(byte[] responData) {
		String json = new String(responData);
		ObjectResult<LoingUserBean> result = 
				JsonUtile.json2Obj(
						json, ObjectResult.class,LoingUserBean.class);
		ModperinfoData data = null;
		if(result !=null){
			data = new ModperinfoData();
			// The user data comes from getYhxx rather than getObj, and clientStr is copied along
			// with code and msg.
			data.data = result.getYhxx();
			//基类处理
			data.code=result.getCode();
			data.msg=result.getMsg();
			data.clientStr = result.getClientStr();
		}
		return data;
	}

}
