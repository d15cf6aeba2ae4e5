// Stand-in for the Baidu search SDK's RoutePlanSearch: no route service is asked; the route found
// is one line with one step going straight from the from node's location to the to node's.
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
		final DrivingRouteResult result = fill(line, option.from, option.to)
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
		final TransitRouteResult result = fill(line, option.from, option.to)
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
		final WalkingRouteResult result = fill(line, option.from, option.to)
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
		final BikingRouteResult result = fill(line, option.from, option.to)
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
	private static boolean fill(RouteLine line, PlanNode from, PlanNode to) {
		if (from == null || to == null || from.getLocation() == null || to.getLocation() == null) {
			return false;
		}
		LatLng a = from.getLocation();
		LatLng b = to.getLocation();
		RouteNode start = new RouteNode("起点", a);
		RouteNode end = new RouteNode("终点", b);

		RouteStep step = new RouteStep();
		List<LatLng> points = new ArrayList<LatLng>();
		points.add(a);
		points.add(b);
		step.setWayPoints(points);

		List<RouteStep> steps = new ArrayList<RouteStep>();
		steps.add(step);
		line.setStarting(start);
		line.setTerminal(end);
		line.setSteps(steps);
		return true;
	}
}
