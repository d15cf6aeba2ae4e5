/*
 * Fetches HomeModuleData from a HomeModuleNetsouce, using the host id passed to doRequest. The
 * listener reports every success as WHAT_MODULE_SUCCES and every failure as WHAT_MODULE_FAILED,
 * whatever code the source supplied, so callers can tell this manager's results apart by those two
 * constants.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.home.HomeModuleData;
import com.pellevo.appNet.source.home.HomeModuleNetsouce;

public class HomeModuleDataManager extends AbstractDataManager<HomeModuleData> {
	public static final int WHAT_MODULE_SUCCES = 3;
	public static final int WHAT_MODULE_FAILED = 4;

	private HomeModuleNetsouce netSource = null;

	public HomeModuleDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new HomeModuleNetsouce();
		netSource.setListener(listener);
	}

	private DataManagerListener listener = new DataManagerListener() {

		// Ignores the what supplied by the source and passes WHAT_MODULE_FAILED (4) to the base
		// handler.
		@Override
		protected Message onFailed(int what, HomeModuleData data) {
			return super.onFailed(WHAT_MODULE_FAILED, data);
		}

		@Override
		protected Message onSuccess(int what, HomeModuleData data) {
			return super.onSuccess(WHAT_MODULE_SUCCES, data);
		}

	};

	public void doRequest(String hostId) {
		// The id is written onto the source before the request fires, and it stays there for any
		// later request.
		netSource.hosId = hostId;
		netSource.doRequest();
	}
}
