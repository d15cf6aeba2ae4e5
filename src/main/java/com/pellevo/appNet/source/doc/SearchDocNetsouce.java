/*
 * Searches doctors within a hospital. getRequest writes hostId into the bean's Yyid and docKey
 * into its Ysxm on a fresh SearchDocReq, and parseResp maps the JSON list reply onto
 * SearchDocData. Both fields must be set before the request is built.
 */
package com.pellevo.appNet.source.doc;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.SysDocVoV2;
import com.pellevo.utile.JsonUtile;

public class SearchDocNetsouce extends AbstractNetSource<SearchDocData, SearchDocReq>{

	public String docKey;
	public String hostId;
	@Override
	protected SearchDocReq getRequest() {
		SearchDocReq req = new SearchDocReq();
		req.bean.setYyid(hostId);
		req.bean.setYsxm(docKey);
		return req;
	}

	@Override
	protected SearchDocData parseResp(byte[] bytes) {
		SearchDocData searchDocData = null;
		// The bytes are decoded with the platform default charset before parsing.
		String json = new String(bytes);
		ObjectListResult<SysDocVoV2> result = JsonUtile.json2ObjS(
				json, ObjectListResult.class, SysDocVoV2.class);
		// A null parse result gives a null SearchDocData; otherwise msg, code and the list are
		// copied.
		if(result != null) {
			searchDocData = new SearchDocData();
			searchDocData.msg = result.getMsg();
			searchDocData.code = result.getCode();
			searchDocData.data = result.getList();
		}
		return searchDocData;
	}

}
