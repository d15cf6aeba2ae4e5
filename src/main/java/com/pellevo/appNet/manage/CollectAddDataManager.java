/*
 * Adds a favourite through a CollectAddNetsouce and reports the outcome as 23 on success or 24 on
 * failure, whatever code the source passed. Three setData overloads fill three, four or five
 * fields, then doRequest sends whatever the source holds.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.account.CollectAddData;
import com.pellevo.appNet.source.account.CollectAddNetsouce;

public class CollectAddDataManager extends AbstractDataManager<CollectAddData> {

	public static final int WHAT_COLLECT_ADD_SUCCESS = 23;
	public static final int WHAT_COLLECT__ADD_FAILED = 24;

	private CollectAddNetsouce netSource = null;

	private DataManagerListener listener = new DataManagerListener() {
		@Override
		protected Message onSuccess(int what, CollectAddData data) {
			return super.onSuccess(WHAT_COLLECT_ADD_SUCCESS, data);
		}
		@Override
		protected Message onFailed(int what, CollectAddData data) {
			return super.onFailed(WHAT_COLLECT__ADD_FAILED, data);
		}

	};

	public CollectAddDataManager(DataManagerCallBack msmgr) {
		super(msmgr);
		netSource = new CollectAddNetsouce();
		netSource.setListener(listener);
	}

	/** 添加收藏 设置数据 */
	public void setData(Long patId, String collectType, String collectContentId, String orgId, String deptId) {
		// This overload is the only one that sets all five fields, deptId included.
		netSource.patId = patId;
		netSource.collectType = collectType;
		netSource.collectContentId = collectContentId;
		netSource.orgId = orgId;
		netSource.deptId = deptId;
	}

	/** 添加收藏 设置数据 */
	public void setData(Long patId, String collectType, String collectContentId, String orgId) {
		// Leaves deptId as it was, so a value from an earlier five-argument call stays on the
		// source for the next request.
		netSource.patId = patId;
		netSource.collectType = collectType;
		netSource.collectContentId = collectContentId;
		netSource.orgId = orgId;
	}

	/** 添加收藏 设置数据 */
	public void setData(Long patId, String collectType, String collectContentId) {
		// Leaves orgId and deptId as earlier calls set them, so reusing one manager across
		// overloads sends those earlier values as well.
		netSource.patId = patId;
		netSource.collectType = collectType;
		netSource.collectContentId = collectContentId;
	}

	/** 发起请求 */
	public void doRequest() {
		netSource.doRequest();
	}

}
