/*
 * Searches Baidu routes between two plan nodes and hands back the first route found. searchPath
 * chooses the search by type code (0 driving, 1 transit, 2 walking, 3 cycling). The SDK then calls
 * one of the four result methods, and each passes its lines and the same code to result(). A
 * failed or empty result shows a toast; otherwise the first line goes to the OnResultPath
 * listener, if one is set.
 */
package com.pellevo.map.path;

import android.content.Context;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.common.utile.ToastUtils;

import java.util.List;

/**
 * 路线搜索：0驾车 1公交 2步行 3骑行，失败时提示
 */
public class PathSearch implements OnGetRoutePlanResultListener {

	private RoutePlanSearch search;
	private OnResultPath onResultPath;

	public PathSearch(Context context) {
		search = RoutePlanSearch.newInstance();
		// This object receives every result from its own search instance.
		search.setOnGetRoutePlanResultListener(this);
	}

	public void setOnResultPath(OnResultPath onResultPath) {
		this.onResultPath = onResultPath;
	}

	public void searchPath(int type, PlanNode from, PlanNode to) {
		// Any other type code starts no search and produces no callback.
		switch (type) {
		case 0:
			search.drivingSearch(new DrivingRoutePlanOption().from(from).to(to));
			break;
		case 1:
			search.transitSearch(new TransitRoutePlanOption().from(from).to(to));
			break;
		case 2:
			search.walkingSearch(new WalkingRoutePlanOption().from(from).to(to));
			break;
		case 3:
			search.bikingSearch(new BikingRoutePlanOption().from(from).to(to));
			break;
		}
	}

	private void result(SearchResult result, List<? extends RouteLine> lines, int type) {
		// Error results and empty route lists show the same toast, and the listener is not told
		// about failures.
		if (result.error != SearchResult.ERRORNO.NO_ERROR || lines.isEmpty()) {
			ToastUtils.showToast("抱歉，未找到路线");
		} else if (onResultPath != null) {
			// Only the first line is passed; type lets the caller pick the matching overlay.
			onResultPath.onResultPath(lines.get(0), type);
		}
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		result(result, result.getRouteLines(), 0);
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
		result(result, result.getRouteLines(), 1);
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		result(result, result.getRouteLines(), 2);
	}

	@Override
	public void onGetBikingRouteResult(BikingRouteResult result) {
		result(result, result.getRouteLines(), 3);
	}

	/** 路线结果：type与searchPath的类型相同 */
	public interface OnResultPath {
		void onResultPath(RouteLine routeLine, int type);
	}
}
