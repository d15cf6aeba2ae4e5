// Stand-in for the Baidu search SDK's TransitRouteLine: a RouteLine found by RoutePlanSearch.transitSearch.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class TransitRouteLine extends RouteLine {
}
