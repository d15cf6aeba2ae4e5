/*
 * Fetches AppAdSetting entries for the hospital in hosId. getRequest puts hosId into a fresh
 * HomeAdReq, and parseResp parses the JSON list reply into HomeAdData.
 */
package com.pellevo.appNet.source.home;

import com.common.net.AbstractNetSource;
import com.pellevo.utile.JsonUtile;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.AppAdSetting;

public class HomeAdNetsouce extends AbstractNetSource<HomeAdData, HomeAdReq>{

	public String hosId;
	@Override
	protected HomeAdReq getRequest() {
		HomeAdReq req = new HomeAdReq();
		req.bean.setHosId(hosId);
		return req;
	}

	@Override
	protected HomeAdData parseResp(byte[] bytes) {
		 HomeAdData homeAdData = null;
		String json = new String(bytes);
		ObjectListResult<AppAdSetting> result = JsonUtile.json2Obj(
				json, ObjectListResult.class, AppAdSetting.class);
				// A null parse result gives a null HomeAdData; otherwise list, code and msg are
				// copied.
				if (result != null) {
					homeAdData = new HomeAdData();
					homeAdData.list = result.getList();
					homeAdData.code = result.getCode();
					homeAdData.msg = result.getMsg();
				}
		return homeAdData;
	}


}
