/*
 * Pages through a message list of type PS for one patient through a MsgListNetsouce. setDataMe
 * fixes the patient, the type and page 1. The page helpers move the page number, and nextPage and
 * resetPage also fetch.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.consult.MsgListData;
import com.pellevo.appNet.source.consult.MsgListNetsouce;

public class ChoosedeptDataManager extends AbstractDataManager<MsgListData> {

	private MsgListNetsouce netSource = null;

	private DataManagerListener listener = new DataManagerListener();

	public ChoosedeptDataManager(DataManagerCallBack msmgr) {
		super(msmgr);
		netSource = new MsgListNetsouce();
		netSource.setListener(listener);
	}

	private void setData(String patId) {
		netSource.patId = patId;
	}



	/** 获取我的消息列表 */
	public void setDataMe(String patId) {
		setData(patId);
		netSource.page = 1;
		netSource.type = "PS";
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

	public void nextPage() {
		netSource.page = netSource.page + 1;
		doRequest();
	}

	/**
	 * Steps the page number back by one without a request; on page 1 it does nothing, so the page
	 * never drops below 1.
	 */
	public void nextPageBack() {
		if (netSource.page > 1) {
			netSource.page = netSource.page - 1;
		}
	}

	public void resetPage() {
		netSource.page = 1;
		doRequest();
	}
}
