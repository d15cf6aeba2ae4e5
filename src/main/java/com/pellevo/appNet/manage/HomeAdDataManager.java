/*
 * Requests HomeAdData through one HomeAdNetsouce and gives each result a fixed message code. The
 * constructor binds the net source to the listener. doRequest stores the host id on the source and
 * then fires the request. The listener replaces the incoming what with WHAT_AD_SUCCES or
 * WHAT_AD_FAILED before passing the data to the base class.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.home.HomeAdData;
import com.pellevo.appNet.source.home.HomeAdNetsouce;

public class HomeAdDataManager extends AbstractDataManager<HomeAdData> {
	public static final int WHAT_AD_SUCCES = 1;
	public static final int WHAT_AD_FAILED = 2;

	private HomeAdNetsouce netSource = null;

	public HomeAdDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new HomeAdNetsouce();
		// The listener field is already set here, because instance field initializers run after
		// super(callBack) returns and before this line, even though the field is declared further
		// down.
		netSource.setListener(listener);
	}

	private DataManagerListener listener = new DataManagerListener() {

		@Override
		protected Message onFailed(int what, HomeAdData data) {
			return super.onFailed(WHAT_AD_FAILED, data);
		}

		@Override
		protected Message onSuccess(int what, HomeAdData data) {
			return super.onSuccess(WHAT_AD_SUCCES, data);
		}

	};

	public void doRequest(String hosId) {
		netSource.hosId = hosId;
		netSource.doRequest();
	}
}
