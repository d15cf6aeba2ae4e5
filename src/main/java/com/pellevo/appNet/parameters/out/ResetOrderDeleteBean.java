package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

public class ResetOrderDeleteBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "appordercancel";
	private String orderid;

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
}
