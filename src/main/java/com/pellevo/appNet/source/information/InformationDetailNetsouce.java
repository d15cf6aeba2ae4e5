/*
 * Loads one news item: getRequest sends newsId, hosid and patId, and parseResp maps the
 * single-object JSON reply onto InformationDetailData.obj along with code and msg. A null parse
 * yields a null result.
 */
package com.pellevo.appNet.source.information;

import com.common.net.AbstractNetSource;
import com.pellevo.utile.JsonUtile;
import com.pellevo.appNet.parameters.base.ObjectResult;
import com.pellevo.appNet.parameters.in.HosNewsVo;

public class InformationDetailNetsouce extends AbstractNetSource<InformationDetailData, InformationDetailReq>{
	public String hosid;
	public String newsId;
	public String patId;

	@Override
	protected InformationDetailReq getRequest() {
		InformationDetailReq req = new InformationDetailReq();
		req.bean.setNewsId(newsId);
		req.bean.setHosid(hosid);
		req.bean.setPatId(patId);
		return req;
	}

	@Override
	protected InformationDetailData parseResp(byte[] resp) {
		InformationDetailData baseResult = null;
		// The bytes are decoded with the platform default charset before parsing.
		String json = new String(resp);
		// Parses with JsonUtile into a single-object result, not a list.
		ObjectResult<HosNewsVo> base = JsonUtile.json2Obj(json,ObjectResult.class,HosNewsVo.class);
		if (base != null) {
			baseResult = new InformationDetailData();
			baseResult.obj = base.getObj();
			baseResult.code = base.getCode();
			baseResult.msg = base.getMsg();
		}
		return baseResult;
	}

}
