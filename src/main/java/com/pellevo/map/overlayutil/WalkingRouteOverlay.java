/*
 * Draws a walking route on a Baidu map through RouteOverlay, adding only a typed setter and an
 * opaque line colour.
 */
package com.pellevo.map.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.WalkingRouteLine;

/**
 * 步行路线图层
 */
public class WalkingRouteOverlay extends RouteOverlay {

	public WalkingRouteOverlay(BaiduMap baiduMap) {
		super(baiduMap);
	}

	public void setData(WalkingRouteLine line) {
		setRouteLine(line);
	}

	@Override
	protected int getLineColor() {
		return 0xffff9800;
	}
}
