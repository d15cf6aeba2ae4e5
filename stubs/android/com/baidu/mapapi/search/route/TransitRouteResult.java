// Stand-in for the Baidu search SDK's TransitRouteResult: the routes found (one in this stand-in), or an error.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class TransitRouteResult extends SearchResult {

	private final List<TransitRouteLine> routeLines;

	public TransitRouteResult(ERRORNO error, List<TransitRouteLine> routeLines) {
		super(error);
		this.routeLines = routeLines != null ? routeLines : new ArrayList<TransitRouteLine>();
	}

	/** The routes found; empty when error is not NO_ERROR. */
	public List<TransitRouteLine> getRouteLines() {
		return routeLines;
	}
}
