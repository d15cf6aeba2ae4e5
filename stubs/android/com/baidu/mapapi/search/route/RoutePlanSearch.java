// Stand-in for the Baidu search SDK's RoutePlanSearch: no route service is asked; the route found
// is one line with one step going straight from the from node's location to the to node's, its
// distance the great-circle one and its duration that distance at a speed per kind of travel.
// The result reaches the listener later, on the main thread. A node without a location gives a
// result with error RESULT_NOT_FOUND and no route line.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoutePlanSearch {

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private OnGetRoutePlanResultListener listener;
	private boolean destroyed;

	private RoutePlanSearch() {
	}

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	/** Stops answering; results not yet delivered are dropped. */
	public void destroy() {
		destroyed = true;
		listener = null;
		mainHandler.removeCallbacksAndMessages(null);
	}

	/** @return false when the option is null or this search was destroyed (no answer comes then) */
	public boolean drivingSearch(DrivingRoutePlanOption option) {
		if (option == null || destroyed) {
			return false;
		}
		DrivingRouteLine line = new DrivingRouteLine();
		final DrivingRouteResult result = fill(line, option.from, option.to, 10.0, "驾车前往终点")
				? new DrivingRouteResult(SearchResult.ERRORNO.NO_ERROR, Collections.singletonList(line))
				: new DrivingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
		return post(new Runnable() {
			@Override
			public void run() {
				listener.onGetDrivingRouteResult(result);
			}
		});
	}

	public boolean transitSearch(TransitRoutePlanOption option) {
		if (option == null || destroyed) {
			return false;
		}
		TransitRouteLine line = new TransitRouteLine();
		final TransitRouteResult result = fill(line, option.from, option.to, 6.0, "乘公交前往终点")
				? new TransitRouteResult(SearchResult.ERRORNO.NO_ERROR, Collections.singletonList(line))
				: new TransitRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
		return post(new Runnable() {
			@Override
			public void run() {
				listener.onGetTransitRouteResult(result);
			}
		});
	}

	public boolean walkingSearch(WalkingRoutePlanOption option) {
		if (option == null || destroyed) {
			return false;
		}
		WalkingRouteLine line = new WalkingRouteLine();
		final WalkingRouteResult result = fill(line, option.from, option.to, 1.2, "步行前往终点")
				? new WalkingRouteResult(SearchResult.ERRORNO.NO_ERROR, Collections.singletonList(line))
				: new WalkingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
		return post(new Runnable() {
			@Override
			public void run() {
				listener.onGetWalkingRouteResult(result);
			}
		});
	}

	public boolean bikingSearch(BikingRoutePlanOption option) {
		if (option == null || destroyed) {
			return false;
		}
		BikingRouteLine line = new BikingRouteLine();
		final BikingRouteResult result = fill(line, option.from, option.to, 4.0, "骑行前往终点")
				? new BikingRouteResult(SearchResult.ERRORNO.NO_ERROR, Collections.singletonList(line))
				: new BikingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
		return post(new Runnable() {
			@Override
			public void run() {
				listener.onGetBikingRouteResult(result);
			}
		});
	}

	private boolean post(final Runnable deliver) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null) {
					deliver.run();
				}
			}
		});
		return true;
	}

	/** Makes line the straight route between the nodes; false when a node has no location. */
	private static boolean fill(RouteLine line, PlanNode from, PlanNode to, double metresPerSecond,
			String instructions) {
		if (from == null || to == null || from.getLocation() == null || to.getLocation() == null) {
			return false;
		}
		LatLng a = from.getLocation();
		LatLng b = to.getLocation();
		int distance = (int) Math.round(distanceMetres(a, b));
		int duration = (int) Math.round(distance / metresPerSecond);
		RouteNode start = new RouteNode("起点", a);
		RouteNode end = new RouteNode("终点", b);

		RouteStep step = new RouteStep();
		step.setEntrance(start);
		step.setExit(end);
		List<LatLng> points = new ArrayList<LatLng>();
		points.add(a);
		points.add(b);
		step.setWayPoints(points);
		step.setInstructions(instructions);
		step.setDistance(distance);
		step.setDuration(duration);

		List<RouteStep> steps = new ArrayList<RouteStep>();
		steps.add(step);
		line.setStarting(start);
		line.setTerminal(end);
		line.setSteps(steps);
		line.setDistance(distance);
		line.setDuration(duration);
		return true;
	}

	private static double distanceMetres(LatLng a, LatLng b) {
		double lat1 = Math.toRadians(a.latitude);
		double lat2 = Math.toRadians(b.latitude);
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians(b.longitude - a.longitude);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
	}
}
