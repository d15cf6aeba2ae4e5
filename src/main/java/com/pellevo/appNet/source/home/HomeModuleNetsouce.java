/*
 * Fetches PatAppHosDiyModel entries for the hospital in hosId. getRequest copies hosId into a
 * fresh HomeModuleReq, and parseResp parses the JSON list reply into HomeModuleData. hosId is read
 * only when the request is built.
 */
package com.pellevo.appNet.source.home;

import com.common.net.AbstractNetSource;
import com.pellevo.utile.JsonUtile;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.PatAppHosDiyModel;

public class HomeModuleNetsouce extends AbstractNetSource<HomeModuleData, HomeModuleReq>{

	public String hosId;
	@Override
	protected HomeModuleReq getRequest() {
		HomeModuleReq req = new HomeModuleReq();
		req.bean.setHosId(hosId);
		return req;
	}

	@Override
	protected HomeModuleData parseResp(byte[] bytes) {
		HomeModuleData homeModuleData = null;
		String json = new String(bytes);
		ObjectListResult<PatAppHosDiyModel> result = JsonUtile.json2Obj(
				json, ObjectListResult.class, PatAppHosDiyModel.class);
				// A null parse result gives a null HomeModuleData; otherwise list, code and msg
				// are copied from it.
				if (result != null) {
					homeModuleData = new HomeModuleData();
					homeModuleData.list = result.getList();
					homeModuleData.code = result.getCode();
					homeModuleData.msg = result.getMsg();
				}
		return homeModuleData;
	}

}
