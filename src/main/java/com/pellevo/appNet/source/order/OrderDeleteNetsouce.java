/*
 * Deletes an appointment order. getRequest places orderId into a new OrderDeleteReq, and parseResp
 * turns the JSON reply into an OrderDeleteData that holds only the code and message.
 */
package com.pellevo.appNet.source.order;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.BaseResult;
import com.pellevo.utile.JsonUtile;

public class OrderDeleteNetsouce extends AbstractNetSource<OrderDeleteData, OrderDeleteReq> {

	public String orderId;// 预约订单id

	@Override
	protected OrderDeleteReq getRequest() {
		OrderDeleteReq req = new OrderDeleteReq();
		// The order id is passed as the String it was given, without conversion.
		req.bean.setOrderid(orderId);
		return req;
	}

	@Override
	protected OrderDeleteData parseResp(byte[] response) {
		OrderDeleteData data = null;
		String dataString = new String(response);
		BaseResult result = JsonUtile.json2Obj(dataString,
				BaseResult.class);
		// If json2Obj yields null, the caller gets null rather than an empty OrderDeleteData.
		if (result != null) {
			data = new OrderDeleteData();
			data.msg = result.getMsg();
			data.code = result.getCode();
		}
		return data;
	}

}
