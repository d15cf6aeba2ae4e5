// Stand-in for the Baidu search SDK's DrivingRouteLine: a RouteLine found by RoutePlanSearch.drivingSearch.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class DrivingRouteLine extends RouteLine {
}
