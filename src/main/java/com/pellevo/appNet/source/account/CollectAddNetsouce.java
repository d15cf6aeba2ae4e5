/*
 * Sends an add-favorite request and reads back the stored UserFavorite. getRequest copies the five
 * public fields into the ResetCollectAddBean held by CollectAddReq, and parseResp maps the JSON
 * reply onto CollectAddData.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetSource;
import com.pellevo.utile.JsonUtile;
import com.pellevo.appNet.parameters.base.ObjectResult;
import com.pellevo.appNet.parameters.in.UserFavorite;

public class CollectAddNetsouce extends AbstractNetSource<CollectAddData, CollectAddReq>{

	public Long patId;
	public String collectType;
	public String collectContentId;
	public String orgId;
	public String deptId;

	
	@Override
	protected CollectAddReq getRequest() {
		CollectAddReq req = new CollectAddReq();
		req.bean.setPatId(patId);
		req.bean.setCollectType(collectType);
		req.bean.setCollectContentId(collectContentId);
		req.bean.setOrgId(orgId);
		req.bean.setDeptId(deptId);
		return req;
	}
	/**
	 * The raw ObjectResult class is passed with UserFavorite as its element type.
	 */
	@Override
	protected CollectAddData parseResp(byte[] responData) {
		// A null parse result yields null data. Otherwise obj, msg and code are copied even when
		// code reports a failure, so callers must check code.
		String json = new String(responData);
		ObjectResult<UserFavorite> result = 
				JsonUtile.json2Obj(
						json, ObjectResult.class, UserFavorite.class);
		CollectAddData data = null;
		if(result !=null){
			data = new CollectAddData();
			data.obj =result.getObj();
			//基类处理
			data.msg=result.getMsg();
			data.code=result.getCode();
		}
		return data;
	}

	
}
