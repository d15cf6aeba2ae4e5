/*
 * Fetches InformationListData for one hospital: setData places the hospital id on the
 * InformationListNetsouce and doRequest sends it. There is no paging here, and the empty listener
 * uses the base class's default success and failure handling.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.information.InformationListData;
import com.pellevo.appNet.source.information.InformationListNetsouce;

public class InformationListManager extends AbstractDataManager<InformationListData> {
	private InformationListNetsouce netSource = null;

	public InformationListManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new InformationListNetsouce();
		netSource.setListener(listener);
	}

	private DataManagerListener listener = new DataManagerListener() {

	};

	public void setData(String hosid) {
		netSource.hosid = hosid;
	}

	public void doRequest() {
		netSource.doRequest();
	}
}
