/*
 * Draws a transit route on a Baidu map through RouteOverlay, adding only a typed setter and an
 * opaque line colour.
 */
package com.pellevo.map.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.TransitRouteLine;

/**
 * 公交路线图层
 */
public class TransitRouteOverlay extends RouteOverlay {

	public TransitRouteOverlay(BaiduMap baiduMap) {
		super(baiduMap);
	}

	public void setData(TransitRouteLine line) {
		setRouteLine(line);
	}

	@Override
	protected int getLineColor() {
		return 0xff4caf50;
	}
}
