/*
 * Sends one AddConsultBean through an AddConsultNetsouce. setData stores the bean on the source
 * and doRequest starts the request; the outcome reaches the caller through the default listener
 * and the callback passed to the superclass.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.parameters.out.AddConsultBean;
import com.pellevo.appNet.source.consult.AddConsultData;
import com.pellevo.appNet.source.consult.AddConsultNetsouce;

public class AddConsultDataManager extends AbstractDataManager<AddConsultData> {

	private AddConsultNetsouce netSource = null;

	private DataManagerListener listener = new DataManagerListener();

	public AddConsultDataManager(DataManagerCallBack msmgr) {
		super(msmgr);
		netSource = new AddConsultNetsouce();
		netSource.setListener(listener);
	}

	/** 设置信息 */
	public void setData(AddConsultBean bean) {
		// Stores only the reference, so edits made to the bean before doRequest still reach the
		// request.
		netSource.bean = bean;
	}

	public void doRequest() {
		netSource.doRequest();
	}

}
