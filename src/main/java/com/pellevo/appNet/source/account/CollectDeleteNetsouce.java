/*
 * Deletes a favorite by id. getRequest fills a CollectDeleteReq with id and patid, and parseResp
 * reads the reply as a plain BaseResult and keeps just its code and msg.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.BaseResult;
import com.pellevo.utile.JsonUtile;

public class CollectDeleteNetsouce extends AbstractNetSource<CollectDeleteData, CollectDeleteReq>{

	public String id;//收藏Id
	public String patid;
	@Override
	protected CollectDeleteReq getRequest() {
		CollectDeleteReq req = new CollectDeleteReq();
		req.bean.setId(id);
		req.bean.setPatId(patid);
		return req;
	}
	@Override
	protected CollectDeleteData parseResp(byte[] responData) {
		String json = new String(responData);
		BaseResult result = JsonUtile.json2Obj(json, BaseResult.class);
		CollectDeleteData data = null;
		// When json2Obj returns null, the caller gets null rather than an object with an empty
		// code.
		if(result !=null){
			data = new CollectDeleteData();
			//基类处理
			data.msg=result.getMsg();
			data.code=result.getCode();
		}
		return data;
	}

}
