/*
 * Loads HosListData from one HosListNetsouce whose service name and parameters are chosen by which
 * setter runs last. Both setDataSpecialist overloads select "appdoclistv2" with a host and
 * department. setData selects "apprecommendinfolist" with a type. doRequest then sends whatever
 * the source currently holds.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.hosptial.HosListData;
import com.pellevo.appNet.source.hosptial.HosListNetsouce;

public class HosDataManager extends AbstractDataManager<HosListData> {
	private HosListNetsouce netSource = null;

	public HosDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new HosListNetsouce();
		netSource.setListener(listener);
	}

	private DataManagerListener listener = new DataManagerListener() {

	};

	public void setDataSpecialist(String hostId, String ksId, String needScheme) {
		netSource.service = "appdoclistv2";
		netSource.hosId = hostId;
		netSource.deptId = ksId;
		netSource.needScheme = needScheme;
	}

	/**
	 * Leaves needScheme untouched, so a value from an earlier four-argument call is still sent.
	 */
	public void setDataSpecialist(String hostId, String ksId) {
		netSource.service = "appdoclistv2";
		netSource.hosId = hostId;
		netSource.deptId = ksId;
	}

	/**
	 * Does not clear deptId or needScheme, so values from an earlier setDataSpecialist call remain
	 * on the source.
	 */
	public void setData(String hostId, String type) {
		netSource.hosId = hostId;
		netSource.service = "apprecommendinfolist";
		netSource.type = type;
	}

	public void doRequest() {
		netSource.doRequest();
	}
}
