/*
 * Turns network results into Handler messages delivered on the thread whose looper the manager was
 * built on. A network source calls sendMessage on the inner DataManagerListener, which maps the
 * result code to a Message aimed at this handler and posts it; handleMessage then runs the
 * subclass hook and, if still reachable, the soft-held callback.
 */
package com.common.net;

import android.os.Handler;
import android.os.Message;

import com.common.net.able.DataManagerCallBack;

import java.lang.ref.SoftReference;

public abstract class AbstractDataManager<T> extends Handler {
	public static final String TAG = "AbstractDataManager";

	/**
	 * Held softly, so the garbage collector may clear it; a cleared or never-set callback is
	 * simply skipped in handleMessage.
	 */
	private SoftReference<DataManagerCallBack> callback = null;

	public static final int WHAT_SUCCESS = 100;
	public static final int WHAT_LIST_DATA_EMPTY = 101;
	public static final int WHAT_FAILED = 102;
	public static final int WHAT_NETERR = 110;
	public static final int WHAT_DATAERR = 120;
	public static final int WHAT_NOT_LOGIN = 130;
	public static final int WHAT_TOKEN = -1;

	public AbstractDataManager(DataManagerCallBack callback) {
		this.callback = new SoftReference<DataManagerCallBack>(callback);
	}

	public AbstractDataManager() {

	}

	public final void handleMessage(Message msg) {
		// The subclass hook always runs before the external callback, and both get the same four
		// values.
		handleMessageOnUIThread(msg.what, msg.arg1, msg.arg2, msg.obj);
		DataManagerCallBack callback = getCallBack();
		if (callback != null) {
			callback.onBackBase(msg.what, msg.arg1, msg.arg2, msg.obj);
		}

	}

	/**
	 * 运行在UI线程的handleMessage方法
	 */
	protected void handleMessageOnUIThread(int what, int arg1, int arg2,
			Object obj) {

	}

	private DataManagerCallBack getCallBack() {
		if (callback == null)
			return null;
		else
			return callback.get();
	}

	public class DataManagerListener implements NetSourceListener<T> {

		// 发送消息给UI线程
		public final void sendMessage(int what, T obj) {
			Message msg = null;
			// Only the success, failed, network-error and token codes build a message; any other
			// what, such as WHAT_LIST_DATA_EMPTY, leaves msg null and nothing is sent.
			switch (what) {
			case WHAT_SUCCESS:
				msg = onSuccess(what, obj);
				break;
			case WHAT_FAILED:
			case WHAT_NETERR:
				msg = onFailed(what, obj);
				break;
			case WHAT_TOKEN:
				msg = onToken(what, obj);
				break;
			}
			// A built message is posted to this handler's queue 100 ms later.
			if (msg != null)
				sendMessageDelayed(msg, 100);
		}

		protected Message onSessionOutDate(int what) {

			return Message.obtain(AbstractDataManager.this, what);
		}

		// 成功
		protected Message onSuccess(int what, T obj) {
			return Message.obtain(AbstractDataManager.this, what, obj);
		}

		// 操作失败
		protected Message onFailed(int what, T obj) {
			return Message.obtain(AbstractDataManager.this, what, obj);
		}

		// token过期处理
		protected Message onToken(int what, T obj) {

			return Message.obtain(AbstractDataManager.this, what, obj);
		}
	}
}
