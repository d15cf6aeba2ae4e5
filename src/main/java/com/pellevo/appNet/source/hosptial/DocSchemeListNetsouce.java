/*
 * Requests a list of Pbxx records for a doctor and department. getRequest copies service, orgid,
 * docid and deptid straight onto the fields of a fresh DocSchemeReq bean, and parseResp parses the
 * JSON list reply into DocSchemeData. All four strings are read when the request is built, so set
 * them first.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.Pbxx;
import com.pellevo.utile.JsonUtile;

public class DocSchemeListNetsouce extends AbstractNetSource<DocSchemeData, DocSchemeReq>{

	public String service;
	public String orgid;
	public String docid;
	public String deptid;
	@Override
	protected DocSchemeReq getRequest() {
		DocSchemeReq req = new DocSchemeReq();
		// The bean's fields are assigned directly rather than through setters, and any null value
		// is passed through unchanged.
		req.bean.service = service;
		req.bean.orgid = orgid;
		req.bean.docid = docid;
		req.bean.deptid = deptid;
		return req;
	}

	@Override
	protected DocSchemeData parseResp(byte[] bytes) {
		DocSchemeData docSchemeData = null;
		String json = new String(bytes);
		ObjectListResult<Pbxx> result = JsonUtile.json2Obj(
				json, ObjectListResult.class, Pbxx.class);
				// A null parse result gives a null DocSchemeData; otherwise msg, code and the list
				// are copied.
				if (result != null) {
					docSchemeData = new DocSchemeData();
					docSchemeData.msg = result.getMsg();
					docSchemeData.code = result.getCode();
					docSchemeData.schemeList = result.getList();
				}
		return docSchemeData;
	}

}
