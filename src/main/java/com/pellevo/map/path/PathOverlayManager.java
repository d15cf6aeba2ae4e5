/*
 * Creates a new route overlay of the requested kind (driving, transit, walking or cycling) for a
 * given map on every call. It keeps no state, so callers own each overlay and must add it to and
 * remove it from the map themselves.
 */
package com.pellevo.map.path;

import com.baidu.mapapi.map.BaiduMap;
import com.pellevo.map.overlayutil.BikingRouteOverlay;
import com.pellevo.map.overlayutil.DrivingRouteOverlay;
import com.pellevo.map.overlayutil.TransitRouteOverlay;
import com.pellevo.map.overlayutil.WalkingRouteOverlay;

/**
 * 路线图层
 */
public class PathOverlayManager {

	public static DrivingRouteOverlay getDrivingRouteOverlay(BaiduMap baiduMap) {
		return new DrivingRouteOverlay(baiduMap);
	}

	public static TransitRouteOverlay getTransitRouteOverlay(BaiduMap baiduMap) {
		return new TransitRouteOverlay(baiduMap);
	}

	public static WalkingRouteOverlay getWalkingRouteOverlay(BaiduMap baiduMap) {
		return new WalkingRouteOverlay(baiduMap);
	}

	public static BikingRouteOverlay getBikingRouteOverlay(BaiduMap baiduMap) {
		return new BikingRouteOverlay(baiduMap);
	}
}
