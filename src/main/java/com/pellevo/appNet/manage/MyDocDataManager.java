/*
 * Loads MyDocListData page by page for a patient and host through a MyDocListNetsouce. setData
 * stores the ids, and the paging methods move the source's page counter. isNextPage and
 * isFirstPage read flags set by the source. The empty listener keeps the base class's default
 * result handling.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.doc.MyDocListData;
import com.pellevo.appNet.source.doc.MyDocListNetsouce;

public class MyDocDataManager extends AbstractDataManager<MyDocListData> {
	private MyDocListNetsouce netSource = null;

	public MyDocDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new MyDocListNetsouce();
		netSource.setListener(listener);
	}

	private DataManagerListener listener = new DataManagerListener() {

	};

	/**
	 * Takes a primitive long, so a patient id is always present; the page number is not reset
	 * here.
	 */
	public void setData(long patId, String hosId) {
		netSource.patId = patId;
		netSource.hosId = hosId;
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
	 * Increments the page and fetches it; call nextPageBack if that request fails, so the counter
	 * matches the last loaded page.
	 */
	public void nextPage() {
		netSource.page++;
		doRequest();
	}

	/**
	 * Never drops below page 1, and sends no request.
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
