/*
 * Robolectric tests of favourites for news items and doctors. They cover toggling from a news
 * detail, the two-tab favourites screen with opening, removing and following changes made on other
 * screens, paging, and adding the same item twice. Favourites are seeded straight into the store
 * for patient 1 and all cleared after each test. fromMainPage opens a screen from a main pager
 * page and returns the intent it starts, and ConsultTest's row, text, toast and start helpers do
 * the rest.
 */
package com.pellevo.consult;

import static com.pellevo.consult.ConsultTest.row;
import static com.pellevo.consult.ConsultTest.start;
import static com.pellevo.consult.ConsultTest.text;
import static com.pellevo.consult.ConsultTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.pellevo.ServerTest;
import com.pellevo.activity.InformationDetailActivity;
import com.pellevo.activity.MainActivity;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.activity.doctor.DocHomeActivity;
import com.pellevo.activity.mydoc.CollectActivity;
import com.pellevo.adapter.ViewPagerStringAdapter;
import com.pellevo.bean.DocHomeBean;
import com.pellevo.pager.CollectPager;
import com.viewpagerindicator.TextTabPageIndicator;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.mellezo.ddyshz.tlzyy.R;

public class FavoriteTest extends ServerTest {

	static Intent fromMainPage(int page, int id) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(page, false);
		shadowOf(Looper.getMainLooper()).idle();
		// On page 1, the news list loads asynchronously, so the helper waits for at least one item
		// and clicks the first. id is not used there; other pages click the view with that id.
		if (page == 1) {
			waitFor(() -> {
				ListView news = (ListView) main.findViewById(R.id.list_lv);
				return news != null && news.getAdapter() != null && news.getAdapter().getCount() > 0;
			});
			((ListView) main.findViewById(R.id.list_lv)).performItemClick(null, 0, 0);
		} else {
			main.findViewById(id).performClick();
		}
		return nextStarted();
	}

	static void favorite(String type, String contentId) {
		// Seeds a favourite for patient 1 at the hospital's org id. The tests list type "2" on the
		// doctors tab and type "5" on the news tab.
		Map<String, Object> f = new LinkedHashMap<String, Object>();
		f.put("patId", 1L);
		f.put("collectType", type);
		f.put("collectContentId", contentId);
		f.put("orgId", "33010047");
		server.store.add("favorites", "id", f);
	}

	static List<Map<String, Object>> favorites() {
		return server.store.where("favorites", "patId", 1);
	}

	static ListView tab(CollectActivity a, int i) {
		ViewPager pager = (ViewPager) a.findViewById(R.id.pager_view);
		// Reaches tab i's list through the pager adapter's listPager entry. As the tests read
		// them, tab 0 holds doctors and tab 1 holds news.
		return (ListView) ((ViewPagerStringAdapter) pager.getAdapter()).listPager.get(i).getView().findViewById(R.id.list_lv);
	}

	static void waitRows(ListView list, int n) {
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == n);
	}

	@After
	public void dropFavorites() {
		server.store.list("favorites").clear();
	}

	@Test
	public void aNewsItemFromTheNewsTabShowsAndTogglesItsFavourite() {
		InformationDetailActivity d = start(InformationDetailActivity.class, fromMainPage(1, 0)).get();
		// The right bar label changes to "收藏" only after the favourite state has loaded.
		waitFor(() -> "收藏".equals(text(d, R.id.bar_right_tv)));
		assertEquals("我院召开年度工作会议", text(d, R.id.information_title_tv));
		assertTrue(text(d, R.id.information_date_tv).matches("2024-0[56]-\\d\\d \\d\\d:\\d\\d"));
		assertEquals("来源：城东人民医院", text(d, R.id.information_source_tv));
		assertTrue(shadowOf((WebView) d.findViewById(R.id.information_webview)).getLastLoadDataWithBaseURL().data
				.contains("我院召开年度工作会议。"));

		// Without a login, the toggle toasts a login request and opens LoginActivity.
		d.findViewById(R.id.bar_right_tv).performClick();
		assertEquals("请先登录", toast());
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		login();
		// Once logged in, the toggle adds a favourite under the item's content id and flips the
		// label. Toggling again removes the favourite, and the label flips back.
		d.findViewById(R.id.bar_right_tv).performClick();
		waitFor(() -> "取消收藏".equals(text(d, R.id.bar_right_tv)));
		assertEquals("收藏成功", toast());
		assertEquals("3001", favorites().get(0).get("collectContentId"));
		d.findViewById(R.id.bar_right_tv).performClick();
		waitFor(() -> "收藏".equals(text(d, R.id.bar_right_tv)));
		assertEquals(0, favorites().size());
	}

	@Test
	public void myFavouritesListDoctorsAndNewsOpenThemRemoveAndFollowChangesElsewhere() {
		login();
		favorite("2", "2001");
		favorite("5", "3002");
		ActivityController<CollectActivity> c = start(CollectActivity.class, fromMainPage(2, R.id.my_collect_rl));
		CollectActivity a = c.get();
		TextTabPageIndicator tabs = (TextTabPageIndicator) a.findViewById(R.id.pager_indicator);
		assertEquals("资讯", ((TextView) tabs.getTab(1)).getText().toString());
		waitRows(tab(a, 0), 1);
		assertEquals("李明", text(row(tab(a, 0), 0), R.id.doc_name_tv));
		assertEquals("城东人民医院 内科", text(row(tab(a, 0), 0), R.id.doc_hospital_tv));
		waitRows(tab(a, 1), 1);
		assertEquals("夏季如何预防中暑", text(row(tab(a, 1), 0), R.id.message_title_tv));

		// Clicking a doctor row opens DocHomeActivity with the favourite's content id as the
		// bean's ysid.
		tab(a, 0).performItemClick(null, 0, 0);
		Intent doc = nextStarted();
		assertEquals(DocHomeActivity.class.getName(), doc.getComponent().getClassName());
		assertEquals("2001", ((DocHomeBean) doc.getSerializableExtra("bean")).ysid);

		// The doc_tag_tv button on a freshly rendered row asks for confirmation. Confirming
		// removes only the doctor favourite, leaving the news one in the store.
		tab(a, 0).getAdapter().getView(0, null, tab(a, 0)).findViewById(R.id.doc_tag_tv).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.grouping_dialog_confirm_tv).performClick();
		waitRows(tab(a, 0), 0);
		assertEquals(1, favorites().size());

		tabs.getTab(1).performClick();
		tab(a, 1).performItemClick(null, 0, 0);
		// The favourites screen is paused while the news item is unfavourited from its detail.
		// Resuming must reload the list and empty the news tab.
		c.pause();
		InformationDetailActivity d = start(InformationDetailActivity.class, nextStarted()).get();
		waitFor(() -> "取消收藏".equals(text(d, R.id.bar_right_tv)));
		assertTrue(text(d, R.id.information_date_tv).matches("2024-05-3\\d \\d\\d:\\d\\d"));
		d.findViewById(R.id.bar_right_tv).performClick();
		waitFor(() -> "收藏".equals(text(d, R.id.bar_right_tv)));
		c.resume();
		waitRows(tab(a, 1), 0);
	}

	@Test
	public void pagesFollowTheServedOffsetAndAFavouriteIsNotAddedTwice() {
		login();
		for (int i = 1; i <= 12; i++) favorite("5", String.valueOf(3000 + i));
		CollectActivity a = Robolectric.buildActivity(CollectActivity.class).setup().get();
		// Twelve news favourites load ten at a time. The pager's OnRenovationStart appends the
		// remaining two.
		waitRows(tab(a, 1), 10);
		assertEquals("医保结算系统升级通知", text(row(tab(a, 1), 0), R.id.message_title_tv));
		((CollectPager) ((ViewPagerStringAdapter) ((ViewPager) a.findViewById(R.id.pager_view)).getAdapter()).listPager.get(1)).OnRenovationStart();
		waitRows(tab(a, 1), 12);
		assertEquals("我院召开年度工作会议", text(row(tab(a, 1), 11), R.id.message_title_tv));

		server.store.list("favorites").clear();
		Intent news = fromMainPage(1, 0);
		// Two detail screens for the same news item each add the favourite, yet the store must end
		// up with one row.
		Activity[] two = { start(InformationDetailActivity.class, news).get(), start(InformationDetailActivity.class, news).get() };
		for (Activity d : two) {
			waitFor(() -> "收藏".equals(text(d, R.id.bar_right_tv)));
		}
		for (Activity d : two) {
			d.findViewById(R.id.bar_right_tv).performClick();
			waitFor(() -> "取消收藏".equals(text(d, R.id.bar_right_tv)));
		}
		assertEquals(1, favorites().size());
	}
}
