/*
 * Submits a ResetCaseAddBean through a CasAddNetsouce. setData hands the bean to the source and
 * doRequest sends it; results pass through the default listener to the callback given to the
 * superclass.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.parameters.out.ResetCaseAddBean;
import com.pellevo.appNet.source.cases.CasAddData;
import com.pellevo.appNet.source.cases.CasAddNetsouce;

public class CaseAddDataManager extends AbstractDataManager<CasAddData> {

	private CasAddNetsouce netSource = null;

	private DataManagerListener listener = new DataManagerListener();

	public CaseAddDataManager(DataManagerCallBack msmgr) {
		super(msmgr);
		netSource = new CasAddNetsouce();
		netSource.setListener(listener);
	}

	/**
	 * 设置信息
	 */
	public void setData(ResetCaseAddBean bean) {
		netSource.bean = bean;
	}

	/**
	 * Sends whichever bean was set last, so one manager can send several beans in turn.
	 */
	public void doRequest() {
		netSource.doRequest();
	}

}
