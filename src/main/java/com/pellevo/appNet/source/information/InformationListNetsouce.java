/*
 * Lists the news forums of one hospital: getRequest sends only hosid, and parseResp maps the JSON
 * list of HosNewsForum entries, with code and msg, onto InformationListData. No paginator is read,
 * so the result carries no paging information, and a null parse returns null.
 */
package com.pellevo.appNet.source.information;

import com.common.net.AbstractNetSource;
import com.pellevo.utile.JsonUtile;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.HosNewsForum;

public class InformationListNetsouce extends AbstractNetSource<InformationListData, InformationListReq>{
	public String hosid;

	@Override
	protected InformationListReq getRequest() {
		InformationListReq req = new InformationListReq();
		req.bean.setHosid(hosid);
		return req;
	}

	@Override
	protected InformationListData parseResp(byte[] resp) {
		InformationListData baseResult = null;
		String json = new String(resp);
		// Uses JsonUtile, the same helper as the detail source.
		ObjectListResult<HosNewsForum> base = JsonUtile.json2Obj(json,ObjectListResult.class,HosNewsForum.class);
		if (base != null) {
			baseResult = new InformationListData();
			baseResult.code = base.getCode();
			baseResult.msg = base.getMsg();
			baseResult.list = base.getList();
		}
		return baseResult;
	}

}
