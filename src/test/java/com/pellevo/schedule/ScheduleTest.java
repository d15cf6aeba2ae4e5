/*
 * Robolectric tests of patient schedules. ScheduleActivity first shows the local copy kept by
 * ScheduleCalendarDao, then replaces it with the server's list from `server.store` "schedules", in
 * pages of 100, grouped by day. ScheduleAddActivity checks the date, the content and the repeat
 * count before it saves. MainApplication.setScheduleChange applies single changes or whole lists
 * to the local copy, and ScheduleAddDataManager returns the entries that the server produced from
 * one request with a repeat rule. The list refreshes through a pause and resume of its activity.
 */
package com.pellevo.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.common.constants.Constants;
import com.pellevo.MainApplication;
import com.pellevo.ServerTest;
import com.pellevo.activity.MainActivity;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.activity.history.ScheduleActivity;
import com.pellevo.activity.history.ScheduleAddActivity;
import com.pellevo.adapter.ScheduleAdapter;
import com.pellevo.appNet.manage.ScheduleAddDataManager;
import com.pellevo.appNet.parameters.out.RequestScheduleAddBean;
import com.pellevo.appNet.source.schedule.ScheduleAddData;
import com.pellevo.appNet.parameters.in.DocSchedule;
import com.pellevo.db.ScheduleCalendarDao;
import com.pellevo.utile.data.DateUtile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.mellezo.ddyshz.tlzyy.R;

public class ScheduleTest extends ServerTest {
	/**
	 * One hour in milliseconds. The tests build every time gap from it.
	 */
	private static final long HOUR = 3600000L;

	/** Tomorrow at 09:00. */
	private static long tomorrow9() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, 1);
		c.set(Calendar.HOUR_OF_DAY, 9);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	/**
	 * Entries are added to the shared server store. Tests that count rows clear "schedules" first.
	 */
	private static void serverSchedule(String id, String text, long time, String pushPat) {
		Map<String, Object> s = new HashMap<String, Object>();
		s.put("scheduleId", id);
		s.put("patId", 1L);
		s.put("schContent", text);
		s.put("scheduleTime", time);
		s.put("pushPat", pushPat);
		server.store.list("schedules").add(s);
	}

	/**
	 * A local schedule with `pushPat` "1" and no patient id, used both for the DAO and for
	 * `setScheduleChange`.
	 */
	private static DocSchedule local(String id, String text, long time) {
		DocSchedule d = new DocSchedule();
		d.setScheduleId(id);
		d.setSchContent(text);
		d.setScheduleTime(new Date(time));
		d.setPushPat("1");
		return d;
	}

	private static ScheduleAdapter adapter(ScheduleActivity a) {
		// The ListView wraps its adapter in a HeaderViewListAdapter because of its header or
		// footer views, so the ScheduleAdapter is unwrapped here.
		return (ScheduleAdapter) ((HeaderViewListAdapter) ((ListView) a.findViewById(R.id.list_lv)).getAdapter()).getWrappedAdapter();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static void click(View v) {
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void homeAlertShowsLocalCopyThenServerListByDayAndLoadsMore() {
		server.store.list("schedules").clear();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main.findViewById(R.id.home_alert_tv));
		// Without a login, the home alert cell starts LoginActivity.
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		login();
		long t0 = tomorrow9();
		ScheduleCalendarDao.addDocSchedule(Arrays.asList(local("L1", "本地日程", t0)));
		// Two entries per day, 12 h apart, from tomorrow at 09:00: the times alternate between
		// 09:00 and 21:00. `pushPat` is "0" for even i and "1" for odd i, and 101 entries overflow
		// the first page of 100.
		for (int i = 0; i < 101; i++) {
			serverSchedule("S" + i, "提醒" + i, t0 + i * 12 * HOUR, i % 2 == 0 ? "0" : "1");
		}
		click(main.findViewById(R.id.home_alert_tv));
		// Only `create()` is run, so the adapter can be read while it still holds the local copy,
		// before the server answer replaces it.
		ScheduleActivity a = Robolectric.buildActivity(ScheduleActivity.class, nextStarted()).create().get();
		final ScheduleAdapter adapter = adapter(a);
		assertEquals("本地日程", adapter.list.get(0).getSchContent());
		waitFor(() -> adapter.getCount() == 100);
		ListView lv = (ListView) a.findViewById(R.id.list_lv);
		View r0 = adapter.getView(0, null, lv), r1 = adapter.getView(1, null, lv), r2 = adapter.getView(2, null, lv);
		// The first row of each day shows the date header, so r0 and r2 show it and r1, on the
		// same day as r0, hides it. The reminder mark is visible for S0 with `pushPat` "0" and
		// invisible for S1 with `pushPat` "1".
		assertEquals(DateUtile.getDateFormat(new Date(t0), DateUtile.DATA_FORMAT_ZW_YMD), text(r0, R.id.item_title_time_tv));
		assertEquals(View.VISIBLE, r0.findViewById(R.id.item_title_ll).getVisibility());
		assertEquals("09:00 提醒0", text(r0, R.id.item_time_tv) + " " + text(r0, R.id.item_msg_tv));
		assertEquals(View.VISIBLE, r0.findViewById(R.id.item_remind_tv).getVisibility());
		assertEquals("21:00", text(r1, R.id.item_time_tv));
		assertEquals(View.GONE, r1.findViewById(R.id.item_title_ll).getVisibility());
		assertEquals(View.INVISIBLE, r1.findViewById(R.id.item_remind_tv).getVisibility());
		assertEquals(View.VISIBLE, r2.findViewById(R.id.item_title_ll).getVisibility());
		// Loading more fetches the 101st entry, and the local copy for patient "1" then holds all
		// 101.
		a.OnRenovationStart();
		waitFor(() -> adapter.getCount() == 101);
		assertEquals(101, ScheduleCalendarDao.getSchedule("1").size());
	}

	@Test
	public void addRefusesBadInputStoresWithoutTheRefusedRepeatThenRepeatsAndListKeepsThemOffline() throws Exception {
		server.store.list("schedules").clear();
		login();
		// The controller is kept so that `pause().resume()` can later make the list reload.
		ActivityController<ScheduleActivity> listScreen = Robolectric.buildActivity(ScheduleActivity.class).setup();
		final ScheduleActivity list = listScreen.get();
		waitFor(() -> list.findViewById(R.id.empty_ll).getVisibility() == View.VISIBLE);
		click(list.findViewById(R.id.bar_right_tv));
		final ScheduleAddActivity add = Robolectric.buildActivity(ScheduleAddActivity.class, nextStarted()).setup().get();
		TextView date = (TextView) add.findViewById(R.id.add_schedule_date_tv);
		String today = date.getText().toString();
		Calendar c = Calendar.getInstance();
		// Picking yesterday is refused with a toast and leaves the date unchanged. Picking
		// tomorrow is accepted. The toast read after the loop still comes from the refusal, so the
		// accepted pick showed none.
		for (int days : new int[] { -1, 1 }) {
			click(add.findViewById(R.id.add_schedule_date_lin));
			DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
			Calendar d = (Calendar) c.clone();
			d.add(Calendar.DAY_OF_MONTH, days);
			picker.updateDate(d.get(Calendar.YEAR), d.get(Calendar.MONTH), d.get(Calendar.DAY_OF_MONTH));
			click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
		}
		assertEquals("不能选择过去的时间", ShadowToast.getTextOfLatestToast());
		c.add(Calendar.DAY_OF_MONTH, 1);
		String day1 = DateUtile.getDateFormat(c.getTime(), DateUtile.DATA_FORMAT_YMD);
		assertTrue(!day1.equals(today) && day1.equals(date.getText().toString()));

		// Saving with empty content is refused.
		click(add.findViewById(R.id.bar_right_tv));
		assertEquals("请填写日程内容", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.schedule_add_title_et)).setText("复诊");
		((Spinner) add.findViewById(R.id.repeat_cycle_spinner)).setSelection(1);
		// The spinner's selection listener runs only after the looper idles. It then fills the
		// repeat count with "1".
		shadowOf(Looper.getMainLooper()).idle();
		EditText times = (EditText) add.findViewById(R.id.repeat_times_et);
		assertEquals("1", times.getText().toString());
		// The repeat count must be present and between 1 and 99: an empty value, 0 and 100 are
		// each refused with their own message.
		String[][] refused = { { "", "请填写重复次数" }, { "0", "重复次数需大于0" }, { "100", "重复次数需在100以内" } };
		for (String[] r : refused) {
			times.setText(r[0]);
			click(add.findViewById(R.id.bar_right_tv));
			assertEquals(r[1], ShadowToast.getTextOfLatestToast());
		}
		((Spinner) add.findViewById(R.id.repeat_cycle_spinner)).setSelection(0);
		// The repeat is set back to none and the reminder switch is toggled, and the save then
		// finishes the add screen.
		click(add.findViewById(R.id.add_schedule_remind_me_switch_iv));
		click(add.findViewById(R.id.bar_right_tv));
		waitFor(() -> add.isFinishing());
		assertEquals("日程添加成功", ShadowToast.getTextOfLatestToast());

		// After the refresh, only one entry exists, so the refused repeat attempts stored nothing.
		// Its `pushPat` is "1".
		listScreen.pause().resume();
		List<DocSchedule> shown = adapter(list).list;
		assertEquals(1, shown.size());
		assertEquals("复诊 1", shown.get(0).getSchContent() + " " + shown.get(0).getPushPat());
		assertEquals(View.GONE, list.findViewById(R.id.empty_ll).getVisibility());
		click(list.findViewById(R.id.bar_right_tv));
		// A daily repeat with count 3 stores three entries, 24 h apart.
		final ScheduleAddActivity again = Robolectric.buildActivity(ScheduleAddActivity.class, nextStarted()).setup().get();
		((EditText) again.findViewById(R.id.schedule_add_title_et)).setText("服药");
		((Spinner) again.findViewById(R.id.repeat_cycle_spinner)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) again.findViewById(R.id.repeat_times_et)).setText("3");
		click(again.findViewById(R.id.bar_right_tv));
		waitFor(() -> again.isFinishing());
		listScreen.pause().resume();
		List<Long> daily = new ArrayList<Long>();
		for (DocSchedule d : adapter(list).list) {
			if ("服药".equals(d.getSchContent())) daily.add(d.getScheduleTime().getTime());
		}
		assertEquals(3, daily.size());
		assertEquals(24 * HOUR, daily.get(1) - daily.get(0));
		((MainApplication) RuntimeEnvironment.getApplication()).setScheduleChange(local("X", "改期", tomorrow9()), null);
		// The change passed to MainApplication appears as the last row after the refresh.
		listScreen.pause().resume();
		assertEquals("改期", adapter(list).list.get(adapter(list).list.size() - 1).getSchContent());

		// `SEARVICE` is a static field shared by all requests, so pointing it at a closed local
		// port makes the requests fail. It is restored in `finally`.
		String address = Constants.SEARVICE;
		Constants.SEARVICE = "http://127.0.0.1:1/app";
		try {
			ScheduleActivity offline = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
			final ScheduleAdapter kept = adapter(offline);
			// Offline, the screen still shows four rows from its local copy, then shows the
			// network failure toast.
			assertEquals(4, kept.getCount());
			waitFor(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
			Constants.SEARVICE = address;
			serverSchedule("S9", "复查", tomorrow9() + 48 * HOUR, "0");
			// Once the address is restored and one more server entry is added, the retry icon
			// reloads the list from the server, and it shows five rows.
			click(offline.findViewById(R.id.loading_failure_iv));
			waitFor(() -> kept.getCount() == 5);
		} finally {
			Constants.SEARVICE = address;
		}
	}

	@Test
	public void localCopyAddsChangesDeletesAndServerExpandsRepeats() {
		MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
		long t = tomorrow9();
		// A `null` list is accepted.
		ScheduleCalendarDao.addDocSchedule(null);
		// A and B are added through the application. Adding A again through the DAO does not
		// duplicate it, because deleting A later leaves one row.
		app.setScheduleChange(null, Arrays.asList(local("A", "甲", t), local("B", "乙", t + HOUR)));
		ScheduleCalendarDao.addDocSchedule(Arrays.asList(local("A", "甲", t)));
		// Changing B to one hour earlier replaces B rather than adding a row. The list comes back
		// sorted by time, so 乙改 (t − 1 h) comes before 甲 (t).
		DocSchedule b = local("B", "乙改", t - HOUR);
		b.isChange = true;
		app.setScheduleChange(b, null);
		assertEquals("乙改 甲", ScheduleCalendarDao.getSchedule("1").get(0).getSchContent() + " "
				+ ScheduleCalendarDao.getSchedule("1").get(1).getSchContent());
		DocSchedule a = local("A", "甲", t);
		a.isDelete = true;
		app.setScheduleChange(a, null);
		assertEquals(1, ScheduleCalendarDao.getSchedule("1").size());
		// This call empties the local copy for the patient.
		ScheduleCalendarDao.delteSchedule();
		assertEquals(0, ScheduleCalendarDao.getSchedule("1").size());

		login();
		final List<Object> answers = new ArrayList<Object>();
		// Code 100 carries the list that the server produced. Any other code is recorded as it is,
		// and the list cast on it fails.
		ScheduleAddDataManager manager = new ScheduleAddDataManager((what, arg1, arg2, obj) -> answers.add(what == 100 ? ((ScheduleAddData) obj).list : what));
		// Each row holds a repeat rule, a count and the expected day offsets from the first entry.
		// "1W" with count 3 gives 0, 7 and 14. "1M" with count 2, starting on the last day of
		// January, gives 0 and 28, because the second entry falls on the last day of February.
		String[][] repeats = { { "2D", "2", "0 2" }, { "1W", "3", "0 7 14" }, { "1M", "2", "0 28" } };
		for (String[] r : repeats) {
			RequestScheduleAddBean bean = new RequestScheduleAddBean();
			bean.setSchContent("药");
			bean.setScheduleTime("2030-01-31 08:00:00");
			bean.setPushPat("0");
			bean.setRepeat(r[0]);
			bean.setRepeatCount(Integer.valueOf(r[1]));
			answers.clear();
			manager.setData(bean);
			manager.doRequest();
			waitFor(() -> answers.size() == 1);
			List<DocSchedule> made = (List<DocSchedule>) answers.get(0);
			String days = "";
			for (DocSchedule d : made) {
				// Offsets are whole days, found by integer division of the gap by 24 h.
				days += " " + (d.getScheduleTime().getTime() - made.get(0).getScheduleTime().getTime()) / (24 * HOUR);
			}
			assertEquals(r[2], days.trim());
		}
	}
}
