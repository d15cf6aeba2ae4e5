// Stand-in for the Baidu search SDK's GeoCodeResult: where an address lies, or an error.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {

	private final LatLng location;
	private final String address;

	public GeoCodeResult(ERRORNO error, LatLng location, String address) {
		super(error);
		this.location = location;
		this.address = address;
	}

	/** The address's location; null when error is not NO_ERROR. */
	public LatLng getLocation() {
		return location;
	}

	/** The address found (its first line), else the text looked up. */
	public String getAddress() {
		return address;
	}
}
