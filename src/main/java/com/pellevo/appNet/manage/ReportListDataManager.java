/*
 * Wraps a RepostListNetsouce for fetching a report list. The caller stores the hospital id, lis id
 * and patient name on the source with setData, then calls doRequest. Results come back through the
 * inner listener, which relabels success and failure with this class's own what codes before
 * passing them on.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.account.CaptchaData;
import com.pellevo.appNet.source.report.RepostListNetsouce;

/**
 * 你需要什么样的数据，在此文件写上网络从网络中获取到数据的处理事件和得到的数据形式
 * 
 * 
 */
public class ReportListDataManager extends AbstractDataManager<CaptchaData> {

	/**
	 * 获取出现成功后调用该标识
	 */
	public static final int WHAT_GET_LIST_SOUCCE = 1;
	/**
	 * 获取出现错误后调用该标识
	 */
	public static final int WHAT_GET_LIST_FAILED = 2;

	/**
	 * 你需要得到的数据
	 */
	private RepostListNetsouce netSource = null;

	/**
	 * 
	 * 给这个DataManager设置回调函数
	 * 
	 * @param _listener
	 *            其他线程传递给UI处理的消息
	 */
	public ReportListDataManager(DataManagerCallBack _listener) {
		super(_listener);
		netSource = new RepostListNetsouce();
		// Java runs field initializers right after super returns, so the listener field declared
		// below is already set here and a non-null listener gets registered.
		netSource.setListener(listener);
	}

	private AbstractDataManager<CaptchaData>.DataManagerListener listener = new AbstractDataManager<CaptchaData>.DataManagerListener() {

		@Override
		protected Message onSuccess(int bizcode, CaptchaData result) {
			// The bizcode from the source is dropped, so success always carries
			// WHAT_GET_LIST_SOUCCE (1).
			return super.onSuccess(WHAT_GET_LIST_SOUCCE, result);
		}

		@Override
		protected Message onFailed(int bizcode, CaptchaData result) {
			// Failure always carries WHAT_GET_LIST_FAILED (2), whatever bizcode arrived.
			return super.onFailed(WHAT_GET_LIST_FAILED, result);
		}
	};

	/**
	 * 设置上传的参数
	 */
	public void setData(String hosId, String lisId, String patientName) {
		netSource.hosId = hosId;
		netSource.lisId = lisId;
		netSource.patientName = patientName;
	}

	/**
	 * 在需要网络读取数据的时候，执行此方法来通知相应的netSource读取数据
	 */
	public void doRequest() {
		netSource.doRequest();
	}
}
