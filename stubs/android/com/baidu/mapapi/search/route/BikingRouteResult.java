// Stand-in for the Baidu search SDK's BikingRouteResult: the routes found (one in this stand-in), or an error.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class BikingRouteResult extends SearchResult {

	private final List<BikingRouteLine> routeLines;

	public BikingRouteResult(ERRORNO error, List<BikingRouteLine> routeLines) {
		super(error);
		this.routeLines = routeLines != null ? routeLines : new ArrayList<BikingRouteLine>();
	}

	/** The routes found; empty when error is not NO_ERROR. */
	public List<BikingRouteLine> getRouteLines() {
		return routeLines;
	}
}
