/*
 * Fetches HosDescData for one hospital id: setData stores the id on the HosDescNetsouce and
 * doRequest sends it. The empty listener keeps the base class's default result handling.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.hosptial.HosDescData;
import com.pellevo.appNet.source.hosptial.HosDescNetsouce;

public class HosDescManager extends AbstractDataManager<HosDescData> {
	private HosDescNetsouce netSource = null;

	public HosDescManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new HosDescNetsouce();
		netSource.setListener(listener);
	}

	private DataManagerListener listener = new DataManagerListener() {

	};

	public void setData(String hosId) {
		netSource.hosId = hosId;
	}

	public void doRequest() {
		netSource.doRequest();
	}
}
