/*
 * Sends a DocAddBean through a DocAddNetsouce and reports the outcome as 3 on success or 4 on
 * failure, whatever code the source passed. setData has to run before doRequest, which sends the
 * bean stored last.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.parameters.out.DocAddBean;
import com.pellevo.appNet.source.hosptial.DocAddData;
import com.pellevo.appNet.source.hosptial.DocAddNetsouce;

public class DocAddDataManager extends AbstractDataManager<DocAddData> {

	public static final int WHAT_DOC_ADD_SOUCCE = 3;
	public static final int WHAT_DOC_ADD_FAILED = 4;

	private DocAddNetsouce netSource = null;

	private DataManagerListener listener = new DataManagerListener() {
		@Override
		protected Message onFailed(int what, DocAddData data) {
			return super.onFailed(WHAT_DOC_ADD_FAILED, data);
		}

		@Override
		protected Message onSuccess(int what, DocAddData data) {
			return super.onSuccess(WHAT_DOC_ADD_SOUCCE, data);
		}

	};

	public DocAddDataManager(DataManagerCallBack msmgr) {
		super(msmgr);
		netSource = new DocAddNetsouce();
		netSource.setListener(listener);
	}

	/** 设置加号流程参数 */
	public void setData(DocAddBean docAddBean) {
		// The bean is stored by reference, so edits made after this call and before doRequest are
		// sent too.
		netSource.docAddBean = docAddBean;
	}

	/** 发起请求 */
	public void doRequest() {
		netSource.doRequest();
	}

}
