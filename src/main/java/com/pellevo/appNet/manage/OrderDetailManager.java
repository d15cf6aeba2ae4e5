/*
 * Submits an OrderDetailBean through an OrderDetailNetsouce and receives OrderDetailData. The
 * listener reports each outcome as WHAT_ORDER_SOUCCE (5) or WHAT_ORDER_FAILED (6). setData passes
 * the bean reference to the source, so changes made to the bean before doRequest are included in
 * the request.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.parameters.out.OrderDetailBean;
import com.pellevo.appNet.source.hosptial.OrderDetailData;
import com.pellevo.appNet.source.hosptial.OrderDetailNetsouce;

public class OrderDetailManager extends AbstractDataManager<OrderDetailData> {
	public static final int WHAT_ORDER_SOUCCE = 5;
	public static final int WHAT_ORDER_FAILED = 6;

	private OrderDetailNetsouce netSource = null;
	/**
	 * Declared before the constructor and initialised ahead of its body, so setListener below
	 * always receives this listener.
	 */
	private DataManagerListener listener = new DataManagerListener() {

		@Override
		protected Message onFailed(int what, OrderDetailData data) {
			return super.onFailed(WHAT_ORDER_FAILED, data);
		}

		@Override
		protected Message onSuccess(int what, OrderDetailData data) {
			return super.onSuccess(WHAT_ORDER_SOUCCE, data);
		}

	};

	public OrderDetailManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new OrderDetailNetsouce();
		// Binds the net source to the listener that rewrites result codes; without this call,
		// results would not reach that listener's overrides.
		netSource.setListener(listener);
	}

	public void setData(OrderDetailBean bean) {
		netSource.bean = bean;
	}

	public void doRequest() {
		netSource.doRequest();
	}
}
