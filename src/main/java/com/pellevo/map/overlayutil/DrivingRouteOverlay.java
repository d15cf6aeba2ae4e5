/*
 * Draws a driving route on a Baidu map through RouteOverlay, adding only a typed setter and an
 * opaque line colour.
 */
package com.pellevo.map.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;

/**
 * 驾车路线图层
 */
public class DrivingRouteOverlay extends RouteOverlay {

	public DrivingRouteOverlay(BaiduMap baiduMap) {
		super(baiduMap);
	}

	public void setData(DrivingRouteLine line) {
		setRouteLine(line);
	}

	@Override
	protected int getLineColor() {
		return 0xff3f51b5;
	}
}
