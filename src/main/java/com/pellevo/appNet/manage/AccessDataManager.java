/*
 * Collects the fields of one rating submission into an AccessNetsouce and starts its request.
 * Results come back through the listener registered in the constructor and the callback given to
 * the superclass. Call setData before doRequest, because doRequest sends whatever the source's
 * fields hold at that moment.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.order.AccessData;
import com.pellevo.appNet.source.order.AccessNetsouce;

public class AccessDataManager extends AbstractDataManager<AccessData> {

	private AccessNetsouce netSource = null;

	private DataManagerListener listener = new DataManagerListener();

	public AccessDataManager(DataManagerCallBack msmgr) {
		super(msmgr);

		netSource = new AccessNetsouce();
		netSource.setListener(listener);
	}

	/**
	 * Copies each argument into the source field of the same name; nothing is checked or converted
	 * here.
	 */
	public void setData(int docId, String hosId, Long deptId, int rateCost, int rateEffect, int rateManner,
			int rateEnvironment, Long patId, String rateContent, Long orderId, long clinicTime) {

		netSource.docId = docId;
		netSource.hosId = hosId;
		netSource.deptId = deptId;
		netSource.rateCost = rateCost;
		netSource.rateEffect = rateEffect;
		netSource.rateManner = rateManner;
		netSource.patId = patId;
		netSource.rateContent = rateContent;
		netSource.orderId = orderId;
		netSource.clinicTime = clinicTime;
		netSource.rateEnvironment = rateEnvironment;
	}

	/** 发起请求 */
	public void doRequest() {
		netSource.doRequest();
	}

}
