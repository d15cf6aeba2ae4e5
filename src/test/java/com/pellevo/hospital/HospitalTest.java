/*
 * Robolectric tests that drive the hospital screens against the test server inherited from
 * ServerTest, whose `server.store` lists are changed in place to shape what each screen loads.
 * Each test opens a screen, clicks a view, then follows the intent that the click started. `next`
 * asserts which screen that intent targets and opens it, while `nextStarted` alone only checks a
 * started screen. `waitFor` is given a condition on the screen so that assertions run only after
 * asynchronous loads have filled it. `login()` is called before actions that need an account, and
 * the same actions are first checked without it.
 */
package com.pellevo.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.common.utile.DataSave;
import com.pellevo.MainApplication;
import com.pellevo.ServerTest;
import com.pellevo.activity.MainActivity;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.activity.doctor.DocHomeActivity;
import com.pellevo.activity.doctor.DocSharpActivity;
import com.pellevo.activity.doctor.SearchDocActivity;
import com.pellevo.activity.doctor.SelectDocAcivity;
import com.pellevo.activity.hospital.HosIntroduceActivity;
import com.pellevo.activity.hospital.HosQueuingActivity;
import com.pellevo.activity.hospital.HospitalHostActivity;
import com.pellevo.activity.hospital.WebActivity;
import com.pellevo.activity.office.RecommendOfficeActivity;
import com.pellevo.activity.office.SelectOfficesActivity;
import com.pellevo.activity.online.ConsultOnlineActivity;
import com.pellevo.activity.registration.SelectNumberActivity;
import com.pellevo.activity.registration.SelectSearchTypeActivity;
import com.pellevo.adapter.SelectDocAdapter;
import com.pellevo.adapter.ViewPagesAdapter;
import com.pellevo.appNet.parameters.in.SysDocVoV2;
import com.pellevo.appNet.parameters.out.OrderDetailBean;
import com.pellevo.bean.DocHomeBean;
import com.pellevo.utile.data.CalendarUtile;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.mellezo.ddyshz.tlzyy.R;

public class HospitalTest extends ServerTest {

	/**
	 * `setup()` runs the whole launch lifecycle (create, start, resume, visible), so the returned
	 * activity has its views laid out and its startup requests already sent.
	 */
	static <T extends Activity> T open(Class<T> cls, Intent it) {
		return Robolectric.buildActivity(cls, it).setup().get();
	}

	/** Opens the screen the app started last, checking that it is `cls`. */
	static <T extends Activity> T next(Class<T> cls) {
		// Each started intent can be read only once, so `next` must be called right after the
		// click that started the screen, and in the order the screens were started.
		Intent it = nextStarted();
		// Comparing the target class first makes a wrong navigation fail here with a clear
		// message, instead of building the wrong activity from the intent.
		assertEquals(cls.getName(), it.getComponent().getClassName());
		return open(cls, it);
	}

	static String toast() {
		// Toasts are posted to the main looper, so it is drained first. The latest toast is
		// returned, which may be an older one if nothing new was shown.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	static String text(Activity a, int id) {
		// Looking up from the decor view covers the whole window, including the title bar views
		// such as `bar_title_tv`.
		return text(a.getWindow().getDecorView(), id);
	}

	static String text(View root, int id) {
		// The cast fails if the id belongs to a view that is not a TextView, and the call fails
		// with a null pointer if the id is not under `root`.
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Only the doctor id and name vary. The hospital and department "1001" are fixed so that they
	 * match the department and slots that the test server data uses.
	 */
	static DocHomeBean doctor(String ysid, String name) {
		DocHomeBean b = new DocHomeBean();
		b.yyid = "33010047";
		b.ysid = ysid;
		b.ksid = "1001";
		b.ksmc = "内科";
		b.dName = name;
		b.yszc = "主任医师";
		b.dHos = "城东人民医院";
		b.goodat = "高血压";
		return b;
	}

	/** The text of a DocHome grid cell: row 1 上午 / 2 下午, column 1 = tomorrow. */
	static TextView cell(View work, int row, int col) {
		// Index 0 of each array is the header row or column. For example, `cell(work, 1, 5)` takes
		// `row_two_il`, then `six_tv`, which is the first grid row and the fifth day ahead.
		// Indices past 2 for rows or 7 for columns throw.
		int[] rows = { R.id.row_one_il, R.id.row_two_il, R.id.row_three_il };
		int[] cols = { R.id.one_tv, R.id.two_tv, R.id.three_tv, R.id.four_tv, R.id.five_tv, R.id.six_tv, R.id.seven_tv, R.id.eight_tv };
		return (TextView) work.findViewById(rows[row]).findViewById(cols[col]);
	}

	@Test
	public void homeOpensThePortalWhichLoadsTheHospitalAndOpensItsPages() {
		// Covers the portal: the hospital must load into MainApplication before its entries are
		// clicked.
		MainActivity main = open(MainActivity.class, new Intent());
		main.findViewById(R.id.home_host_tv).performClick();
		HospitalHostActivity host = next(HospitalHostActivity.class);
		MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
		// The portal is filled only after the hospital record reaches the application object, so
		// the test waits on the hospital name held there.
		waitFor(() -> "城东人民医院".equals(app.getHos().getYymc()));
		// The portal content holds four child views once the hospital has loaded.
		assertEquals(4, ((ViewGroup) host.findViewById(R.id.host_content_ll)).getChildCount());
		// The portal entries are looked up by the numeric ids 0, 3, 4 and 7. Id 0 opens the
		// introduction screen with the hospital's name, level, address and text.
		host.findViewById(0).performClick();
		HosIntroduceActivity intro = next(HosIntroduceActivity.class);
		assertEquals("城东人民医院", text(intro, R.id.hos_name_tv));
		assertEquals("三级甲等", text(intro, R.id.hos_level_tv));
		assertEquals("浙江省杭州市城东区健康路100号", text(intro, R.id.hos_add_tv));
		assertTrue(text(intro, R.id.hos_introduce_tv).contains("综合性医院"));
		host.findViewById(3).performClick();
		WebActivity web = next(WebActivity.class);
		WebView page = (WebView) web.findViewById(R.id.web_wv);
		// The expert page is a WebView loading a portal address with JavaScript and DOM storage
		// both turned on. Its bar title comes from the entry that was clicked.
		assertEquals("http://portal.example/clinic/#/dept/goDoc", shadowOf(page).getLastLoadedUrl());
		assertTrue(page.getSettings().getJavaScriptEnabled() && page.getSettings().getDomStorageEnabled());
		assertEquals("专家介绍", text(web, R.id.bar_title_tv));
		host.findViewById(7).performClick();
		// The consult entry is only checked by the class of the screen it starts, and that screen
		// is not opened.
		assertEquals(ConsultOnlineActivity.class.getName(), nextStarted().getComponent().getClassName());
		host.findViewById(4).performClick();
		// This entry starts no screen and only shows a toast.
		assertEquals("敬请期待!", toast());
	}

	@Test
	public void bookingEntrySearchesADoctorOrChoosesOneByDepartmentAndDate() {
		// The booking entry offers two paths: search by doctor name, or choose a department and
		// then a doctor by list or by date.
		SelectSearchTypeActivity entry = open(SelectSearchTypeActivity.class, new Intent());
		entry.findViewById(R.id.select_type_search_tv).performClick();
		SearchDocActivity search = next(SearchDocActivity.class);
		((EditText) search.findViewById(R.id.search_et)).setText("无此人");
		search.findViewById(R.id.search_tv).performClick();
		// A search with no match only shows a toast, and the result arrives asynchronously, so the
		// test polls the latest toast text.
		waitFor(() -> "抱歉,没有找到...".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) search.findViewById(R.id.search_et)).setText("芳");
		search.findViewById(R.id.search_tv).performClick();
		ListView found = (ListView) search.findViewById(R.id.list_lv);
		// "芳" matches exactly one doctor. Clicking that row starts a screen whose "bean" extra
		// carries the doctor.
		waitFor(() -> found.getAdapter().getCount() == 1);
		shadowOf(found).performItemClick(0);
		assertEquals("王芳", ((DocHomeBean) nextStarted().getSerializableExtra("bean")).dName);

		entry.findViewById(R.id.select_type_time_tv).performClick();
		SelectOfficesActivity offices = next(SelectOfficesActivity.class);
		ListView depts = (ListView) offices.findViewById(R.id.list_lv);
		waitFor(() -> depts.getAdapter().getCount() == 4);
		// The started intent is read after `login()`, and it is still the doctor-list screen
		// queued by the department click.
		shadowOf(depts).performItemClick(0);
		login();
		SelectDocAcivity select = next(SelectDocAcivity.class);
		// The pager gets its pages only after the department's doctors load.
		waitFor(() -> ((ViewGroup) select.findViewById(R.id.pager)).getChildCount() > 0);
		assertEquals("收藏科室", text(select, R.id.bar_right_tv));
		// The bar button toggles the department favourite. Its label flips between the two states
		// once the server answers, and the favourites store gains a row for department 1001
		// carrying collectType "4".
		select.findViewById(R.id.bar_right_tv).performClick();
		waitFor(() -> "取消收藏".equals(text(select, R.id.bar_right_tv)));
		assertEquals("4", server.store.find("favorites", "collectContentId", "1001").get("collectType"));
		select.findViewById(R.id.bar_right_tv).performClick();
		waitFor(() -> "收藏科室".equals(text(select, R.id.bar_right_tv)));
		ViewPagesAdapter pages = (ViewPagesAdapter) ((android.support.v4.view.ViewPager) select.findViewById(R.id.pager)).getAdapter();
		// The first page lists the department's doctors, two of them for department 1001.
		assertEquals(2, ((SelectDocAdapter) ((ListView) pages.basePagers.get(0).getView().findViewById(R.id.list_lv)).getAdapter()).docs.size());
		View byDate = pages.basePagers.get(1).getView();
		ListView day = (ListView) byDate.findViewById(R.id.list_lv);
		// On the by-date page, the view with id 0 is the first date tab, and its label ends with
		// tomorrow's weekday. The view with id 1 switches the list to the next day's doctors.
		assertTrue(text(byDate, 0).endsWith("周" + CalendarUtile.getDayOfWeek(CalendarUtile.getTomorrowTime(1))));
		assertEquals("李明", ((SelectDocAdapter) day.getAdapter()).docs.get(0).getYsxm());
		byDate.findViewById(1).performClick();
		assertEquals("王芳", ((SelectDocAdapter) day.getAdapter()).docs.get(0).getYsxm());
		shadowOf(day).performItemClick(0);
		// Picking a row on the date page hands that doctor's id, 2002, to the doctor screen.
		assertEquals("2002", ((DocHomeBean) nextStarted().getSerializableExtra("bean")).ysid);
	}

	@Test
	public void recommendedDepartmentsAndDoctorsOpenTheirDetails() {
		// Recommended departments open the introduction screen reused as a department detail, with
		// the department name as its title.
		RecommendOfficeActivity depts = open(RecommendOfficeActivity.class, new Intent());
		ListView list = (ListView) depts.findViewById(R.id.list_lv);
		waitFor(() -> list.getAdapter().getCount() >= 2);
		shadowOf(list).performItemClick(1);
		HosIntroduceActivity detail = next(HosIntroduceActivity.class);
		assertEquals("儿科", text(detail, R.id.recommend_title_tv));
		assertTrue(text(detail, R.id.hos_introduce_tv).contains("儿童"));

		DocSharpActivity docs = open(DocSharpActivity.class, new Intent());
		ListView rows = (ListView) docs.findViewById(R.id.list_lv);
		// Recommended doctors load three rows. Row 2 opens the home screen of that doctor, whose
		// details join the introduction with an "擅长：" line.
		waitFor(() -> rows.getAdapter().getCount() == 3);
		shadowOf(rows).performItemClick(2);
		DocHomeActivity home = next(DocHomeActivity.class);
		assertEquals("刘洋", text(home, R.id.doc_msg_tv));
		assertEquals("擅长白内障手术。\n擅长：白内障手术", text(home, R.id.doc_details_tv));
	}

	@Test
	public void doctorHomeShowsTheWeekAndTogglesTheFavouriteAndOpensABookableSlot() {
		// An extra slot is seeded before the doctor page opens and is removed once the page is
		// ready, so only the first load sees it. Removal uses the same map instance.
		Map<String, Object> noNumbers = new HashMap<String, Object>();
		noNumbers.put("yypbid", "5009");
		noNumbers.put("ysid", 2001);
		noNumbers.put("ksid", "1001");
		noNumbers.put("day", 2);
		noNumbers.put("ampm", "1");
		noNumbers.put("hy", 0);
		server.store.list("slots").add(noNumbers);
		DocHomeActivity home = open(DocHomeActivity.class, new Intent().putExtra("bean", doctor("2001", "李明")).putExtra("str", ""));
		View collect = home.findViewById(R.id.doc_collect_iv);
		// The favourite button gets its click listener only after the page has loaded, so the
		// listener doubles as the ready signal.
		waitFor(() -> collect.hasOnClickListeners());
		server.store.list("slots").remove(noNumbers);
		assertEquals("李明", text(home, R.id.doc_msg_tv));
		assertTrue(text(home, R.id.doc_content_tv).contains("内科 主任医师"));
		assertTrue(text(home, R.id.doc_details_tv).contains("擅长：高血压"));
		View work = ((ViewGroup) home.findViewById(R.id.doc_works_ll)).getChildAt(0);
		assertEquals("内科", text(work, R.id.title_tv));
		// Grid cells show the fee for a bookable slot or 停诊 for a suspended one. The cells are
		// addressed as in `cell`, so row 1 column 1 is tomorrow morning.
		assertEquals("15元", cell(work, 1, 1).getText().toString());
		assertEquals("15元", cell(work, 2, 3).getText().toString());
		assertEquals("停诊", cell(work, 1, 5).getText().toString());
		// Without a login, tapping either a grid cell or the favourite button starts LoginActivity
		// instead of acting.
		cell(work, 1, 5).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		collect.performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

		login();
		// Once logged in, the favourite toggles: the first tap adds one favourites row for doctor
		// 2001, and the second tap removes it.
		collect.performClick();
		waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, server.store.where("favorites", "collectContentId", "2001").size());
		collect.performClick();
		waitFor(() -> server.store.where("favorites", "collectContentId", "2001").isEmpty());
		// A suspended cell only shows a toast and starts no booking screen.
		cell(work, 1, 5).performClick();
		assertEquals("已经停诊", toast());
		// A bookable cell starts SelectNumberActivity with an OrderDetailBean. It holds the slot
		// id and a visit date derived from the column: column 1 gives today plus one day.
		cell(work, 1, 1).performClick();
		Intent it = nextStarted();
		assertEquals(SelectNumberActivity.class.getName(), it.getComponent().getClassName());
		OrderDetailBean bean = (OrderDetailBean) it.getSerializableExtra("bean");
		assertEquals("5001", bean.getSchid());
		assertEquals(LocalDate.now().plusDays(1).toString(), bean.getVisitdate());

		// With "str" set to "3", the favourite button stays hidden, and it is still hidden after a
		// new intent reaches the running screen.
		ActivityController<DocHomeActivity> shown = Robolectric.buildActivity(DocHomeActivity.class,
				new Intent().putExtra("bean", doctor("2001", "李明")).putExtra("str", "3")).setup();
		shown.newIntent(new Intent());
		assertEquals(View.GONE, shown.get().findViewById(R.id.doc_collect_iv).getVisibility());
	}

	@Test
	public void queueScreenTabsSwitchPages() {
		// Clicking the second child of the tab bar moves the pager to page 1.
		HosQueuingActivity queue = open(HosQueuingActivity.class, new Intent());
		((ViewGroup) queue.findViewById(R.id.bar_tab)).getChildAt(1).performClick();
		assertEquals(1, ((android.support.v4.view.ViewPager) queue.findViewById(R.id.pager)).getCurrentItem());
	}

	@Test
	public void rulesDepartmentSplitWeekdayNumberingAndSearchHistory() {
		DocHomeBean b = doctor("2001", "李明");
		// Comma-separated ids and names split into parallel arrays, so "1001,11" gives two ids.
		b.ksid = "1001,11";
		b.ksmc = "内科,急诊";
		assertEquals(Arrays.asList("1001", "11"), Arrays.asList(b.getKsids()));
		assertEquals(Arrays.asList("内科", "急诊"), Arrays.asList(b.getKsmcs()));
		b.ksmc = "内科";
		// The name array keeps length 2 after `ksmc` is reduced to a single name, while `ksid`
		// still holds two ids.
		assertEquals(2, b.getKsmcs().length);
		// Seven consecutive days cover every weekday once. For example, if today is a Wednesday, i
		// = 1 must give Thursday, which is 4 in the 1 to 7 scale that `DayOfWeek.getValue` uses.
		for (int i = 1; i <= 7; i++) {
			// the server numbers weekdays Monday 1 .. Sunday 7 (Pbxx.xqxh)
			assertEquals(LocalDate.now().plusDays(i).getDayOfWeek().getValue(), CalendarUtile.getDayOfWeekNumber(CalendarUtile.getTomorrowTime(i)));
		}

		// Five older entries are saved under the key "tag" as the search history. The screen lists
		// them before any search.
		ArrayList<SysDocVoV2> old = new ArrayList<SysDocVoV2>();
		for (String name : new String[] { "甲", "乙", "丙", "丁", "戊" }) {
			SysDocVoV2 d = new SysDocVoV2();
			d.setYsxm(name);
			old.add(d);
		}
		DataSave.saveObjToData(old, "tag");
		SearchDocActivity search = open(SearchDocActivity.class, new Intent());
		ListView list = (ListView) search.findViewById(R.id.list_lv);
		assertEquals(5, list.getAdapter().getCount());
		((EditText) search.findViewById(R.id.search_et)).setText("李");
		search.findViewById(R.id.search_tv).performClick();
		waitFor(() -> list.getAdapter().getCount() == 1);
		// The same result is picked twice. The history stays at five entries, with the pick moved
		// to the front and the oldest dropped, for example 甲乙丙丁戊 becoming 李明甲乙丙丁, and the repeated
		// pick does not add a second copy.
		shadowOf(list).performItemClick(0);
		shadowOf(list).performItemClick(0);
		@SuppressWarnings("unchecked")
		List<SysDocVoV2> kept = (List<SysDocVoV2>) DataSave.getObjectFromData("tag");
		assertEquals(5, kept.size());
		assertEquals("李明", kept.get(0).getYsxm());
		assertEquals("丁", kept.get(4).getYsxm());
	}
}
