/*
 * Fetches MsgListData through one MsgListNetsouce in three preset modes. Each public setter fills
 * every request field through the private setData, passing empty strings for the fields that mode
 * does not use and a fixed type string, and then resets the page to 1. doRequest, doNetRequest and
 * onResetPage then share the source's page counter.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.consult.MsgListData;
import com.pellevo.appNet.source.consult.MsgListNetsouce;

public class MsgNewDataManager extends AbstractDataManager<MsgListData> {
	private MsgListNetsouce netSource = null;

	public MsgNewDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new MsgListNetsouce();
		netSource.setListener(listener);
	}

	private DataManagerListener listener = new DataManagerListener() {

	};

	public void setHospitalData(String hostId) {
		// Only the host id and type "PH" are set; every other field becomes an empty string, which
		// replaces any value left from an earlier mode.
		setData("", hostId, "", "", "", "", "", "PH", "");
		netSource.page = 1;
	}

	public void setDataMe(String hosId, String patId) {
		setData(patId, hosId, "", "", "", "", "", "PS", "");
		netSource.page = 1;
	}

	public void setOfficeData(String hosId, String bzkcid, String ksid) {
		// Unlike the other modes, this one fills deptCode and deptId and leaves patId empty.
		setData("", hosId, "", "", bzkcid, "", "", "PDP", ksid);
		netSource.page = 1;
	}

	/**
	 * Overwrites all of these request fields on each call, so no mode inherits values from
	 * another.
	 */
	private void setData(String patId, String hosId, String did, String docId, String deptCode, String patName,
			String patMobile, String type, String deptId) {
		netSource.patId = patId;
		netSource.did = did;
		netSource.docId = docId;
		netSource.deptCode = deptCode;
		netSource.patId = patId;
		netSource.patName = patName;
		netSource.patMobile = patMobile;
		netSource.hosId = hosId;
		netSource.type = type;
		netSource.deptId = deptId;
	}

	public void doRequest() {
		netSource.doRequest();
	}

	/**
	 * Moves to the next page and sends it: page 1 becomes 2 and page 2 is requested.
	 */
	public void doNetRequest() {
		netSource.page++;
		netSource.doRequest();
	}

	/**
	 * Undoes a page advance without sending a request, and never goes below page 1.
	 */
	public void nextPageBack() {
		if (netSource.page > 1) {
			netSource.page--;
		}
	}
	
	public void onResetPage() {
		netSource.page = 1;
		netSource.doRequest();
	}
}
