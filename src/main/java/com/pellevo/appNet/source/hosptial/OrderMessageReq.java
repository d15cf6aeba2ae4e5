/*
 * Holds the OrderMessageBean filled by OrderMessageNetsouce through setters. The field is public,
 * so code outside the package can also reach it. getData returns it for posting to
 * Constants.SEARVICE.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.OrderMessageBean;

public class OrderMessageReq extends HttpPostRequest<OrderMessageBean>{

	public OrderMessageBean bean = new OrderMessageBean();
	@Override
	public OrderMessageBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
