// Stand-in for the Baidu search SDK's BikingRouteLine: a RouteLine found by RoutePlanSearch.bikingSearch.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class BikingRouteLine extends RouteLine {
}
