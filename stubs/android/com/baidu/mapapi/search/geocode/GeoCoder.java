// Stand-in for the Baidu search SDK's GeoCoder: geocode() hands the city followed by the address to
// Android's android.location.Geocoder (getFromLocationName) off the main thread and answers on the
// main thread: the first address with coordinates, else RESULT_NOT_FOUND (NETWORK_ERROR when
// there is no geocoder, SDKInitializer.initialize was not called, or the lookup failed).
// All lookups go through one android Geocoder per application, getAndroidGeocoder(context); under
// Robolectric its results are set with shadowOf(GeoCoder.getAndroidGeocoder(app)).setFromLocation(list).
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class GeoCoder {

	private static Context geocoderContext;
	private static Geocoder androidGeocoder;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private OnGetGeoCoderResultListener listener;
	private volatile boolean destroyed;

	private GeoCoder() {
	}

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	/**
	 * The android Geocoder every lookup of this application uses (made anew when the application
	 * context changes).
	 */
	public static synchronized Geocoder getAndroidGeocoder(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		if (androidGeocoder == null || geocoderContext != app) {
			geocoderContext = app;
			androidGeocoder = new Geocoder(app);
		}
		return androidGeocoder;
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	/** Stops answering; results not yet delivered are dropped. */
	public void destroy() {
		destroyed = true;
		listener = null;
		mainHandler.removeCallbacksAndMessages(null);
	}

	/** @return false when the option is null or this coder was destroyed (no answer comes then) */
	public boolean geocode(GeoCodeOption option) {
		if (option == null || destroyed) {
			return false;
		}
		final String name = (option.city != null ? option.city : "") + (option.address != null ? option.address : "");
		Context context = SDKInitializer.getContext();
		if (name.trim().length() == 0) {
			answer(new GeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, name));
			return true;
		}
		if (context == null || !Geocoder.isPresent()) {
			answer(new GeoCodeResult(SearchResult.ERRORNO.NETWORK_ERROR, null, name));
			return true;
		}
		final Geocoder geocoder = getAndroidGeocoder(context);
		Thread worker = new Thread(new Runnable() {
			@Override
			public void run() {
				lookUp(geocoder, name);
			}
		}, "GeoCoder");
		worker.setDaemon(true);
		worker.start();
		return true;
	}

	@SuppressWarnings("deprecation")
	private void lookUp(Geocoder geocoder, final String name) {
		try {
			if (Build.VERSION.SDK_INT >= 33) {
				geocoder.getFromLocationName(name, 5, new Geocoder.GeocodeListener() {
					@Override
					public void onGeocode(List<Address> addresses) {
						answer(toResult(addresses, name));
					}

					@Override
					public void onError(String errorMessage) {
						answer(new GeoCodeResult(SearchResult.ERRORNO.NETWORK_ERROR, null, name));
					}
				});
			} else {
				answer(toResult(geocoder.getFromLocationName(name, 5), name));
			}
		} catch (Exception e) {
			answer(new GeoCodeResult(SearchResult.ERRORNO.NETWORK_ERROR, null, name));
		}
	}

	private static GeoCodeResult toResult(List<Address> addresses, String name) {
		if (addresses != null) {
			for (Address address : addresses) {
				if (address != null && address.hasLatitude() && address.hasLongitude()) {
					String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
					return new GeoCodeResult(SearchResult.ERRORNO.NO_ERROR,
							new LatLng(address.getLatitude(), address.getLongitude()), line != null ? line : name);
				}
			}
		}
		return new GeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, name);
	}

	private void answer(final GeoCodeResult result) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				OnGetGeoCoderResultListener l = listener;
				if (!destroyed && l != null) {
					l.onGetGeoCodeResult(result);
				}
			}
		});
	}
}
