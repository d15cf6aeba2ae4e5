// Stand-in for the Baidu map SDK's MapStatusUpdateFactory: centre, zoom, whole status, or fit to bounds.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {

	private MapStatusUpdateFactory() {
	}

	public static MapStatusUpdate newMapStatus(final MapStatus status) {
		return new MapStatusUpdate() {
			@Override
			MapStatus apply(MapStatus current, int viewWidth) {
				return status != null ? status : current;
			}
		};
	}

	/** Centres on the bounds and zooms so that they fit the map view's width (1080 px when not laid out). */
	public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds) {
		return new MapStatusUpdate() {
			@Override
			MapStatus apply(MapStatus current, int viewWidth) {
				if (bounds == null) {
					return current;
				}
				double width = viewWidth > 0 ? viewWidth : 1080;
				double span = Math.max(bounds.northeast.longitude - bounds.southwest.longitude,
						bounds.northeast.latitude - bounds.southwest.latitude);
				float zoom = 21f;
				if (span > 0) {
					// A 256 px tile holds the whole 360 degrees at zoom 0; keep some margin.
					zoom = (float) Math.floor(Math.log(width * 0.8 * 360 / (256 * span)) / Math.log(2));
				}
				return new MapStatus(bounds.getCenter(), zoom, bounds);
			}
		};
	}
}
