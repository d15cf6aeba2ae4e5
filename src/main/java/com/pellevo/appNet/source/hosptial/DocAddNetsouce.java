/*
 * Sends a caller-built DocAddBean and reads back a list of Pbxx records. getRequest hands
 * docAddBean to a fresh DocAddReq, and parseResp maps the JSON list reply onto DocAddData.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.Pbxx;
import com.pellevo.appNet.parameters.out.DocAddBean;
import com.pellevo.utile.JsonUtile;

public class DocAddNetsouce extends AbstractNetSource<DocAddData, DocAddReq>{

	/**
	 * 预约信息
	 */
	public DocAddBean docAddBean;
	@Override
	protected DocAddReq getRequest() {
		DocAddReq req = new DocAddReq();
		// This replaces the request's default bean with the caller's own object, which is then
		// what gets posted. docAddBean must therefore be set beforehand; if it is null, getData
		// returns null.
		req.bean = docAddBean;
		return req;
	}

	@Override
	protected DocAddData parseResp(byte[] bytes) {
		DocAddData docAddData = null;
		String json = new String(bytes);
		ObjectListResult<Pbxx> result = JsonUtile.json2Obj(
				json, ObjectListResult.class, Pbxx.class);
				// A null parse result gives a null DocAddData; otherwise msg, code and the Pbxx
				// list are copied.
				if (result != null) {
					docAddData = new DocAddData();
					docAddData.msg = result.getMsg();
					docAddData.code = result.getCode();
					docAddData.schemeList = result.getList();
				}
		return docAddData;
	}

}
