/*
 * Fetches a list of doctors for one patient at one hospital. getRequest copies patId and hosId
 * into a fresh MyDocListReq, and parseResp turns the JSON reply into MyDocListData. The public
 * fields are read only when the request is built, so set them first.
 */
package com.pellevo.appNet.source.doc;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.DoctorVo;
import com.pellevo.utile.JsonUtile;

public class MyDocListNetsouce extends AbstractNetSource<MyDocListData, MyDocListReq>{

	public int page;
	public boolean isNexPage;
	public boolean firstPage;
	public int limit;
	public long patId;
	public String hosId;
	@Override
	protected MyDocListReq getRequest() {
		MyDocListReq req = new MyDocListReq();
		req.bean.setPatId(patId);
		req.bean.setHosId(hosId);
		return req;
	}

	@Override
	protected MyDocListData parseResp(byte[] bytes) {
		MyDocListData myDocListData = null;
		// The bytes are decoded with the platform default charset before being parsed as an
		// ObjectListResult of DoctorVo.
		String json = new String(bytes);
		ObjectListResult<DoctorVo> result = JsonUtile.json2Obj(
                json, ObjectListResult.class, DoctorVo.class);
		// A null parse result gives a null MyDocListData, so callers must check before reading
		// list or succ.
		if(result != null) {
			myDocListData = new MyDocListData();
			myDocListData.list = result.getList();
			myDocListData.code = result.getCode();
			myDocListData.msg = result.getMsg();
			myDocListData.succ = result.isSucc();
		}
		return myDocListData;
	}


}
