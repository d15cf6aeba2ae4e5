/*
 * Loads one doctor's detail record for a department. docId and deptId go into a fresh YyghYsxxReq,
 * and the YyghYsxxResult reply is unpacked into YyghYsxxData.
 */
package com.pellevo.appNet.source.doc;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.in.YyghYsxxResult;
import com.pellevo.utile.JsonUtile;

public class YyghYsxxNetsouce extends AbstractNetSource<YyghYsxxData, YyghYsxxReq>{

	public Long docId;
	public String deptId;
	@Override
	protected YyghYsxxReq getRequest() {
		YyghYsxxReq req = new YyghYsxxReq();
		req.bean.setDocId(docId);
		req.bean.setDeptId(deptId);
		return req;
	}

	@Override
	protected YyghYsxxData parseResp(byte[] bytes) {
		YyghYsxxData yyghYsxxData = null;
		String json = new String(bytes);
		// A single target class is enough here because YyghYsxxResult is not a generic list
		// wrapper like the other replies.
		YyghYsxxResult result = JsonUtile.json2Obj(json, YyghYsxxResult.class);
		// With no result the method returns null. Otherwise the doctor object, fid, favoriteId,
		// code and msg are copied across.
		if(result != null) {
			yyghYsxxData = new YyghYsxxData();
			yyghYsxxData.info = result.getObj();
			yyghYsxxData.fid = result.getFid();
			yyghYsxxData.favoriteId = result.getFavoriteId();
			yyghYsxxData.code =  result.getCode();
			yyghYsxxData.msg = result.getMsg();
		}
		return yyghYsxxData;
	}

}
