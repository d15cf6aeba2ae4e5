/*
 * Drives MainActivity under Robolectric across its three pages (home, news and me), checking that
 * taps start the expected activities or show toasts, and that the news lists load, page and
 * recover. The main helper opens the activity on a chosen page, cell finds home grid entries, and
 * rows counts list items without footers. Started intents are read with nextStarted, and
 * asynchronous loads are awaited with waitFor, both from the ServerTest base.
 */
package com.pellevo.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.constants.Constants;
import com.pellevo.ServerTest;
import com.pellevo.activity.MainActivity;
import com.pellevo.activity.ParameterActivity;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.activity.hospital.LocationActivity;
import com.pellevo.activity.hospital.WebActivity;
import com.pellevo.adapter.ViewPagesAdapter;
import com.pellevo.pager.MessagePager;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.mellezo.ddyshz.tlzyy.R;

public class MainPagesTest extends ServerTest {

	/**
	 * Switches page without smooth scrolling, then idles the main looper so work posted by the
	 * page switch runs before the test reads views.
	 */
	private static MainActivity main(int page) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(page, false);
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** A home grid cell: the rows under the ScrollView's LinearLayout hold cells with ids 0..5. */
	private static View cell(MainActivity main, int id) {
		// The column is the parent of the ad pager's container, and only its last three children
		// are scanned as grid rows. An id found in none of them gives null, and a later
		// performClick on it throws.
		ViewGroup column = (ViewGroup) ((ViewGroup) main.findViewById(R.id.hend_vp_rl).getParent());
		for (int i = column.getChildCount() - 3; i < column.getChildCount(); i++) {
			View cell = column.getChildAt(i).findViewById(id);
			if (cell != null) {
				return cell;
			}
		}
		return null;
	}

	private static int rows(ListView list) {
		// Footer views, such as a loading row, are counted by getCount. For example, 11 entries
		// with one footer give 10.
		return list.getCount() - list.getFooterViewsCount();
	}

	private static String startedClass() {
		Intent it = nextStarted();
		// Returns null when no activity was started, so callers can assert on it without a
		// NullPointerException.
		return it == null ? null : it.getComponent().getClassName();
	}

	@Test
	public void homeShowsTheServersAdsAndItsEntriesDoWhatTheyShould() {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = c.get();
		final ViewPager ads = (ViewPager) main.findViewById(R.id.hend_vp);
		// Waits for the three server ads. The indicator row then holds one dot per ad.
		waitFor(() -> ads.getAdapter().getCount() == 3);
		assertEquals(3, ((LinearLayout) main.findViewById(R.id.home_circle_ll)).getChildCount());
		assertTrue(((TextView) main.findViewById(R.id.home_registration_tv).findViewById(R.id.home_item_name_tv)).getText().toString().startsWith("预约挂号"));
		main.findViewById(R.id.home_registration_tv).performClick();
		// The toast is posted, so the looper must idle before ShadowToast can see it.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("敬请期待!", ShadowToast.getTextOfLatestToast());
		main.findViewById(R.id.home_alert_tv).performClick();
		assertEquals(LoginActivity.class.getName(), startedClass());
		cell(main, 0).performClick();
		Intent web = nextStarted();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("就医指南", web.getStringExtra("str1"));
		cell(main, 4).performClick();
		Intent asked = nextStarted();
		// Without location permission, the cell requests permission instead of opening a screen.
		// Afterwards, no intent or one without a component is accepted.
		assertTrue(asked == null || asked.getComponent() == null);
		assertTrue(shadowOf(main).getLastRequestedPermission().requestCode >= 0);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
		cell(main, 4).performClick();
		assertEquals(LocationActivity.class.getName(), startedClass());
		c.destroy();
		// After destroy, seven more seconds of looper time must leave the ad pager on the same
		// item, so its auto-advance stops with the activity.
		int shown = ads.getCurrentItem();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
		assertEquals(shown, ads.getCurrentItem());
	}

	@Test
	public void newsListsForumsHotFirstAndPagesAndRetriesAfterAFailure() {
		String service = Constants.SEARVICE;
		// Points requests at a closed local port so the first load fails and shows the reload
		// view. The URL is restored before the retry tap so that the retry reaches the working
		// server.
		Constants.SEARVICE = "http://127.0.0.1:1/app";
		MainActivity main = main(1);
		final View retry = main.findViewById(R.id.inner_reload);
		waitFor(() -> retry.isShown());
		Constants.SEARVICE = service;
		main.findViewById(R.id.failure_iv).performClick();
		final View tabs = main.findViewById(R.id.pager_indicator);
		waitFor(() -> tabs.getVisibility() == View.VISIBLE);
		ViewPager forums = (ViewPager) main.findViewById(R.id.pager_view);
		assertEquals("热点", forums.getAdapter().getPageTitle(0));
		assertEquals(4, forums.getAdapter().getCount());
		forums.setCurrentItem(1, false);
		// Index 1 in basePagers is the pager for the tab just selected.
		MessagePager news = (MessagePager) ((ViewPagesAdapter) forums.getAdapter()).basePagers.get(1);
		final ListView list = (ListView) news.getView().findViewById(R.id.list_lv);
		// The first page has 10 rows. The load-more call adds 2, giving 12, and refresh goes back
		// to the first 10.
		waitFor(() -> rows(list) == 10);
		assertEquals("我院召开年度工作会议。详情请咨询医院服务台。", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.message_content_tv)).getText().toString());
		news.OnRenovationStart();
		waitFor(() -> rows(list) == 12);
		news.onRefresh();
		waitFor(() -> rows(list) == 10);
	}

	@Test
	public void meLoggedOutShowsLoginAndTheDeveloperRowsWork() {
		MainActivity main = main(2);
		assertTrue(main.findViewById(R.id.setting_my_login_layout).isShown());
		main.findViewById(R.id.my_order_rl).performClick();
		assertEquals(LoginActivity.class.getName(), startedClass());
		main.findViewById(R.id.cut_net_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Constants.SEARVICE, ShadowToast.getTextOfLatestToast());
		main.findViewById(R.id.cut_show_parameter_btn).performClick();
		Intent it = nextStarted();
		assertEquals(ParameterActivity.class.getName(), it.getComponent().getClassName());
		// Built with the captured intent so the activity sees the extras the me page put in it.
		ParameterActivity parameters = Robolectric.buildActivity(ParameterActivity.class, it).setup().get();
		String text = ((TextView) parameters.findViewById(R.id.tv)).getText().toString();
		assertTrue(text.contains("请求url:" + Constants.SEARVICE));
		assertTrue(text.contains("请求api:" + Constants.SEARVICE_API));
		assertTrue(text.contains("包名:cn.mellezo.ddyshz.tlzyy"));
		assertTrue(text.contains("hostId:33010047"));
		assertNotNull(main);
	}
}
