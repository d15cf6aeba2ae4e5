/*
 * Draws a cycling route on a Baidu map through RouteOverlay, adding only a typed setter and an
 * opaque line colour.
 */
package com.pellevo.map.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.BikingRouteLine;

/**
 * 骑行路线图层
 */
public class BikingRouteOverlay extends RouteOverlay {

	public BikingRouteOverlay(BaiduMap baiduMap) {
		super(baiduMap);
	}

	public void setData(BikingRouteLine line) {
		setRouteLine(line);
	}

	@Override
	protected int getLineColor() {
		return 0xff9c27b0;
	}
}
