/*
 * Removes a favourite through a CollectDeleteNetsouce. setData stores the id and patient id,
 * doRequest sends them, and the listener reports 21 on success or 22 on failure in place of the
 * source's own code.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.account.CollectDeleteData;
import com.pellevo.appNet.source.account.CollectDeleteNetsouce;

public class CollectDeleteDataManager extends AbstractDataManager<CollectDeleteData> {

	public static final int WHAT_COLLECT_DELETE_SUCCESS = 21;
	public static final int WHAT_COLLECT__DELETE_FAILED = 22;

	private CollectDeleteNetsouce netSource = null;

	private DataManagerListener listener = new DataManagerListener() {
		@Override
		protected Message onSuccess(int what, CollectDeleteData data) {
			return super.onSuccess(WHAT_COLLECT_DELETE_SUCCESS, data);
		}
		@Override
		protected Message onFailed(int what, CollectDeleteData data) {
			return super.onFailed(WHAT_COLLECT__DELETE_FAILED, data);
		}

	};

	public CollectDeleteDataManager(DataManagerCallBack msmgr) {
		super(msmgr);
		netSource = new CollectDeleteNetsouce();
		netSource.setListener(listener);
	}

	/** 删除收藏 设置数据 */
	public void setData(String id, String patId) {
		netSource.id = id;
		// The patId argument goes into the source field named patid; both values are stored as
		// given, null included.
		netSource.patid = patId;
	}

	/** 发起请求 */
	public void doRequest() {
		netSource.doRequest();
	}

}
