package com.pellevo.appNet.uploading;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.common.constants.ClientInfo;
import com.common.net.thread.NetSourceThreadPool;
import com.pellevo.MainApplication;

/**
 * 图片上传：在线程池中上传,结果在UI线程回调OnUpLoadingBack
 * 55成功(ImageBean) 56出错 57网络错误 58服务器返回的提示(ImageBean,可能为null)
 */
public class UploadingImageMneger extends Handler {

	public static final int WHAT_SUCCESS = 55;
	public static final int WHAT_ERROR = 56;
	public static final int WHAT_NETERR = 57;
	public static final int WHAT_MSG = 58;

	private UploadingBack back;
	private String type, service;

	public interface UploadingBack {
		void OnUpLoadingBack(int what, String path, Object obj);
	}

	public UploadingImageMneger(UploadingBack back) {
		super(Looper.getMainLooper());
		this.back = back;
	}

	/**
	 * @param type 图片类型(1头像 5咨询)
	 * @param service 上传服务
	 */
	public void setData(String type, String service) {
		this.type = type;
		this.service = service;
	}

	public void doRequest(String path) {
		if (ClientInfo.getInstance().resetNetWorkType(MainApplication.mainContext) == 0) {
			send(WHAT_NETERR, path, null);
			return;
		}
		NetSourceThreadPool.getInstance().execute(new UploadingTask(this, path, type, service));
	}

	void send(int what, String path, Object obj) {
		Message msg = obtainMessage(what, obj);
		msg.getData().putString("path", path);
		sendMessage(msg);
	}

	@Override
	public void handleMessage(Message msg) {
		back.OnUpLoadingBack(msg.what, msg.getData().getString("path"), msg.obj);
	}
}
