// Stand-in for the Baidu search SDK's OnGetRoutePlanResultListener: hears the result of each kind of route search.
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {

	void onGetDrivingRouteResult(DrivingRouteResult result);

	void onGetTransitRouteResult(TransitRouteResult result);

	void onGetWalkingRouteResult(WalkingRouteResult result);

	void onGetBikingRouteResult(BikingRouteResult result);
}
