/*
 * Finds a hospital's map position by geocoding its address, or its name when the address is empty,
 * and caches the result with the hospital id in one shared instance. Results go to a single
 * listener through back(), as a node, a success flag and a message. When a hospital has neither
 * address nor name, its details are fetched by id through HosDescManager; onBackBase stores them
 * in the application and runs initHospital again.
 */
package com.pellevo.utile;

import android.text.TextUtils;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.MainApplication;
import com.pellevo.appNet.manage.HosDescManager;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.source.hosptial.HosDescData;

/**
 * 医院位置：按医院地址（没有地址用名称）查出坐标，保存起来；两者都没有时先按医院id取医院信息
 */
public class HospitalLocationUtile implements DataManagerCallBack {

	private static HospitalLocationUtile instance;
	/** 医院位置 */
	private PlanNode hospitalNode;
	/** 已查到位置的医院id */
	private String hospitalId;
	private OnHospitalLocationListener listener;
	/** 按id取医院信息，取回前不为null */
	private HosDescManager hosDescManager;

	public static synchronized HospitalLocationUtile getInstance() {
		if (instance == null) {
			instance = new HospitalLocationUtile();
		}
		return instance;
	}

	/** 医院位置，还没有查到时为null */
	public PlanNode getHospitalLocation() {
		return hospitalNode;
	}

	public void setOnHospitalLocationListener(OnHospitalLocationListener listener) {
		this.listener = listener;
	}

	/** 查找医院位置，已查到的同一医院不再查 */
	public void initHospital(final HospitalListResult hospital) {
		if (hospital == null) {
			back(null, false, "没有医院信息");
			return;
		}
		// The same hospital is already resolved, so the cached node is returned without a new
		// lookup.
		if (hospitalNode != null && TextUtils.equals(hospitalId, hospital.getYyid())) {
			back(hospitalNode, true, "");
			return;
		}
		// Cleared first, so getHospitalLocation returns null until the new lookup succeeds.
		hospitalNode = null;
		String address = TextUtils.isEmpty(hospital.getYydz()) ? hospital.getYymc() : hospital.getYydz();
		if (TextUtils.isEmpty(address)) {
			// 只有id的医院（新安装未登录时的默认医院）：取回医院信息后再查
			if (hosDescManager == null) {
				hosDescManager = new HosDescManager(this);
				hosDescManager.setData(hospital.getYyid());
				hosDescManager.doRequest();
			}
			return;
		}
		// A new GeoCoder is made for each lookup and destroyed in its own callback once the result
		// arrives.
		final GeoCoder geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
			@Override
			public void onGetGeoCodeResult(GeoCodeResult result) {
				geoCoder.destroy();
				if (result.error == SearchResult.ERRORNO.NO_ERROR) {
					hospitalNode = PlanNode.withLocation(result.getLocation());
					// The id is recorded only on success, so a failed lookup is tried again on the
					// next call.
					hospitalId = hospital.getYyid();
					back(hospitalNode, true, "");
				} else if (result.error == SearchResult.ERRORNO.NETWORK_ERROR) {
					back(null, false, "获取医院位置失败，请检查网络");
				} else {
					back(null, false, "没有找到医院位置：" + result.getAddress());
				}
			}
		});
		geoCoder.geocode(new GeoCodeOption().address(address));
	}

	@Override
	public void onBackBase(int what, int arg1, int arg2, Object obj) {
		if (what == AbstractDataManager.WHAT_SUCCESS) {
			((MainApplication) MainApplication.mainContext).setHos(((HosDescData) obj).obj);
			initHospital(((HosDescData) obj).obj);
		} else {
			// WHAT_FAILED carries a server message; any other non-success code gets the network
			// message.
			back(null, false, what == AbstractDataManager.WHAT_FAILED ? ((HosDescData) obj).msg : "获取医院位置失败，请检查网络");
		}
		// Cleared after handling, so a later call can fetch again.
		hosDescManager = null;
	}

	private void back(PlanNode node, boolean issucceed, String note) {
		if (listener != null) {
			listener.OnHospitalLocation(node, issucceed, note);
		}
	}

	public interface OnHospitalLocationListener {
		void OnHospitalLocation(PlanNode node, boolean issucceed, String note);
	}
}
