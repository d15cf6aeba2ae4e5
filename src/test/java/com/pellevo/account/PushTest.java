/*
 * Robolectric tests that feed push payloads through the push SDK's sendPayload and check the
 * notifications and screens that follow, with the shared server store as the backend. Helpers
 * build and send payloads, set a quiet window relative to the current clock, count list rows, seed
 * consultations in the store, and follow a posted notification's content intent through
 * PushActiivty to the screen it starts. The push helper idles the main looper after sending, so
 * tests can assert at once. Before expecting a notification, a test turns GET_NEWMESSAGE on and
 * moves the quiet window an hour ahead, so the current time is outside it.
 */
package com.pellevo.account;

import static com.pellevo.account.AccountTest.app;
import static com.pellevo.account.AccountTest.newUser;
import static com.pellevo.account.AccountTest.open;
import static com.pellevo.account.AccountTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.common.utile.DataSave;
import com.igexin.sdk.PushManager;
import com.pellevo.ServerTest;
import com.pellevo.activity.MainActivity;
import com.pellevo.activity.base.PushActiivty;
import com.pellevo.activity.history.ScheduleActivity;
import com.pellevo.activity.online.ConsultDetailActivity;
import com.pellevo.activity.online.ConsultOnlineActivity;
import com.pellevo.appNet.parameters.in.BasePushResult;
import com.pellevo.utile.JsonUtile;
import com.pellevo.utile.NotificationManage;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import cn.mellezo.ddyshz.tlzyy.R;

public class PushTest extends ServerTest {

	/**
	 * Sends the JSON as UTF-8 bytes and fails if sendPayload returns false. Idling the main looper
	 * afterwards runs whatever the delivery posted to it, so the caller's assertions see the
	 * result.
	 */
	private static void push(String json) throws Exception {
		assertTrue(PushManager.getInstance().sendPayload(app(), json.getBytes("UTF-8")));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Shadow of the system notification service. Tests read posted notifications from it by an
	 * empty tag and a type id taken from BasePushResult.
	 */
	private static ShadowNotificationManager notifications() {
		return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
	}

	/** Sets the quiet window to [now + from, now + to) minutes. */
	private static void quietWindow(int from, int to) {
		Calendar c = Calendar.getInstance();
		// Works in minutes since midnight. At 10:30 (630), quietWindow(60, 120) gives 11:30 to
		// 12:30, which leaves now outside the window. quietWindow(-1, 60) gives 10:29 to 11:30,
		// which puts now inside it.
		int now = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
		DataSave.saveData(DataSave.TIME_FREE_START, hm(now + from));
		DataSave.saveData(DataSave.TIME_FREE_END, hm(now + to));
	}

	private static String hm(int m) {
		// Adding 1440 before the modulo folds a slightly negative or past-midnight minute count
		// into one day. For example, -1 becomes 1439, "23:59", and 1500 becomes 60, "01:00".
		m = (m + 1440) % 1440;
		return String.format("%02d:%02d", m / 60, m % 60);
	}

	private static int rows(Activity a) {
		ListAdapter ad = ((ListView) a.findViewById(R.id.list_lv)).getAdapter();
		// ListView wraps its adapter in a WrapperListAdapter when header or footer views are
		// added. Unwrapping means only the data rows are counted.
		return (ad instanceof WrapperListAdapter ? ((WrapperListAdapter) ad).getWrappedAdapter() : ad).getCount();
	}

	/** A consultation of the patient, stored as appconsultsave stores one. */
	private static Map<String, Object> consult(Long patId) {
		// Adds a consultation for patId with no replies and returns the stored map. The caller
		// reads the new consultId back from that map.
		Map<String, Object> q = new HashMap<String, Object>();
		q.put("patId", patId);
		q.put("hosId", "33010047");
		q.put("deptId", 1001);
		q.put("deptName", "内科");
		q.put("consultContent", "咳嗽一周");
		q.put("consultTime", System.currentTimeMillis());
		q.put("replyCount", 0);
		q.put("patName", "");
		return server.store.add("consults", "consultId", q);
	}

	/** The screen that tapping the notification `id` opens (through PushActiivty). */
	private static Intent tap(int id) {
		// Fetches the notification posted under id and opens PushActiivty with the intent saved in
		// its content PendingIntent. nextStarted then returns whatever PushActiivty starts.
		Notification n = notifications().getNotification("", id);
		open(PushActiivty.class, shadowOf(n.contentIntent).getSavedIntent());
		return nextStarted();
	}

	@Test
	public void afterLoginTheClientIdReachesTheServerOnce() throws Exception {
		String phone = newUser();
		signIn(phone, "111111");
		Map<String, Object> user = server.store.userByPhone(phone);
		// After sign-in, the client id must reach the user record as 32 lowercase hex characters.
		waitFor(() -> user.get("pushId") != null);
		assertTrue(((String) user.get("pushId")).matches("[0-9a-f]{32}"));
		// The pause lets any late upload land before the id is removed. Push is then restarted and
		// the SDK initialised again for the same user, and the id must stay absent, so no second
		// upload happened.
		Thread.sleep(300);
		user.remove("pushId");
		app().startPush();
		PushManager.getInstance().initialize(app());
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(300);
		assertNull(user.get("pushId"));

		MainActivity main = open(MainActivity.class, null);
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2, false);
		// Page 2 of the main pager holds the exit row. Clicking it logs out so that a second user
		// can sign in and receive the client id.
		main.findViewById(R.id.setting_my_exit_layout).performClick();
		String next = newUser();
		signIn(next, "111111");
		Map<String, Object> second = server.store.userByPhone(next);
		waitFor(() -> second.get("pushId") != null);
		// Turning new-message notifications on and moving the quiet window ahead means this
		// schedule push must post under newScheduleId after the user switch.
		DataSave.saveData(DataSave.GET_NEWMESSAGE, "true");
		quietWindow(60, 120);
		push("{\"pushType\":\"newSchedule\",\"title\":\"健康提醒\",\"content\":\"明天复诊\"}");
		assertNotNull(notifications().getNotification("", BasePushResult.newScheduleId));
	}

	@Test
	public void aReplyPushReloadsMyConsultationsOrTheConsultationOnScreen() throws Exception {
		signIn(newUser(), "111111");
		Long me = app().getLoginUser().getYhid();
		ConsultOnlineActivity list = open(ConsultOnlineActivity.class,
				new Intent().putExtra("str", app().getString(R.string.setting_my_cosult)).putExtra("str1", "2"));
		View empty = list.findViewById(R.id.null_text);
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		Object consultId = consult(me).get("consultId");
		// A consult is stored for this user, then a newReply3 push is sent. The push alone must
		// reload the list to one row.
		push("{\"pushType\":\"newReply3\"}");
		waitFor(() -> empty.getVisibility() == View.GONE);
		assertEquals(1, rows(list));

		// The newReply4 payload, carrying the stored consultId, is parsed into the bean the detail
		// screen receives as "pushBean".
		BasePushResult onScreen = JsonUtile.json2Obj("{\"pushType\":\"newReply4\",\"params\":{\"consultId\":\"" + consultId + "\"}}", BasePushResult.class);
		ActivityController<ConsultDetailActivity> c = Robolectric.buildActivity(ConsultDetailActivity.class, new Intent().putExtra("pushBean", onScreen)).setup();
		ConsultDetailActivity detail = c.get();
		waitFor(() -> rows(detail) == 1);
		Map<String, Object> reply = new HashMap<String, Object>();
		reply.put("consultId", consultId);
		reply.put("replyType", "1");
		reply.put("replyName", "王芳");
		reply.put("replyContent", "多喝水");
		reply.put("replyTime", System.currentTimeMillis());
		// A doctor's reply (replyType "1") is stored, and the same payload is pushed. The detail
		// list must grow from one row to two, and the user's own reply then makes three.
		server.store.add("consultReplies", "replyId", reply);
		push(JsonUtile.obj2Json(onScreen));
		waitFor(() -> rows(detail) == 2);
		((TextView) detail.findViewById(R.id.reply_edittext)).setText("好的");
		detail.findViewById(R.id.reply_button).performClick();
		waitFor(() -> rows(detail) == 3);
		// While the detail screen is in the foreground, none of these pushes may post a
		// notification.
		assertTrue(notifications().getAllNotifications().isEmpty());
		DataSave.saveData(DataSave.GET_NEWMESSAGE, "true");
		quietWindow(60, 120);
		// Once the detail screen is paused and stopped, the same reply push must fall back to a
		// notification under newReply3Id.
		c.pause().stop();
		push(JsonUtile.obj2Json(onScreen));
		assertNotNull(notifications().getNotification("", BasePushResult.newReply3Id));
	}

	@Test
	public void aPushWithTheAppElsewhereShowsANotificationThatOpensItsScreen() throws Exception {
		signIn(newUser(), "111111");
		open(MainActivity.class, null);
		DataSave.saveData(DataSave.GET_NEWMESSAGE, "true");
		quietWindow(60, 120);
		push("{\"pushType\":\"newSchedule\",\"title\":\"健康提醒\",\"content\":\"明天复诊\"}");
		// With only the main screen open, each push posts a notification, and tapping it goes
		// through PushActiivty. A newSchedule push opens ScheduleActivity.
		assertEquals(ScheduleActivity.class.getName(), tap(BasePushResult.newScheduleId).getComponent().getClassName());
		push("{\"pushType\":\"newReply4\",\"params\":{\"consultId\":\"1001\"}}");
		// A newReply4 push opens ConsultDetailActivity with the payload as "pushBean". A newReply3
		// push opens the consultation list with "str1" of "2". Both reply kinds post under
		// newReply3Id.
		Intent it = tap(BasePushResult.newReply3Id);
		assertEquals(ConsultDetailActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("1001", ((BasePushResult) it.getSerializableExtra("pushBean")).getParams().get("consultId"));
		push("{\"pushType\":\"newReply3\"}");
		it = tap(BasePushResult.newReply3Id);
		assertEquals(ConsultOnlineActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("2", it.getStringExtra("str1"));
	}

	@Test
	public void notificationsKeepTheQuietWindowAndTheSwitches() {
		// isFreeTime takes a start, an end and minutes since midnight. A window whose end is
		// before its start wraps past midnight, so 21:00 to 07:00 holds 23:00 (1380) and 06:59
		// (419). It does not hold 07:00 (420), because the end is excluded. The unpadded "9:5"
		// reads as 09:05, so 12:00 is inside, while 09:00 is before the start.
		assertTrue(NotificationManage.isFreeTime("21:00", "07:00", 23 * 60));
		assertTrue(NotificationManage.isFreeTime("21:00", "07:00", 6 * 60 + 59));
		assertFalse(NotificationManage.isFreeTime("21:00", "07:00", 7 * 60));
		assertTrue(NotificationManage.isFreeTime("9:5", "13:30", 12 * 60));
		assertFalse(NotificationManage.isFreeTime("9:05", "13:30", 9 * 60));
		BasePushResult schedule = JsonUtile.json2Obj("{\"pushType\":\"newSchedule\"}", BasePushResult.class);
		quietWindow(60, 120);
		DataSave.saveData(DataSave.GET_NEWMESSAGE, "true");
		DataSave.saveData(DataSave.GET_VIOCE, "false");
		DataSave.saveData(DataSave.GET_ZD, "true");
		NotificationManage.showNotification(app(), schedule);
		// With GET_NEWMESSAGE and GET_ZD set to "true" and GET_VIOCE set to "false", the
		// notification's defaults must be exactly DEFAULT_VIBRATE.
		assertEquals(Notification.DEFAULT_VIBRATE, notifications().getNotification("", BasePushResult.newScheduleId).defaults);
		NotificationManage.cancleNofication(app(), "", BasePushResult.newScheduleId);
		// After the cancel, neither of the next two calls may post anything. The first runs with
		// GET_NEWMESSAGE off. The second runs inside a quiet window that began a minute ago.
		DataSave.saveData(DataSave.GET_NEWMESSAGE, "false");
		NotificationManage.showNotification(app(), schedule);
		DataSave.saveData(DataSave.GET_NEWMESSAGE, "true");
		quietWindow(-1, 60);
		NotificationManage.showNotification(app(), schedule);
		assertTrue(notifications().getAllNotifications().isEmpty());
	}
}
