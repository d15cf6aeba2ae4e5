/*
 * Loads a paged list for one patient id through a CaseListNetsouce. setData picks the patient and
 * rewinds to page 1, and doRequest fetches the current page. nextPage and resetPage change the
 * page number and fetch at once. The isNextPage and isFirstPage flags are read straight from the
 * source.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.cases.CaseListData;
import com.pellevo.appNet.source.cases.CaseListNetsouce;

public class CaseListDataManager extends AbstractDataManager<CaseListData> {

	public static final int WHAT_CASE_LIST_SUCCESS = 19;
	public static final int WHAT_CASE_LIST_FAILED = 20;

	private CaseListNetsouce netSource = null;

	private DataManagerListener listener = new DataManagerListener() {
		@Override
		protected Message onSuccess(int what, CaseListData data) {
			return super.onSuccess(WHAT_CASE_LIST_SUCCESS, data);
		}

		@Override
		protected Message onFailed(int what, CaseListData data) {
			return super.onFailed(WHAT_CASE_LIST_FAILED, data);
		}

	};

	public CaseListDataManager(DataManagerCallBack msmgr) {
		super(msmgr);
		netSource = new CaseListNetsouce();
		netSource.setListener(listener);
	}

	/** 设置信息 */
	public void setData(Long patId) {
		netSource.patId = patId;
		netSource.page = 1;
	}

	/** 发起请求 */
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
	 * Advances before fetching, so a call made on page 2 loads page 3; the number is not rolled
	 * back if that request fails.
	 */
	public void nextPage() {
		netSource.page = netSource.page + 1;
		doRequest();
	}

	public void resetPage() {
		netSource.page = 1;
		doRequest();
	}

}
