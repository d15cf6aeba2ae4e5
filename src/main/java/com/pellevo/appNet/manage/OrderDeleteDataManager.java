/*
 * Deletes an order by id through an OrderDeleteNetsouce. setData stores the id and doRequest sends
 * it. Every outcome is reported with a fixed code, WHAT_ORDER_DELETE_SUCCESS (21) or
 * WHAT_ORDER__DELETE_FAILED (22), so a caller listening to several managers can tell this one's
 * results apart.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.order.OrderDeleteData;
import com.pellevo.appNet.source.order.OrderDeleteNetsouce;

public class OrderDeleteDataManager extends AbstractDataManager<OrderDeleteData> {
	public static final int WHAT_ORDER_DELETE_SUCCESS = 21;
	public static final int WHAT_ORDER__DELETE_FAILED = 22;

	private OrderDeleteNetsouce netSource = null;

	public OrderDeleteDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new OrderDeleteNetsouce();
		netSource.setListener(listener);
	}

	private DataManagerListener listener = new DataManagerListener() {

		// Replaces the source's what with 21 before the base class builds the Message.
		@Override
		protected Message onSuccess(int what, OrderDeleteData data) {
			return super.onSuccess(WHAT_ORDER_DELETE_SUCCESS, data);
		}

		// Replaces the source's what with 22; the constant's name contains a double underscore.
		@Override
		protected Message onFailed(int what, OrderDeleteData data) {
			return super.onFailed(WHAT_ORDER__DELETE_FAILED, data);
		}
	};

	public void setData(String orderId) {
		netSource.orderId = orderId;
	}

	public void doRequest() {
		netSource.doRequest();
	}
}
