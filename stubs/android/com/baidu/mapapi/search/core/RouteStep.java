// Stand-in for the Baidu search SDK's RouteStep: one leg of a route, with its points.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteStep {

	private List<LatLng> wayPoints = new ArrayList<LatLng>();

	/** The points of this leg, from its entrance to its exit. */
	public List<LatLng> getWayPoints() {
		return wayPoints;
	}

	public void setWayPoints(List<LatLng> wayPoints) {
		this.wayPoints = wayPoints != null ? wayPoints : new ArrayList<LatLng>();
	}

}
