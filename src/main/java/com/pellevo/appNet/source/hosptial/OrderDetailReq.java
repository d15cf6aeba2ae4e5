/*
 * Starts with an empty OrderDetailBean, which OrderDetailNetsouce replaces through the
 * package-visible field; getData returns whichever bean is in place, for posting to
 * Constants.SEARVICE.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.OrderDetailBean;

public class OrderDetailReq extends HttpPostRequest<OrderDetailBean>{
	OrderDetailBean bean = new OrderDetailBean();
	@Override
	public OrderDetailBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
