/*
 * Runs one request on a shared thread pool and classifies its parsed response for a listener.
 * doRequest checks connectivity, builds the subclass request and queues a NetSourceTask, whose
 * onSucess or onFailed callbacks run on the pool thread and forward a what code and object to the
 * listener, so setListener must come first.
 */
package com.common.net;

import com.common.constants.ClientInfo;
import com.common.net.able.Request;
import com.common.net.thread.NetSourceThreadPool;
import com.common.utile.DataSave;
import com.pellevo.MainApplication;

public abstract class AbstractNetSource<T extends AbstractNetData, V extends Request<?>> implements NetSourceTask.OnReslutListener {
	private static NetSourceThreadPool mMessageManager;
	private NetSourceListener<T> listener = null;

	@Override
	public final void onSucess(byte[] datas) {
		try {
			T obj = parseResp(datas);
			if (obj != null) {
				// Code "0" stores the current time under TOKEN_TIME before reporting success; the
				// two codes below go out as WHAT_TOKEN, any other as WHAT_FAILED.
				if (obj.code.equals("0")) {
					DataSave.saveData(DataSave.TOKEN_TIME,""+System.currentTimeMillis());
					listener.sendMessage(AbstractDataManager.WHAT_SUCCESS, obj);
				} else if(obj.code.equals("00000010")||obj.code.equals("00000009")){
					listener.sendMessage(AbstractDataManager.WHAT_TOKEN, obj);
				}
				else {
					listener.sendMessage(AbstractDataManager.WHAT_FAILED, obj);
				}
			} else {
				onFailed();
			}
		} catch (Exception e) {
			e.printStackTrace();
			onFailed();
		}
	}

	@Override
	public final void onFailed() {
		if(listener != null)
			listener.sendMessage(AbstractDataManager.WHAT_NETERR, null);
	}

	public void setListener(NetSourceListener<T> listener) {
		this.listener = listener;
	}

	public final void doRequest() {
		int netType = ClientInfo.getInstance().resetNetWorkType(
				MainApplication.mainContext);
		// A network type of 0 ends the call with WHAT_NETERR before any request is built.
		if (netType == 0) {
			if(listener != null)
				listener.sendMessage(AbstractDataManager.WHAT_NETERR, null);
			return;
		}
		mMessageManager = NetSourceThreadPool.getInstance();
		V req = getRequest();
		NetSourceTask<V> mNetSourceTask = new NetSourceTask<V>(this, req);
		mMessageManager.execute(mNetSourceTask);
	}

	protected abstract V getRequest();

	protected abstract T parseResp(byte[] datas);
}
