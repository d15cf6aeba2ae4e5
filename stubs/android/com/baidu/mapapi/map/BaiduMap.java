// Stand-in for the Baidu map SDK's BaiduMap: nothing is drawn; the map keeps the overlays, the map
// status, the my-location data, the indoor switch and the listeners it is given, so that they can
// be read back (getOverlays, getMapStatus, getLocationData, getOnMarkerClickListener ...).
// What a renderer would report (an indoor building coming into view) is fed in with showIndoorBuilding.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	/** Hears marker taps; the route overlays implement it. */
	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	/** Hears the map entering (true, building) or leaving (false, null) an indoor building. */
	public interface OnBaseIndoorMapListener {
		void onBaseIndoorMapMode(boolean isIndoorMode, MapBaseIndoorMapInfo info);
	}

	private final MapView mapView;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private MapStatus mapStatus = new MapStatus(null, 12f, null);
	private boolean myLocationEnabled;
	private MyLocationData locationData;
	private boolean indoorEnabled;
	private MapBaseIndoorMapInfo indoorBuilding;
	private boolean indoorMode;
	/** the building last reported to the indoor listener */
	private MapBaseIndoorMapInfo lastReported;
	private OnMarkerClickListener markerClickListener;
	private OnBaseIndoorMapListener indoorMapListener;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	// ---- overlays

	/** Adds the overlay the options describe and returns it (a Marker for MarkerOptions, a Polyline for PolylineOptions). */
	public Overlay addOverlay(OverlayOptions options) {
		if (options == null) {
			throw new IllegalArgumentException("options is null");
		}
		Overlay overlay = options.createOverlay();
		overlay.map = this;
		overlays.add(overlay);
		return overlay;
	}

	/** Removes every overlay. */
	public void clear() {
		for (Overlay overlay : overlays) {
			overlay.map = null;
		}
		overlays.clear();
	}

	/** The overlays on the map now, in the order they were added (a copy). */
	public List<Overlay> getOverlays() {
		return new ArrayList<Overlay>(overlays);
	}

	void removeOverlay(Overlay overlay) {
		overlays.remove(overlay);
		overlay.map = null;
	}

	// ---- map status

	/** Applies the update at once (there is no animation). */
	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update != null) {
			mapStatus = update.apply(mapStatus, mapView != null ? mapView.getWidth() : 0);
		}
	}

	public MapStatus getMapStatus() {
		return mapStatus;
	}

	// ---- my location layer

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setMyLocationData(MyLocationData data) {
		locationData = data;
	}

	/** The last MyLocationData given, or null. */
	public MyLocationData getLocationData() {
		return locationData;
	}

	// ---- listeners

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public OnMarkerClickListener getOnMarkerClickListener() {
		return markerClickListener;
	}

	public void setOnBaseIndoorMapListener(OnBaseIndoorMapListener listener) {
		indoorMapListener = listener;
	}

	// ---- indoor maps

	public void setIndoorEnable(boolean enabled) {
		indoorEnabled = enabled;
		updateIndoorMode();
	}

	public boolean isIndoorEnabled() {
		return indoorEnabled;
	}

	/**
	 * What a renderer would report: the building now in view that has an indoor map (null: none).
	 * While indoor maps are enabled the listener hears (true, info) when a building comes into view
	 * and (false, null) when it goes; switching indoor maps off or on reports the same way.
	 */
	public void showIndoorBuilding(MapBaseIndoorMapInfo info) {
		indoorBuilding = info;
		updateIndoorMode();
	}

	/** The indoor building shown now, or null when the map is not in indoor mode. */
	public MapBaseIndoorMapInfo getBaseIndoorMapInfo() {
		return indoorMode ? indoorBuilding : null;
	}

	/**
	 * Shows floor {@code floor} of the building {@code indoorId}; true when that building is shown
	 * now and has that floor (its current floor then changes), false otherwise.
	 */
	public boolean switchBaseIndoorMapFloor(String floor, String indoorId) {
		MapBaseIndoorMapInfo info = getBaseIndoorMapInfo();
		if (info == null || floor == null || indoorId == null || !indoorId.equals(info.getID())
				|| !info.getFloors().contains(floor)) {
			return false;
		}
		info.curFloor = floor;
		return true;
	}

	private void updateIndoorMode() {
		boolean mode = indoorEnabled && indoorBuilding != null;
		MapBaseIndoorMapInfo shown = mode ? indoorBuilding : null;
		boolean changed = mode != indoorMode || (mode && shown != lastReported);
		indoorMode = mode;
		if (changed) {
			lastReported = shown;
			if (indoorMapListener != null) {
				indoorMapListener.onBaseIndoorMapMode(mode, shown);
			}
		}
	}
}
