// Stand-in for the Baidu search SDK's RouteStep: one leg of a route, with its points and instructions.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteStep {

	private RouteNode entrance;
	private RouteNode exit;
	private List<LatLng> wayPoints = new ArrayList<LatLng>();
	private String instructions;
	private int distance;
	private int duration;

	public void setEntrance(RouteNode entrance) {
		this.entrance = entrance;
	}

	public void setExit(RouteNode exit) {
		this.exit = exit;
	}

	/** The points of this leg, from its entrance to its exit. */
	public List<LatLng> getWayPoints() {
		return wayPoints;
	}

	public void setWayPoints(List<LatLng> wayPoints) {
		this.wayPoints = wayPoints != null ? wayPoints : new ArrayList<LatLng>();
	}

	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}

	/** metres */
	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	/** seconds */
	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}
}
