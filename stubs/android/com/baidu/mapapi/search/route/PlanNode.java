// Stand-in for the Baidu search SDK's PlanNode: the start or end of a route search, given by a location.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class PlanNode {

	private final LatLng location;

	private PlanNode(LatLng location) {
		this.location = location;
	}

	public static PlanNode withLocation(LatLng location) {
		return new PlanNode(location);
	}

	/** The location given, or null. */
	public LatLng getLocation() {
		return location;
	}
}
