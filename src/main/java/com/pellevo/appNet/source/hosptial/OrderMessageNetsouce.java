/*
 * Fetches the Hyxx entries for one schedule slot. getRequest copies schid, schdate and ampm into a
 * fresh OrderMessageReq, and parseResp parses the JSON into an ObjectListResult of Hyxx and copies
 * it into OrderMessageData. Set all three fields before the request is built.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetSource;
import com.pellevo.utile.JsonUtile;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.Hyxx;

public class OrderMessageNetsouce  extends AbstractNetSource<OrderMessageData, OrderMessageReq>{
	

	/**
	 * 排班
	 */
	public String schid;
	
	/**
	 * 时间
	 */
	public String schdate;
	
	/**
	 * 上下午
	 */
	public String ampm;

	@Override
	protected OrderMessageReq getRequest() {
		OrderMessageReq req = new OrderMessageReq();
		req.bean.setSchid(schid);
		req.bean.setSchdate(schdate);
		req.bean.setAmpm(ampm);
		return req;
	}

	@Override
	protected OrderMessageData parseResp(byte[] bytes) {
		 OrderMessageData orderMessageData = null;
		String json = new String(bytes);
		ObjectListResult<Hyxx> result = JsonUtile.json2Obj(
				json, ObjectListResult.class, Hyxx.class);
				// The records come from getHyxxList rather than getList, unlike the other list
				// parsers here. A null parse result gives a null OrderMessageData.
				if (result != null) {
					orderMessageData = new OrderMessageData();
					orderMessageData.msg = result.getMsg();
					orderMessageData.code = result.getCode();
					orderMessageData.list = result.getHyxxList();
				}
		return orderMessageData;
	}

}
