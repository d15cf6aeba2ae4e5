/*
 * Robolectric tests of hospital navigation, from the home grid cell to the Baidu map screen.
 * `world` prepares the device: the location permission, an optional simulated GPS fix at ME, a
 * geocoder that returns HOSPITAL or nothing, and a cleared HospitalLocationUtile singleton as in a
 * new process. `openMap` then clicks the home cell and builds LocationActivity from the intent
 * that the click started. The tests read the map's state through BaiduMap getters: its centre,
 * zoom, overlays, marker-click listener and indoor mode.
 */
package com.pellevo.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapBaseIndoorMapInfo;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.common.constants.ClientInfo;
import com.pellevo.ServerTest;
import com.pellevo.activity.MainActivity;
import com.pellevo.activity.hospital.LocationActivity;
import com.pellevo.map.overlayutil.BikingRouteOverlay;
import com.pellevo.map.overlayutil.DrivingRouteOverlay;
import com.pellevo.map.overlayutil.TransitRouteOverlay;
import com.pellevo.map.overlayutil.WalkingRouteOverlay;
import com.pellevo.utile.HospitalLocationUtile;
import com.pellevo.view.tabview.TabLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.mellezo.ddyshz.tlzyy.R;

public class NavigationTest extends ServerTest {
	/**
	 * Fixed coordinates, so the route ends and markers can be compared with `assertEquals`.
	 */
	private static final LatLng ME = new LatLng(30.27, 120.15);
	private static final LatLng HOSPITAL = new LatLng(30.25, 120.20);

	/** The host: location permission, my position (or none), a geocoder that finds the hospital (or nothing); the app as a fresh install starts it. */
	private static void world(boolean permission, boolean position, boolean found) {
		Application app = RuntimeEnvironment.getApplication();
		if (permission) {
			// The permission is granted only when asked for. Without it, the home cell requests
			// the permission instead of opening the map.
			shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
		}
		if (position) {
			locate();
		}
		Address a = new Address(Locale.CHINA);
		a.setLatitude(HOSPITAL.latitude);
		a.setLongitude(HOSPITAL.longitude);
		// The shadow geocoder answers every lookup with this list, so an empty list stands for the
		// hospital address not being found.
		shadowOf(GeoCoder.getAndroidGeocoder(app)).setFromLocation(found ? Arrays.asList(a) : new ArrayList<Address>());
		// a new process: no hospital position yet; the app holds its fallback hospital (only the id)
		ReflectionHelpers.setStaticField(HospitalLocationUtile.class, "instance", null);
	}

	private static void locate() {
		// A GPS fix timestamped now, with 20 m accuracy, delivered to whatever location listeners
		// are registered at the moment it is simulated.
		Location l = new Location(android.location.LocationManager.GPS_PROVIDER);
		l.setLatitude(ME.latitude);
		l.setLongitude(ME.longitude);
		l.setAccuracy(20);
		l.setTime(System.currentTimeMillis());
		shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
	}

	private static void click(View v) {
		// Clicks often post work to the main looper, so it is drained before any assertion.
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The home grid cell whose title starts with the text. */
	private static View cell(View v, String title) {
		// A depth-first search for the first TextView whose text starts with `title`, which then
		// climbs to the enclosing view with id 4. The match must sit inside such a view, because
		// the climb stops only there.
		if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(title)) {
			while (v.getId() != 4) {
				v = (View) v.getParent();
			}
			return v;
		}
		// The loop condition also stops at leaf views that are not ViewGroups. A `null` result
		// means no view in the subtree matched.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = cell(((ViewGroup) v).getChildAt(i), title);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static MainActivity clickNavigation() {
		// Each call builds a new MainActivity, so the click always starts from a home screen that
		// was just set up.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(cell(main.getWindow().getDecorView(), "医院导航"));
		return main;
	}

	private static ActivityController<LocationActivity> openMap() {
		clickNavigation();
		// Building LocationActivity from the started intent passes it any extras that the home
		// screen put there.
		return Robolectric.buildActivity(LocationActivity.class, nextStarted()).setup();
	}

	private static BaiduMap map(Activity a) {
		return ((MapView) a.findViewById(R.id.bmapView)).getMap();
	}

	@Test
	public void navigationCentresOnMeAndDrawsEachRouteToTheHospital() {
		world(true, true, true);
		LocationActivity a = openMap().get();
		final BaiduMap map = map(a);
		// Routes need both ends, so the test waits until the map has my location and the hospital
		// position has been resolved.
		waitFor(() -> map.getLocationData() != null && HospitalLocationUtile.getInstance().getHospitalLocation() != null);
		// Once located, the map centres on my position at zoom 18.
		assertEquals(ME, map.getMapStatus().target);
		assertEquals(18f, map.getMapStatus().zoom, 0);
		int[] buttons = { R.id.drive, R.id.transit, R.id.walk, R.id.bike };
		final Class<?>[] overlays = { DrivingRouteOverlay.class, TransitRouteOverlay.class, WalkingRouteOverlay.class, BikingRouteOverlay.class };
		// The two arrays run in parallel: button i must draw a route overlay of class i.
		for (int i = 0; i < 4; i++) {
			final Class<?> kind = overlays[i];
			click(a.findViewById(buttons[i]));
			// The route overlay registers itself as the marker-click listener and draws three
			// overlays: the polyline first and a marker at the hospital last. The polyline must
			// run from ME to HOSPITAL, and the map bounds are widened to contain both.
			waitFor(() -> kind.isInstance(map.getOnMarkerClickListener()) && map.getOverlays().size() == 3);
			List<Overlay> drawn = map.getOverlays();
			List<LatLng> line = ((Polyline) drawn.get(0)).getPoints();
			assertEquals(Arrays.asList(ME, HOSPITAL), Arrays.asList(line.get(0), line.get(line.size() - 1)));
			assertEquals(HOSPITAL, ((Marker) drawn.get(2)).getPosition());
			assertTrue(map.getOnMarkerClickListener().onMarkerClick((Marker) drawn.get(1)));
			assertTrue(map.getMapStatus().bound.contains(ME) && map.getMapStatus().bound.contains(HOSPITAL));
		}
	}

	@Test
	public void floorsShowTheHospitalMarkerSwitchIndoorAndFloors() {
		world(true, true, true);
		LocationActivity a = openMap().get();
		BaiduMap map = map(a);
		waitFor(() -> HospitalLocationUtile.getInstance().getHospitalLocation() != null);
		// The second tab hides the route buttons and shows a single marker at the hospital with
		// the `icon_marka` icon, at zoom 20.
		click(((TabLinearLayout) a.findViewById(R.id.tab)).getChildAt(1));
		assertEquals(View.GONE, a.findViewById(R.id.path_type_ll).getVisibility());
		Marker marker = (Marker) map.getOverlays().get(0);
		assertEquals(HOSPITAL, marker.getPosition());
		assertEquals(R.drawable.icon_marka, marker.getIcon().getResourceId());
		assertEquals(20f, map.getMapStatus().zoom, 0);
		Button indoor = (Button) a.findViewById(R.id.isIndoor);
		// The indoor button toggles both its own label and the map's indoor mode.
		click(indoor);
		assertEquals("查看室外图 true", indoor.getText() + " " + map.isIndoorEnabled());
		MapBaseIndoorMapInfo building = new MapBaseIndoorMapInfo("b1", "F1", new ArrayList<String>(Arrays.asList("F1", "F2", "B1")));
		// When a building with three floors is shown, the floor strip appears with one row per
		// floor. Clicking row 1 makes F2 the current floor and marks that row as selected.
		map.showIndoorBuilding(building);
		ListView strip = (ListView) a.findViewById(R.id.strip_lv);
		assertEquals(View.VISIBLE, strip.getVisibility());
		assertEquals(3, strip.getAdapter().getCount());
		strip.performItemClick(null, 1, 1);
		assertEquals("F2", building.getCurFloor());
		assertTrue(strip.getAdapter().getView(1, null, strip).isSelected());
		// Switching back to the outdoor view hides the strip as INVISIBLE, not GONE.
		click(indoor);
		assertEquals("查看室内图", indoor.getText().toString());
		assertEquals(View.INVISIBLE, strip.getVisibility());
	}

	@Test
	public void homeCellAsksForThePermissionAndNeedsANetwork() {
		// Without the permission, the click starts only the permission request: the next started
		// intent is that request, and nothing follows it.
		world(false, false, true);
		MainActivity main = clickNavigation();
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
		assertNull(nextStarted());
		assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
				.contains(Manifest.permission.ACCESS_COARSE_LOCATION));
		// A network type of 0 makes the home cell show a toast instead of navigating. The
		// ClientInfo singleton is shared across tests, so the original value is restored in
		// `finally`.
		int network = ClientInfo.getInstance().networkType;
		ClientInfo.getInstance().networkType = 0;
		try {
			click(cell(main.getWindow().getDecorView(), "医院导航"));
			assertEquals("请打开网络", ShadowToast.getTextOfLatestToast());
		} finally {
			ClientInfo.getInstance().networkType = network;
		}
	}

	@Test
	public void firstTabAfterViewsNoPositionLocatesAgainAndUnresolvedHospitalToasts() {
		// There is no position at first, so the first map screen is destroyed while the hospital
		// is still being resolved.
		world(true, false, true);
		openMap().destroy(); // left before the hospital is found: its pending first-tab click must not replay
		// The lookup still completes, and no toast may appear from the destroyed screen.
		waitFor(() -> HospitalLocationUtile.getInstance().getHospitalLocation() != null);
		assertNull(ShadowToast.getTextOfLatestToast());
		LocationActivity a = openMap().get();
		BaiduMap map = map(a);
		// The map opens on the first tab, with the route buttons shown and the indoor button gone.
		assertEquals(0, ((TabLinearLayout) a.findViewById(R.id.tab)).getSelectIndex());
		assertEquals(View.VISIBLE, a.findViewById(R.id.path_type_ll).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.isIndoor).getVisibility());
		// A route request without a position shows a toast and locates again. After `locate()`,
		// the same button draws a walking route.
		a.findViewById(R.id.walk).performClick();
		assertEquals("没有获取到位置信息，重新定位..", ShadowToast.getTextOfLatestToast());
		locate();
		waitFor(() -> map.getLocationData() != null);
		click(a.findViewById(R.id.walk));
		waitFor(() -> map.getOnMarkerClickListener() instanceof WalkingRouteOverlay);

		// This world has a position but no geocoder result, so opening the map shows the not-found
		// toast on its own.
		world(true, true, false);
		LocationActivity other = openMap().get();
		waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("没有找到医院位置"));
		// The toast is reset so that the next wait sees only the toast from the drive click, which
		// includes the hospital address. No overlays are drawn.
		ShadowToast.reset();
		click(other.findViewById(R.id.drive));
		waitFor(() -> "没有找到医院位置：浙江省杭州市城东区健康路100号".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(map(other).getOverlays().isEmpty());
	}
}
