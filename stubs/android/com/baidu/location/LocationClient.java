// Stand-in for the Baidu location SDK's LocationClient: it reports the position that Android's
// android.location.LocationManager has: the newest getLastKnownLocation over its providers
// (GPS -> BDLocation.LOC_TYPE_GPS, others -> LOC_TYPE_NETWORK; none, or no permission ->
// LOC_TYPE_NONE with no coordinates). Reports reach the registered listeners on the main thread,
// posted by start() and requestLocation() (and every scan span when the option sets one >= 1000 ms),
// and only while the client is started. Under Robolectric the position is set with
// shadowOf(locationManager).setLastKnownLocation(provider, location) or simulateLocation(location).
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.geocode.GeoCoder;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable fixTask = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			report(readLocation());
			if (option.scanSpan >= 1000) {
				mainHandler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
		Context app = context.getApplicationContext();
		this.context = app != null ? app : context;
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option != null ? option : new LocationClientOption();
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/** Starts the client and posts a report. */
	public void start() {
		started = true;
		scheduleFix();
	}

	/** Stops the client; reports not yet delivered are dropped. */
	public void stop() {
		started = false;
		mainHandler.removeCallbacks(fixTask);
	}

	public boolean isStarted() {
		return started;
	}

	/** Posts a report; 0 when one is posted, 1 when the client is not started (nothing happens then). */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		scheduleFix();
		return 0;
	}

	private void scheduleFix() {
		mainHandler.removeCallbacks(fixTask);
		mainHandler.post(fixTask);
	}

	private BDLocation readLocation() {
		BDLocation result = new BDLocation();
		result.setLocType(BDLocation.LOC_TYPE_NONE);
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (manager == null) {
			return result;
		}
		Location best = null;
		List<String> providers;
		try {
			providers = manager.getAllProviders();
		} catch (RuntimeException e) {
			return result;
		}
		for (String provider : providers) {
			if (!option.openGps && LocationManager.GPS_PROVIDER.equals(provider)) {
				continue;
			}
			try {
				Location location = manager.getLastKnownLocation(provider);
				if (location != null && (best == null || location.getTime() > best.getTime())) {
					best = location;
				}
			} catch (SecurityException e) {
				// no permission for this provider: it is skipped
			} catch (IllegalArgumentException e) {
				// unknown provider
			}
		}
		if (best != null) {
			result.setLatitude(best.getLatitude());
			result.setLongitude(best.getLongitude());
			result.setRadius(best.hasAccuracy() ? best.getAccuracy() : 0f);
			result.setLocType(LocationManager.GPS_PROVIDER.equals(best.getProvider()) ? BDLocation.LOC_TYPE_GPS
					: BDLocation.LOC_TYPE_NETWORK);
		}
		return result;
	}

	private void report(final BDLocation location) {
		if (option.needAddress && location.hasFix() && Geocoder.isPresent()) {
			final Geocoder geocoder = GeoCoder.getAndroidGeocoder(context);
			Thread worker = new Thread(new Runnable() {
				@Override
				public void run() {
					lookUpAddress(geocoder, location);
				}
			}, "LocationClient");
			worker.setDaemon(true);
			worker.start();
		} else {
			deliver(location);
		}
	}

	@SuppressWarnings("deprecation")
	private void lookUpAddress(Geocoder geocoder, final BDLocation location) {
		try {
			if (Build.VERSION.SDK_INT >= 33) {
				geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1,
						new Geocoder.GeocodeListener() {
							@Override
							public void onGeocode(List<Address> addresses) {
								setAddress(location, addresses);
								postDelivery(location);
							}

							@Override
							public void onError(String errorMessage) {
								postDelivery(location);
							}
						});
				return;
			}
			setAddress(location, geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1));
		} catch (Exception e) {
			// the fix is reported without an address
		}
		postDelivery(location);
	}

	private static void setAddress(BDLocation location, List<Address> addresses) {
		if (addresses != null && !addresses.isEmpty() && addresses.get(0) != null) {
			Address address = addresses.get(0);
			if (address.getMaxAddressLineIndex() >= 0) {
				location.setAddress(address.getAddressLine(0));
			}
			location.setCity(address.getLocality());
		}
	}

	private void postDelivery(final BDLocation location) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				deliver(location);
			}
		});
	}

	private void deliver(BDLocation location) {
		if (!started) {
			return;
		}
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(location);
		}
	}
}
