// Stand-in for the Baidu search SDK's RouteLine: a route from a start node to an end node through steps.
package com.baidu.mapapi.search.core;

import java.util.ArrayList;
import java.util.List;

public class RouteLine {

	private RouteNode starting;
	private RouteNode terminal;
	private List<RouteStep> steps = new ArrayList<RouteStep>();

	public RouteNode getStarting() {
		return starting;
	}

	public void setStarting(RouteNode starting) {
		this.starting = starting;
	}

	public RouteNode getTerminal() {
		return terminal;
	}

	public void setTerminal(RouteNode terminal) {
		this.terminal = terminal;
	}

	public List<RouteStep> getAllStep() {
		return steps;
	}

	public void setSteps(List<RouteStep> steps) {
		this.steps = steps != null ? steps : new ArrayList<RouteStep>();
	}

}
