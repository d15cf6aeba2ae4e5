/*
 * Requests OrderMessageData for a schedule entry through an OrderMessageNetsouce. One setData
 * overload sets the schedule id, date and half-day value; the other sets only the id. doRequest
 * sends whatever the source holds. The empty listener keeps the base class's default handling.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.hosptial.OrderMessageData;
import com.pellevo.appNet.source.hosptial.OrderMessageNetsouce;

public class OrderMessageDataManager extends AbstractDataManager<OrderMessageData> {
	private OrderMessageNetsouce netSource = null;

	public OrderMessageDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new OrderMessageNetsouce();
		netSource.setListener(listener);
	}

	private DataManagerListener listener = new DataManagerListener() {

	};

	public void setData(String schid, String schdate, String ampm) {
		netSource.schid = schid;
		netSource.schdate = schdate;
		netSource.ampm = ampm;
	}

	/**
	 * Leaves schdate and ampm as any earlier three-argument call set them.
	 */
	public void setData(String schid) {
		netSource.schid = schid;
	}

	public void doRequest() {
		netSource.doRequest();
	}
}
