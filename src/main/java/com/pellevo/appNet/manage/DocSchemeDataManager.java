/*
 * Fetches visit schedules through one DocSchemeListNetsouce, either for a department or for a
 * doctor. Each setter chooses the service name along with the ids, and doRequest sends whichever
 * setter ran last.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.hosptial.DocSchemeData;
import com.pellevo.appNet.source.hosptial.DocSchemeListNetsouce;

public class DocSchemeDataManager extends AbstractDataManager<DocSchemeData> {

	private DocSchemeListNetsouce netSource = null;

	private DataManagerListener listener = new DataManagerListener();

	public DocSchemeDataManager(DataManagerCallBack msmgr) {
		super(msmgr);
		netSource = new DocSchemeListNetsouce();
		netSource.setListener(listener);
	}

	/** 设置出诊参数 */
	public void setDataDep(String orgid, String deptid) {
		netSource.orgid = orgid;
		netSource.deptid = deptid;
		netSource.service = "appdeptScheme";
	}

	/**
	 * Does not clear deptid, so a value from an earlier setDataDep call stays on the source when
	 * the doctor service runs.
	 */
	public void setDataDoc(String orgid, String docid) {
		netSource.orgid = orgid;
		netSource.docid = docid;
		netSource.service = "appdocScheme";
	}

	/** 发起请求 */
	public void doRequest() {
		netSource.doRequest();
	}

}
