/*
 * Loads OrderListData for one patient page by page through an OrderListNetsouce. setData stores
 * the patient id without touching the page. nextPage and resetPage move the source's counter and
 * then request, while nextPageBack only rolls it back. The empty listener uses the base class
 * defaults.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.order.OrderListData;
import com.pellevo.appNet.source.order.OrderListNetsouce;

public class OrderListDataManager extends AbstractDataManager<OrderListData> {
	private OrderListNetsouce netSource = null;

	public OrderListDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new OrderListNetsouce();
		netSource.setListener(listener);
	}

	private DataManagerListener listener = new DataManagerListener() {

	};

	/**
	 * The page is not reset here, so switching patients keeps the current page unless resetPage is
	 * called.
	 */
	public void setData(Long patId) {
		netSource.patId = patId;
	}

	public void doRequest() {
		netSource.doRequest();
	}

	public boolean isNextPage() {
		return netSource.isNexPage;
	}

	public boolean isFirstPage() {
		return netSource.firstPage;
	}

	/**
	 * Fetches the following page, for example page 4 after page 3.
	 */
	public void nextPage() {
		netSource.page++;
		doRequest();
	}

	/**
	 * Rolls back one page after a failed load and stops at 1.
	 */
	public void nextPageBack() {
		if (netSource.page > 1) {
			netSource.page--;
		}
	}

	public void resetPage() {
		netSource.page = 1;
		doRequest();
	}
}
