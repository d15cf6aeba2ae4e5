/*
 * Sends a caller-built OrderDetailBean and reads back its status. getRequest hands the bean field
 * to a fresh OrderDetailReq, and parseResp parses an OrderResult into OrderDetailData.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetSource;
import com.pellevo.utile.JsonUtile;
import com.pellevo.appNet.parameters.in.OrderResult;
import com.pellevo.appNet.parameters.out.OrderDetailBean;

public class OrderDetailNetsouce extends AbstractNetSource<OrderDetailData, OrderDetailReq>{

	public OrderDetailBean bean;

	@Override
	protected OrderDetailReq getRequest() {
		OrderDetailReq req = new OrderDetailReq();
		// The caller's bean replaces the request's default one, so it must be set before the
		// request is built; a null bean makes getData return null.
		req.bean = bean;
		return req;
	}

	@Override
	protected OrderDetailData parseResp(byte[] bytes) {
		OrderDetailData orderDetailData = null;
		String json = new String(bytes);
		OrderResult result = JsonUtile.json2Obj(
				json, OrderResult.class);
				// A null parse result gives a null OrderDetailData; otherwise code and msg are
				// copied.
				if (result != null) {
					orderDetailData = new OrderDetailData();
					orderDetailData.code = result.getCode();
					orderDetailData.msg = result.getMsg();
				}
		return orderDetailData;
	}

}
