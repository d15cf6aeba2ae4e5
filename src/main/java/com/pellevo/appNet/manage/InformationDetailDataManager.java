/*
 * Requests InformationDetailData for a news item, using a news id, hospital id and patient id.
 * setData stores all three on the InformationDetailNetsouce and doRequest sends them, so the order
 * of calls matters. The empty listener keeps the base class's default callbacks.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.information.InformationDetailData;
import com.pellevo.appNet.source.information.InformationDetailNetsouce;

public class InformationDetailDataManager extends AbstractDataManager<InformationDetailData> {
	private InformationDetailNetsouce netSource = null;

	public InformationDetailDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new InformationDetailNetsouce();
		netSource.setListener(listener);
	}

	private DataManagerListener listener = new DataManagerListener() {

	};

	public void setData(String newsId, String hosid, String patId) {
		netSource.newsId = newsId;
		netSource.hosid = hosid;
		netSource.patId = patId;
	}
	
	public void doRequest() {
		netSource.doRequest();
	}
}
