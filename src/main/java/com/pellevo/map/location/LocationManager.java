/*
 * Runs Baidu location requests through one shared instance and keeps the last successful fix.
 * initLocation builds the LocationClient, registers this object as its listener and starts one
 * request; locationStart sets how many results to accept before the client stops. Each
 * onReceiveLocation call stores a usable fix, counts times down, and passes the result, or null,
 * to the current listener. locationStop clears the listener and stops the client.
 */
package com.pellevo.map.location;

import android.app.Activity;
import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位管理（百度定位），保存最后一次定位结果
 */
public class LocationManager implements BDLocationListener {

	private static LocationManager instance;

	private LocationClient locationClient;
	/** 定位所在的应用 */
	private Context context;
	/** 最后一次定位结果 */
	private BDLocation bdLocation;
	/** 本次定位的监听 */
	private OnLocationListenner listenner;
	/** 本次还要定位的次数 */
	private int times;

	public static synchronized LocationManager getInstance() {
		if (instance == null) {
			instance = new LocationManager();
		}
		return instance;
	}

	/** 最后一次定位结果，没有时为null */
	public BDLocation getBDLocation() {
		return bdLocation;
	}

	/**
	 * 初始化并开始定位（定位一次）
	 * @param listenner 本次定位的回调，可为null
	 */
	public void initLocation(Activity activity, OnLocationListenner listenner) {
		// The client is rebuilt when the application context changes, which also drops the stored
		// fix.
		if (locationClient == null || context != activity.getApplicationContext()) {
			context = activity.getApplicationContext();
			bdLocation = null;
			locationClient = new LocationClient(context);
			LocationClientOption option = new LocationClientOption();
			option.setCoorType("bd09ll");
			option.setOpenGps(true);
			locationClient.setLocOption(option);
			locationClient.registerLocationListener(this);
		}
		this.listenner = listenner;
		locationStart(1);
	}

	/**
	 * 开始定位
	 * @param times 定位次数，定位这么多次后停止
	 */
	public void locationStart(int times) {
		// Does nothing until initLocation has created the client.
		if (locationClient == null) {
			return;
		}
		this.times = times;
		// A client that is already running is asked for a new result instead of being started
		// again.
		if (locationClient.isStarted()) {
			locationClient.requestLocation();
		} else {
			locationClient.start();
		}
	}

	/** 停止定位，不再回调 */
	public void locationStop() {
		listenner = null;
		if (locationClient != null) {
			locationClient.stop();
		}
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location != null && location.hasFix()) {
			bdLocation = location;
		} else {
			// A result without a fix is passed on as null, and bdLocation keeps the previous fix.
			location = null;
		}
		// Example: locationStart(3) stops the client on the third result, and the listener still
		// receives that result.
		if (--times <= 0) {
			locationClient.stop();
		}
		if (listenner != null) {
			listenner.locationComplete(location);
		}
	}

	/** 定位回调：location为null表示没有定位到 */
	public interface OnLocationListenner {
		void locationComplete(BDLocation location);
	}
}
