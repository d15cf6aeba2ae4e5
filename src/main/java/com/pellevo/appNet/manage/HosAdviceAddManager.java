/*
 * Submits a HosAdviceAddNetsouce request built from a hospital id, a patient id and a content
 * string. setData only stores the three values on the net source and doRequest fires it, so
 * setData has to run first. The listener overrides nothing, so the base listener's default success
 * and failure handling applies.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.hosptial.HosAdviceAddData;
import com.pellevo.appNet.source.hosptial.HosAdviceAddNetsouce;

public class HosAdviceAddManager extends AbstractDataManager<HosAdviceAddData> {
	private HosAdviceAddNetsouce netSource = null;

	public HosAdviceAddManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new HosAdviceAddNetsouce();
		netSource.setListener(listener);
	}

	private DataManagerListener listener = new DataManagerListener() {

	};

	public void doRequest() {
		netSource.doRequest();
	}

	public void setData(String hosid, String patid, String content) {
		netSource.hosid = hosid;
		netSource.patid = patid;
		netSource.haContent = content;
	}
}
