/*
 * Wraps a ResetOrderDeleteBean as the data of an HTTP POST request to the shared
 * Constants.SEARVICE address.
 */
package com.pellevo.appNet.source.order;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ResetOrderDeleteBean;

/**
 * 删除预约订单请求
 */
public class OrderDeleteReq extends
		HttpPostRequest<ResetOrderDeleteBean> {

	/**
	 * Package-private so OrderDeleteNetsouce can set the order id on it directly.
	 */
	ResetOrderDeleteBean bean = new ResetOrderDeleteBean();

	@Override
	public ResetOrderDeleteBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
