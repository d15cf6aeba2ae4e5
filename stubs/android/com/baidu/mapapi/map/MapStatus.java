// Stand-in for the Baidu map SDK's MapStatus: the centre and zoom a map is set to (and the bounds
// when it was fitted to some).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatus {

	/** Centre; null until something set it. */
	public final LatLng target;
	/** Zoom level, 3 to 21. */
	public final float zoom;
	/** The bounds the map was last fitted to with newLatLngBounds, else null. */
	public final LatLngBounds bound;

	MapStatus(LatLng target, float zoom, LatLngBounds bound) {
		this.target = target;
		this.zoom = Math.max(3f, Math.min(21f, zoom));
		this.bound = bound;
	}

	@Override
	public String toString() {
		return "MapStatus(target=" + target + ", zoom=" + zoom + ", bound=" + bound + ")";
	}

	public static final class Builder {
		private LatLng target;
		private float zoom = 12f;

		public Builder target(LatLng target) {
			this.target = target;
			return this;
		}

		public Builder zoom(float zoom) {
			this.zoom = zoom;
			return this;
		}

		public MapStatus build() {
			return new MapStatus(target, zoom, null);
		}
	}
}
