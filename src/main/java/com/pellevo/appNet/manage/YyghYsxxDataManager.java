/*
 * Fetches doctor details through a YyghYsxxNetsouce. setData stores the doctor id and, optionally,
 * a department id; doRequest sends them. The inner listener relabels results as
 * WHAT_DOC_DETAILS_SUCCESS (19) or WHAT_DOC_DETAILS_FAILED (20).
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.doc.YyghYsxxData;
import com.pellevo.appNet.source.doc.YyghYsxxNetsouce;

/**
 * 医生信息
 * 
 * 
 */
public class YyghYsxxDataManager extends AbstractDataManager<YyghYsxxData> {
	/**
	 * 信息成功后调用
	 */
	public static final int WHAT_DOC_DETAILS_SUCCESS = 19;
	/**
	 * 信息失败后调用
	 */
	public static final int WHAT_DOC_DETAILS_FAILED = 20;

	/**
	 * 你需要得到的数据
	 */
	private YyghYsxxNetsouce netSource = null;

	/**
	 * 
	 * 给这个DataManager设置回调函数
	 * 
	 * @param _listener
	 *            其他线程传递给UI处理的消息
	 */
	public YyghYsxxDataManager(DataManagerCallBack _listener) {
		super(_listener);
		netSource = new YyghYsxxNetsouce();
		netSource.setListener(listener);
	}

	private AbstractDataManager<YyghYsxxData>.DataManagerListener listener = new AbstractDataManager<YyghYsxxData>.DataManagerListener() {
		@Override
		protected Message onSuccess(int bizcode, YyghYsxxData result) {
			// The incoming bizcode is ignored, so every success is labelled 19.
			return super.onSuccess(WHAT_DOC_DETAILS_SUCCESS, result);
		}

		@Override
		protected Message onFailed(int bizcode, YyghYsxxData result) {
			return super.onFailed(WHAT_DOC_DETAILS_FAILED, result);
		}
	};

	/**
	 * 设置上传的参数
	 */
	public void setData(Long docId, String deptId) {
		// Sets both ids, replacing any department id left from an earlier call.
		netSource.docId = docId;
		netSource.deptId = deptId;
	}

	/**
	 * 设置上传的参数
	 */
	public void setData(Long docId) {
		// Only docId changes; a deptId set by an earlier two-argument call stays on the source and
		// is sent again.
		netSource.docId = docId;
	}

	/**
	 * 在需要网络读取数据的时候，执行此方法来通知相应的netSource读取数据
	 */
	public void doRequest() {
		netSource.doRequest();
	}
}
