/*
 * Draws one route on a Baidu map: a line through the way points of every step, plus start and end
 * markers. setRouteLine stores the route; addToMap first removes what it added last time and then
 * adds new overlays; removeFromMap takes them off; zoomToSpan fits the map to the points gathered
 * by the last addToMap. Subclasses only supply the line colour.
 */
package com.pellevo.map.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

import cn.mellezo.ddyshz.tlzyy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线图层：起点、终点标记和路线，点击自己的标记时消费事件
 */
public abstract class RouteOverlay implements BaiduMap.OnMarkerClickListener {

	protected BaiduMap baiduMap;
	private RouteLine routeLine;
	/**
	 * The overlays added by the last addToMap, used both to remove them and to recognise clicked
	 * markers.
	 */
	private List<Overlay> overlayList = new ArrayList<Overlay>();
	/**
	 * Way points and end positions collected by the last addToMap, read by zoomToSpan.
	 */
	private List<LatLng> points = new ArrayList<LatLng>();

	public RouteOverlay(BaiduMap baiduMap) {
		this.baiduMap = baiduMap;
	}

	/** 路线颜色 */
	protected abstract int getLineColor();

	protected void setRouteLine(RouteLine routeLine) {
		this.routeLine = routeLine;
	}

	/** 添加到地图（先移除上次添加的） */
	public void addToMap() {
		// Removing first keeps repeated calls from stacking copies on the map.
		removeFromMap();
		if (routeLine == null) {
			return;
		}
		points.clear();
		// Each step is treated as a RouteStep.
		for (Object step : routeLine.getAllStep()) {
			points.addAll(((RouteStep) step).getWayPoints());
		}
		List<OverlayOptions> options = new ArrayList<OverlayOptions>();
		// A line needs at least two points; a route with fewer still gets its markers.
		if (points.size() >= 2) {
			options.add(new PolylineOptions().points(points).color(getLineColor()).width(10));
		}
		if (routeLine.getStarting() != null) {
			options.add(new MarkerOptions().position(routeLine.getStarting().getLocation())
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_st)).zIndex(10));
			// Adding the start and end positions here lets zoomToSpan also cover the markers.
			points.add(routeLine.getStarting().getLocation());
		}
		if (routeLine.getTerminal() != null) {
			options.add(new MarkerOptions().position(routeLine.getTerminal().getLocation())
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_en)).zIndex(10));
			points.add(routeLine.getTerminal().getLocation());
		}
		for (OverlayOptions option : options) {
			overlayList.add(baiduMap.addOverlay(option));
		}
	}

	public void removeFromMap() {
		for (Overlay overlay : overlayList) {
			overlay.remove();
		}
		overlayList.clear();
	}

	/** 缩放地图使路线全部可见 */
	public void zoomToSpan() {
		// There is nothing to fit before addToMap has run, or when the route had no points.
		if (points.isEmpty()) {
			return;
		}
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		for (LatLng point : points) {
			builder.include(point);
		}
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returns true only for markers this overlay added, which consumes the click; other
		// markers pass on to other handlers.
		return overlayList.contains(marker);
	}
}
