/*
 * Fetches the description of the hospital in hosId. getRequest puts hosId into a fresh HosDescReq,
 * and parseResp parses the reply as an ObjectResult wrapping a HospitalListResult, then copies it
 * into HosDescData.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetSource;
import com.pellevo.utile.JsonUtile;
import com.pellevo.appNet.parameters.base.ObjectResult;
import com.pellevo.appNet.parameters.in.HospitalListResult;

public class HosDescNetsouce extends AbstractNetSource<HosDescData, HosDescReq> {

	public String hosId;

	@Override
	protected HosDescReq getRequest() {
		HosDescReq req = new HosDescReq();
		req.bean.setHosId(hosId);
		return req;
	}

	@Override
	protected HosDescData parseResp(byte[] bytes) {
		HosDescData hosDescData = null;
		String json = new String(bytes);
		ObjectResult<HospitalListResult> result = JsonUtile.json2Obj(
				json, ObjectResult.class, HospitalListResult.class);
				// A null parse result gives a null HosDescData; otherwise obj, code and msg are
				// copied.
				if (result != null) {
					hosDescData = new HosDescData();
					hosDescData.obj = result.getObj();
					hosDescData.code = result.getCode();
					hosDescData.msg = result.getMsg();
				}
		return hosDescData;
		
	}

}
