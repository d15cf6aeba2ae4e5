// Stand-in for the Baidu map SDK's PolylineOptions: the points, colour and width of a line.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Only points, colour, width, zIndex and extraInfo are kept here; the SDK's PolylineOptions has
 * more settings, such as dottedLine.
 */
public class PolylineOptions extends OverlayOptions {

	private List<LatLng> points;
	private int color = 0xff000000;
	private int width = 5;
	private int zIndex;
	private Bundle extraInfo;

	/** @throws IllegalArgumentException when fewer than two points are given */
	public PolylineOptions points(List<LatLng> points) {
		if (points == null || points.size() < 2) {
			throw new IllegalArgumentException("a polyline needs at least two points");
		}
		this.points = new ArrayList<LatLng>(points);
		return this;
	}

	public PolylineOptions color(int color) {
		this.color = color;
		return this;
	}

	public PolylineOptions width(int width) {
		this.width = width;
		return this;
	}

	public PolylineOptions zIndex(int zIndex) {
		this.zIndex = zIndex;
		return this;
	}

	public PolylineOptions extraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
		return this;
	}

	@Override
	Overlay createOverlay() {
		if (points == null) {
			throw new IllegalArgumentException("polyline without points");
		}
		Polyline line = new Polyline(points, color, width);
		line.zIndex = zIndex;
		line.extraInfo = extraInfo;
		return line;
	}
}
