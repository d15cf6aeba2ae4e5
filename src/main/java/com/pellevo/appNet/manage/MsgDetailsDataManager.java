/*
 * Loads MsgDetailsData for one consult id, page by page, through a MsgDetailsNetsouce. Results
 * arrive as WHAT_MSG_DETAILS_SUCCESS (17) or WHAT_MSG_DETAILS_FAILED (18). setData both selects
 * the consult and resets paging to page 1. nextPage and resetPage change the source's page counter
 * and then request again. isNextPage and isFirstPage report flags kept by the source.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.consult.MsgDetailsData;
import com.pellevo.appNet.source.consult.MsgDetailsNetsouce;

public class MsgDetailsDataManager extends AbstractDataManager<MsgDetailsData> {
	public static final int WHAT_MSG_DETAILS_SUCCESS = 17;
	public static final int WHAT_MSG_DETAILS_FAILED = 18;

	private MsgDetailsNetsouce netSource = null;

	public MsgDetailsDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new MsgDetailsNetsouce();
		netSource.setListener(listener);
	}

	private DataManagerListener listener = new DataManagerListener() {

		@Override
		protected Message onSuccess(int what, MsgDetailsData data) {
			return super.onSuccess(WHAT_MSG_DETAILS_SUCCESS, data);
		}

		@Override
		protected Message onFailed(int what, MsgDetailsData data) {
			return super.onFailed(WHAT_MSG_DETAILS_FAILED, data);
		}

	};

	/**
	 * Resetting the page here means switching to another consult starts at its first page rather
	 * than carrying over the previous page number. It does not send a request.
	 */
	public void setData(Long consultId) {
		netSource.consultId = consultId;
		netSource.page = 1;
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
	 * Page 1 becomes 2 and is fetched at once. There is no step-back method, so a failed page
	 * stays counted.
	 */
	public void nextPage() {
		netSource.page++;
		doRequest();
	}

	public void resetPage() {
		netSource.page = 1;
		doRequest();
	}
}
