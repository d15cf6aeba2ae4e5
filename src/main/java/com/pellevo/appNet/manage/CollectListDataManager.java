/*
 * Fetches favourites of one type for a patient through a CollectListNetsouce. setData and
 * setPagerIndex only store values; doRequest sends them, and results reach the callback through
 * the default listener.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.account.CollectListData;
import com.pellevo.appNet.source.account.CollectListNetsouce;

public class CollectListDataManager extends AbstractDataManager<CollectListData> {

	private CollectListNetsouce netSource = null;

	private DataManagerListener listener = new DataManagerListener();

	public CollectListDataManager(DataManagerCallBack msmgr) {
		super(msmgr);
		netSource = new CollectListNetsouce();
		netSource.setListener(listener);
	}

	/** 设置数据 */
	public void setData(Long patId, String collectType) {
		netSource.patId = patId;
		netSource.collectType = collectType;
	}

	/**
	 * The caller sets the page position; nothing in this manager resets it or moves it forward.
	 */
	public void setPagerIndex(int pagerIndex) {
		netSource.pagerIndex = pagerIndex;
	}

	/** 发起请求 */
	public void doRequest() {
		netSource.doRequest();
	}

}
