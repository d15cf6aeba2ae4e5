// Stand-in for the Baidu search SDK's OnGetGeoCoderResultListener: hears the result of GeoCoder.geocode.
// (Only forward geocoding is offered.)
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {

	void onGetGeoCodeResult(GeoCodeResult result);
}
