/*
 * Deletes one record by id through a CasDeleteNetsouce and reports the outcome with the fixed
 * codes below. setData has to come before doRequest, because doRequest sends whatever mInfoId the
 * source holds.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.cases.CasDeleteData;
import com.pellevo.appNet.source.cases.CasDeleteNetsouce;

public class CaseDeleteDataManager extends AbstractDataManager<CasDeleteData> {

	public static final int WHAT_CASE_DELETE_SUCCESS = 21;
	public static final int WHAT_CASE_DELETE_FAILED = 22;

	private CasDeleteNetsouce netSource = null;

	/**
	 * Replaces the incoming code with 21 on success and 22 on failure before delegating to the
	 * base listener.
	 */
	private DataManagerListener listener = new DataManagerListener() {
		@Override
		protected Message onSuccess(int what, CasDeleteData data) {
			return super.onSuccess(WHAT_CASE_DELETE_SUCCESS, data);
		}

		@Override
		protected Message onFailed(int what, CasDeleteData data) {
			return super.onFailed(WHAT_CASE_DELETE_FAILED, data);
		}

	};

	public CaseDeleteDataManager(DataManagerCallBack msmgr) {
		super(msmgr);
		netSource = new CasDeleteNetsouce();
		netSource.setListener(listener);
	}

	/** 设置信息 */
	public void setData(String mInfoId) {
		netSource.mInfoId = mInfoId ;
	}

	/** 发起请求 */
	public void doRequest() {
		netSource.doRequest();
	}

}
