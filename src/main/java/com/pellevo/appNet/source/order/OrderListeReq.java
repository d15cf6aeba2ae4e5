/*
 * Wraps a ResetOrderListBean as the data of an HTTP POST request to the shared Constants.SEARVICE
 * address.
 */
package com.pellevo.appNet.source.order;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ResetOrderListBean;

/**
 * 预约订单列表请求
 */
public class OrderListeReq extends
		HttpPostRequest<ResetOrderListBean> {

	/**
	 * Package-private so OrderListNetsouce can write patId and page into it directly.
	 */
	ResetOrderListBean bean = new ResetOrderListBean();

	@Override
	public ResetOrderListBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
