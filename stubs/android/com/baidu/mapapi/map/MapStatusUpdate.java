// Stand-in for the Baidu map SDK's MapStatusUpdate: a change to a map's status, made by MapStatusUpdateFactory.
package com.baidu.mapapi.map;

public abstract class MapStatusUpdate {

	MapStatusUpdate() {
	}

	/** The status after this change; viewWidth is the map view's width in pixels, 0 when unknown. */
	abstract MapStatus apply(MapStatus current, int viewWidth);
}
