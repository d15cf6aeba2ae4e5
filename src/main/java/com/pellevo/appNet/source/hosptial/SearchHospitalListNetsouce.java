/*
 * Searches hospitals by area and keyword: getRequest copies areaId and key into the request bean,
 * and parseResp maps the JSON list reply onto SearchHospitalListData. Unlike the department and
 * doctor searches, this source keeps no paging state, and it never reads the reply's paginator.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.utile.JsonUtile;

public class SearchHospitalListNetsouce extends AbstractNetSource<SearchHospitalListData, SearchHospitalListeReq>{
	public String areaId;
	public String key;

	@Override
	protected SearchHospitalListeReq getRequest() {
		SearchHospitalListeReq req = new SearchHospitalListeReq();
		// The public field areaId maps onto the bean's lowercase areaid.
		req.bean.areaid = areaId;
		req.bean.key = key;
		return req;
	}

	@Override
	protected SearchHospitalListData parseResp(byte[] resp) {
		SearchHospitalListData baseResult = null;
		String json = new String(resp);
		ObjectListResult<HospitalListResult> base = JsonUtile.json2Obj(json,ObjectListResult.class,HospitalListResult.class);
		if (base != null) {
			baseResult = new SearchHospitalListData();
			baseResult.msg = base.getMsg();
			baseResult.code = base.getCode();
			baseResult.list = base.getList();
		}
		return baseResult;
	}

}
