/*
 * Keeps one shared record of the package name and the current network state, created on first use
 * from the application context. resetNetWorkType refreshes networkType in place and also returns
 * the new value.
 */
package com.common.constants;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pellevo.MainApplication;

/**
 * 客户端信息：包名和当前网络类型（0为无网络）
 */
public class ClientInfo {
	private static ClientInfo instance;
	public int networkType;
	public String packageName;

	private ClientInfo(Context context) {
		packageName = context.getPackageName();
		resetNetWorkType(context);
	}

	public static synchronized ClientInfo getInstance() {
		if (instance == null) {
			// MainApplication.mainContext must already be set before the first call, since the
			// constructor reads from it.
			instance = new ClientInfo(MainApplication.mainContext);
		}
		return instance;
	}

	/** 重新获取网络类型：无网络为0，否则为ConnectivityManager的类型加1 */
	public int resetNetWorkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// Adding 1 keeps 0 free for "no connection": a connected TYPE_MOBILE (0) is stored as 1
		// and TYPE_WIFI (1) as 2.
		networkType = info != null && info.isConnected() ? info.getType() + 1 : 0;
		return networkType;
	}
}
