/*
 * Follows app startup under Robolectric. The splash leads to the guide on a first run, and to
 * MainActivity once the guide's button has stored its flag. The tests also check the main screen's
 * tabs, its press-back-twice exit, and whether an update dialog appears for the version
 * UpdateService reports.
 */
package com.pellevo.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.common.utile.DataSave;
import com.pellevo.ServerTest;
import com.pellevo.activity.MainActivity;
import com.pellevo.activity.start.GuideActivity;
import com.pellevo.activity.start.WelcomeActiviy;
import com.pellevo.dialog.NormalDialog;

import cn.bmob.update.UpdateService;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.mellezo.ddyshz.tlzyy.R;

public class StartTest extends ServerTest {

	/**
	 * Builds the splash and advances three seconds so its delayed start fires. It returns the
	 * class of the next started activity and throws if none was started.
	 */
	private static String afterSplash() {
		Robolectric.buildActivity(WelcomeActiviy.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return nextStarted().getComponent().getClassName();
	}

	@Test
	public void firstRunShowsTheGuideThenTheMainScreenAndLaterStartsSkipIt() {
		assertEquals(GuideActivity.class.getName(), afterSplash());
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		ViewPager pages = (ViewPager) guide.findViewById(R.id.guide_page);
		assertEquals(4, pages.getAdapter().getCount());
		// Page index 3 is the last of the four, where the start button sits.
		pages.setCurrentItem(3, false);
		shadowOf(Looper.getMainLooper()).idle();
		guide.findViewById(R.id.startMainActivity_btn).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
		// This stored "false" is what makes the second splash skip the guide.
		assertEquals("false", DataSave.readData(DataSave.SHAREDPREFERENCES_NAME));
		assertEquals(MainActivity.class.getName(), afterSplash());
	}

	@Test
	public void mainScreenSwitchesPagesByTabAndBackTwiceLeaves() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		ViewGroup tabs = (ViewGroup) main.findViewById(R.id.indicator);
		assertEquals(3, pager.getAdapter().getCount());
		assertFalse(main.findViewById(R.id.bar_title_tv).isShown());
		((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, pager.getCurrentItem());
		assertTrue(main.findViewById(R.id.bar_title_tv).isShown());
		pager.setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(main.findViewById(R.id.bar_title_tv).isShown());
		main.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		// The first back press only shows this toast. The second one finishes the activity.
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void anUpdateIsOfferedOnlyWhenTheServiceHasANewerVersion() {
		Robolectric.buildActivity(MainActivity.class).setup();
		// By default UpdateService reports the installed version, so no dialog appears.
		assertEquals(null, ShadowDialog.getLatestDialog());
		// The dialog assertion depends on 2 being above the installed versionCode.
		UpdateService.setNewestVersion(2, "http://127.0.0.1/app.apk");
		try {
			Robolectric.buildActivity(MainActivity.class).setup();
			assertTrue(ShadowDialog.getLatestDialog() instanceof NormalDialog);
		} finally {
			// Restored in finally so later tests see the default even when the assertion fails.
			UpdateService.setNewestVersion(0, null);
		}
	}
}
