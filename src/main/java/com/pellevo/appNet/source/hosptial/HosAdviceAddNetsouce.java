/*
 * Submits advice text for a patient at a hospital. getRequest copies patid, hosid and haContent
 * into a fresh HosAdviceAddReq, and parseResp parses the reply as an ObjectResult whose payload
 * type is HosAdvice. The three fields must be set before the request is built.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetSource;
import com.pellevo.utile.JsonUtile;
import com.pellevo.appNet.parameters.base.ObjectResult;
import com.pellevo.appNet.parameters.in.HosAdvice;

public class HosAdviceAddNetsouce extends AbstractNetSource<HosAdviceAddData, HosAdviceAddReq>{

	public String patid;
	public String hosid;
	public String haContent;
	@Override
	protected HosAdviceAddReq getRequest() {
		HosAdviceAddReq req = new HosAdviceAddReq();
		req.bean.setPatid(patid);
		req.bean.setHosid(hosid);
		req.bean.setHaContent(haContent);
		return req;
	}

	@Override
	protected HosAdviceAddData parseResp(byte[] bytes) {
		HosAdviceAddData hosAdviceAddData = null;
		String json = new String(bytes);
		ObjectResult<HosAdvice> result = JsonUtile.json2Obj(
				json, ObjectResult.class, HosAdvice.class);
				// A null parse result gives a null HosAdviceAddData; otherwise msg and code are
				// copied into a new instance.
				if (result != null) {
					hosAdviceAddData = new HosAdviceAddData();
					hosAdviceAddData.msg = result.getMsg();
					hosAdviceAddData.code = result.getCode();
				}
		return hosAdviceAddData;
	}

}
