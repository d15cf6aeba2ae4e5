/*
 * Shows a map for the hospital stored in the application. Tab 0 plans a route from the user's
 * position to the hospital, and tab 1 centres on the hospital with an indoor floor picker.
 * Position fixes reach LocationListenner and set meLocation. The hospital position comes from
 * HospitalLocationUtile, either cached or through OnHospitalLocation, and sets tagLocationNode.
 * Clicks go through onClick, which waits until the hospital position is known and then replays the
 * remembered click. Route searches go to PathSearch, whose results come back to ResultPath to be
 * drawn.
 */
package com.pellevo.activity.hospital;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapBaseIndoorMapInfo;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.BikingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.common.utile.DLog;
import com.common.utile.ToastUtils;
import com.pellevo.action.TabActionBar;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.map.indoorview.BaseStripAdapter;
import com.pellevo.map.location.LocationManager;
import com.pellevo.map.overlayutil.BikingRouteOverlay;
import com.pellevo.map.overlayutil.DrivingRouteOverlay;
import com.pellevo.map.overlayutil.TransitRouteOverlay;
import com.pellevo.map.overlayutil.WalkingRouteOverlay;
import com.pellevo.map.path.PathOverlayManager;
import com.pellevo.map.path.PathSearch;
import com.pellevo.utile.HospitalLocationUtile;
import com.pellevo.view.tabview.TabLinearLayout;

public class LocationActivity extends TabActionBar implements TabLinearLayout.OnTabCutListener {
	/** 地图显示控件 */
	private MapView mapView;
	/** 当前位置 */
	private LatLng meLocation;
	/** 地图坐标点 */
	private MarkerOptions locationMarker;
	/** 当前室内图信息 */
	public MapBaseIndoorMapInfo mapBaseIndoorMapInfo;
	/** 百度地图控制 */
	private BaiduMap baiduMap;
	/** 切换层的控件 */
	private ListView stripListView;
	/** 切换层的控制类 */
	private BaseStripAdapter baseStripAdapter;
	/** 路线控制 */
	private PathSearch pathShow;
	/** 路线类型控件 */
	private View pathTypeLl;
	/** 目标数据 */
	private HospitalListResult hospitalBean;
	/** 目标位置节点 */
	private PlanNode tagLocationNode;
	/** 当前选择的路线Id */
	private int pathClickId;
	/** 是否需要重新提交了 */
	private boolean isBack;
	/** 上一次点击的组件id */
	private int viewClickId;
	/** 室内外切换按钮 */
	private Button indoorBtn;
	/** 是否室内状态 */
	private boolean isIndoor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_location);
		bartabLinearLayout.setView(90, 26, 2);
		bartabLinearLayout.setText(0, "路线查看");
		bartabLinearLayout.setText(1, "楼层查看");
		bartabLinearLayout.setOnTabCutListener(this);

		// The selected hospital is passed to initHospital whenever its position still has to be
		// resolved.
		hospitalBean = mainApplication.getHos();

		mapView = (MapView) findViewById(R.id.bmapView);

		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);

		LocationListenner listenner = new LocationListenner();
		// Applies the last cached fix right away so the map can centre before a new fix arrives;
		// the listener ignores a null fix.
		listenner.locationComplete(LocationManager.getInstance().getBDLocation());
		// 定位初始化
		LocationManager.getInstance().initLocation(this, new LocationListenner());

		viewInit();
		// Uses the singleton's cached hospital position if there is one; otherwise it requests the
		// position and registers the callback that will fill tagLocationNode.
		tagLocationNode = HospitalLocationUtile.getInstance().getHospitalLocation();
		if (tagLocationNode == null) {
			HospitalLocationUtile.getInstance().initHospital(hospitalBean);
			HospitalLocationUtile.getInstance().setOnHospitalLocationListener(new OnHospitalLocation());
		}
		bartabLinearLayout.setSelect(0);
	}

	private void viewInit() {
		pathTypeLl = findViewById(R.id.path_type_ll);
		findViewById(R.id.drive).setOnClickListener(this);
		findViewById(R.id.transit).setOnClickListener(this);
		findViewById(R.id.walk).setOnClickListener(this);
		findViewById(R.id.bike).setOnClickListener(this);
		indoorBtn = (Button) findViewById(R.id.isIndoor);
		indoorBtn.setOnClickListener(this);
		stripListView = (ListView) findViewById(R.id.strip_lv);
		baseStripAdapter = new BaseStripAdapter();
		stripListView.setAdapter(baseStripAdapter);
		// The floor strip is shown only when the map enters indoor mode with building info, and
		// that info is kept for later floor clicks.
		baiduMap.setOnBaseIndoorMapListener(new BaiduMap.OnBaseIndoorMapListener() {
			@Override
			public void onBaseIndoorMapMode(boolean isIndoorMode, MapBaseIndoorMapInfo mapBaseIndoorMapInfo_) {
				if (isIndoorMode && mapBaseIndoorMapInfo_ != null) {
					baseStripAdapter.setmFloorList(mapBaseIndoorMapInfo_.getFloors()); // 传入室内图信息的楼层实例
					stripListView.setVisibility(View.VISIBLE); // 切换楼层条可见
					mapBaseIndoorMapInfo = mapBaseIndoorMapInfo_;// 保存室内图信息的实例

				} else {
					stripListView.setVisibility(View.INVISIBLE);// 切换楼层条不可见
				}
			}
		});
		stripListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Floor clicks made before any indoor info has arrived are ignored.
				if (mapBaseIndoorMapInfo != null) {
					String floor = (String) baseStripAdapter.getItem(position);
					// 根据当前楼层名称和室内地图ID切换到指定楼层
					baiduMap.switchBaseIndoorMapFloor(floor, mapBaseIndoorMapInfo.getID());
					baseStripAdapter.setSelectFloor(position);
				}
			}
		});
	}

	@Override
	protected void onClick(int id) {
		// The id is remembered so OnHospitalLocation can replay this click once the hospital
		// position resolves.
		this.viewClickId = id;
		// With no hospital position, nothing is drawn; the position is requested again and isBack
		// marks the click as pending.
		if (tagLocationNode == null) {
			isBack = true;
			HospitalLocationUtile.getInstance().initHospital(hospitalBean);
		} else {
			switch (id) {
			case R.id.isIndoor:
				indoorSwitch();
				break;
			default:
				mapPath(id);

				break;
			}
		}
	}

	private void mapPath(int id) {
		// Without the user's own fix, a route cannot start, so location is restarted instead.
		if (meLocation == null) {
			ToastUtils.showToast("没有获取到位置信息，重新定位..");
			LocationManager.getInstance().locationStart(1);
		} else if (id == 0) {
			mapShow(meLocation, false);
		} else {
			// Stored so that returning to tab 0 repeats the same search.
			pathClickId = id;
			// PathSearch is created once, on the first route request, and reused afterwards.
			if (pathShow == null) {
				pathShow = new PathSearch(this);
				pathShow.setOnResultPath(new ResultPath());
			}

			PlanNode stNode = PlanNode.withLocation(meLocation);
			// Removes earlier routes and markers before the new route is drawn.
			baiduMap.clear();
			switch (id) {
			case R.id.drive:
				// Type codes 0 to 3 must match the cases in ResultPath.onResultPath, which casts
				// the result by that code.
				pathShow.searchPath(0, stNode, tagLocationNode);
				break;
			case R.id.transit:
				pathShow.searchPath(1, stNode, tagLocationNode);
				break;
			case R.id.walk:
				pathShow.searchPath(2, stNode, tagLocationNode);
				break;
			case R.id.bike:
				pathShow.searchPath(3, stNode, tagLocationNode);
				break;
			}
		}
	}

	private void indoorSwitch() {
		// The button label names the mode that the next tap will switch to.
		isIndoor = !isIndoor;
		baiduMap.setIndoorEnable(isIndoor);
		if (!isIndoor) {
			indoorBtn.setText("查看室内图");
		} else {
			indoorBtn.setText("查看室外图");
		}
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	/**
	 * 地图显示
	 * 
	 * @param location 显示的位置
	 * @param isShowIndoor 是否显示室内图和标记点
	 */
	private void mapShow(LatLng location, boolean isShowIndoor) {
		// Clears every overlay, including drawn routes. A plain view zooms to 18; the marker view
		// zooms to 20.
		baiduMap.clear();
		if (location != null) {
			MapStatus.Builder builder = new MapStatus.Builder();
			builder.target(location).zoom(18.0f);

			// The marker is built only on the first indoor call and is reused by later calls.
			if (locationMarker == null && isShowIndoor) {
				BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);
				locationMarker = new MarkerOptions().position(location).icon(bdA).zIndex(9).draggable(true);
			}
			if (isShowIndoor) {
				// Reapplies the current isIndoor choice, because the toggle button may have
				// changed it.
				baiduMap.setIndoorEnable(isIndoor);
				builder.target(location).zoom(20.0f);

				baiduMap.addOverlay(locationMarker);
			}
			baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

		}
	}

	@Override
	protected void onDestroy() {
		// The hospital listener is cleared before the map is destroyed, so a late callback cannot
		// reach this closed page.
		LocationManager.getInstance().locationStop();
		// 医院位置的回调不再回到关闭的页面
		HospitalLocationUtile.getInstance().setOnHospitalLocationListener(null);
		// 关闭定位图层
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
		super.onDestroy();
	}

	@Override
	public void OnTabCut(int index) {
		// Route tab: hides the indoor controls and replays the last route choice through onClick,
		// including the wait for the hospital position.
		if (index == 0) {
			indoorBtn.setVisibility(View.GONE);
			stripListView.setVisibility(View.GONE);
			pathTypeLl.setVisibility(View.VISIBLE);
			onClick(pathClickId);
		}
		if (index == 1) {
			pathTypeLl.setVisibility(View.GONE);

			// Indoor controls appear only once the hospital position is known; otherwise
			// OnHospitalLocation calls OnTabCut(1) when it arrives.
			if (tagLocationNode != null) {
				indoorBtn.setVisibility(View.VISIBLE);
				stripListView.setVisibility(View.VISIBLE);
				LatLng location = tagLocationNode.getLocation();
				mapShow(location, true);
			}

		}
	}

	class LocationListenner implements LocationManager.OnLocationListenner {
		@Override
		public void locationComplete(BDLocation location) {
			if (location != null) {
				// Each fix updates meLocation and the location dot, then recentres with mapShow.
				// Because mapShow clears overlays, a new fix removes any drawn route.
				meLocation = new LatLng(location.getLatitude(), location.getLongitude());
				MyLocationData locData = new MyLocationData.Builder()
						.accuracy(location.getRadius())
						// 方向信息，顺时针0-360
						.direction(100).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
				baiduMap.setMyLocationData(locData);
				mapShow(meLocation, false);
			}
		}
	}

	/**
	 * 路线结果回调
	 * 
	 */
	class ResultPath implements PathSearch.OnResultPath {

		@Override
		public void onResultPath(RouteLine routeLine, int type) {
			// The type echoes the code given to searchPath. Each overlay is also set as the marker
			// click listener.
			switch (type) {
			/** 驾车 */
			case 0:
				DrivingRouteOverlay overlay = PathOverlayManager.getDrivingRouteOverlay(baiduMap);
				baiduMap.setOnMarkerClickListener(overlay);
				overlay.setData((DrivingRouteLine) routeLine);
				overlay.addToMap();
				overlay.zoomToSpan();
				break;
			/** 公交 */
			case 1:
				TransitRouteOverlay transitRouteOverlay = PathOverlayManager.getTransitRouteOverlay(baiduMap);
				baiduMap.setOnMarkerClickListener(transitRouteOverlay);
				transitRouteOverlay.setData((TransitRouteLine) routeLine);
				transitRouteOverlay.addToMap();
				transitRouteOverlay.zoomToSpan();
				break;
			/** 步行 */
			case 2:
				WalkingRouteOverlay walkingRouteOverlay = PathOverlayManager.getWalkingRouteOverlay(baiduMap);
				baiduMap.setOnMarkerClickListener(walkingRouteOverlay);
				walkingRouteOverlay.setData((WalkingRouteLine) routeLine);
				walkingRouteOverlay.addToMap();
				walkingRouteOverlay.zoomToSpan();
				break;
			/** 骑行 */
			case 3:
				BikingRouteOverlay bikingRouteOverlay = PathOverlayManager.getBikingRouteOverlay(baiduMap);
				baiduMap.setOnMarkerClickListener(bikingRouteOverlay);
				bikingRouteOverlay.setData((BikingRouteLine) routeLine);
				bikingRouteOverlay.addToMap();
				bikingRouteOverlay.zoomToSpan();
				break;
			}
		}

	}

	/**
	 * 医院坐标回调
	 * 
	 */
	class OnHospitalLocation implements HospitalLocationUtile.OnHospitalLocationListener {

		@Override
		public void OnHospitalLocation(PlanNode location, boolean issucceed, String note) {
			// A failure only shows the note; the steps below still run with any earlier position.
			if (issucceed) {
				tagLocationNode = location;
			} else {
				ToastUtils.showToast(note);
			}
			int index = bartabLinearLayout.getSelectIndex();

			// When tab 1 is showing, the floor view is redrawn. Otherwise a pending click is
			// replayed once, with isBack cleared first so it is not replayed again.
			if (index == 1 && tagLocationNode != null) {
				OnTabCut(index);
			} else {
				if (isBack && tagLocationNode != null) {
					isBack = false;
					onClick(viewClickId);
				}
				// The note is logged on this branch whether or not the lookup succeeded.
				DLog.e("OnHospitalLocation", note);
			}
		}

	}
}
