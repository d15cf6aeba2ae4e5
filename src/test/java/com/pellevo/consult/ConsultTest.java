/*
 * Robolectric tests of the online consultation screens against the shared server store. They cover
 * the hospital-wide list with masked names and a department filter, the user's own list, the
 * detail screen with replies and an image, posting a question with a photo, paging, failure
 * handling, and emoji encoding. Static helpers read view text, the latest toast, freshly rendered
 * list rows and the latest popup; FavoriteTest reuses several of them. A screen is reached by
 * clicking, taking the next started intent and building that activity with start. After each test,
 * consults and replies with ids above 3 are removed and consult 1's replyCount goes back to 2, so
 * tests do not see each other's additions.
 */
package com.pellevo.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.constants.Constants;
import com.pellevo.ServerTest;
import com.pellevo.activity.ImageActivity;
import com.pellevo.activity.MainActivity;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.activity.hospital.HospitalHostActivity;
import com.pellevo.activity.online.AddConsultActivity;
import com.pellevo.activity.online.ConsultDetailActivity;
import com.pellevo.activity.online.ConsultOnlineActivity;
import com.pellevo.appNet.parameters.in.Depart;
import com.pellevo.appNet.parameters.in.UserConsultForm;
import com.pellevo.emoji.EmojiIcon;
import com.pellevo.view.EmojiEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.mellezo.ddyshz.tlzyy.R;

public class ConsultTest extends ServerTest {

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static String toast() {
		// Idles the main looper first, so a toast posted by a pending handler is shown before the
		// latest toast text is read.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	static View row(ListView list, int i) {
		// Builds row i from the adapter with no recycled view. The result therefore reflects the
		// adapter's current data rather than what was last laid out.
		return list.getAdapter().getView(i, null, list);
	}

	static ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.list_lv);
	}

	static void waitRows(Activity a, int n) {
		// The null check covers screens that attach the adapter only after their first load
		// finishes. The count must be exactly n, not at least n.
		waitFor(() -> list(a).getAdapter() != null && list(a).getAdapter().getCount() == n);
	}

	/** Chooses a department in the picker popup that the screen shows. */
	static void pickOffice(String name) {
		// Waits for the department popup, then clicks every grid item whose department name equals
		// name. A name that is not in the grid clicks nothing.
		waitFor(() -> popup() != null && popup().isShowing());
		GridView grid = (GridView) popup().getContentView().findViewById(R.id.office_gridview);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (((Depart) grid.getAdapter().getItem(i)).getKsmc().equals(name)) grid.performItemClick(null, i, 0);
		}
	}

	static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent it) {
		// Checking the target class first makes a wrong navigation fail here, not later. setup()
		// then drives the activity to the resumed state.
		assertEquals(cls.getName(), it.getComponent().getClassName());
		return Robolectric.buildActivity(cls, it).setup();
	}

	static ActivityController<ConsultOnlineActivity> hospitalList() {
		// The view with id 7 on the hospital home screen must start the consultation list. The
		// helper waits until the three stored consults are shown.
		Robolectric.buildActivity(HospitalHostActivity.class).setup().get().findViewById(7).performClick();
		ActivityController<ConsultOnlineActivity> c = start(ConsultOnlineActivity.class, nextStarted());
		waitRows(c.get(), 3);
		return c;
	}

	@After
	public void dropAddedConsults() {
		// Ids above 3 are the ones tests add, so removing them keeps only the stored starting set.
		server.store.list("consults").removeIf(q -> ((Number) q.get("consultId")).longValue() > 3);
		server.store.list("consultReplies").removeIf(r -> ((Number) r.get("replyId")).longValue() > 3);
		// The reply test raises consult 1's replyCount, so it is restored to 2 here.
		server.store.find("consults", "consultId", 1).put("replyCount", 2);
	}

	static Map<String, Object> consult(int deptId, String text) {
		// Stores a consultation for patient 9 in deptId. deptName stays the same whatever deptId
		// is; the tests use 1004.
		Map<String, Object> q = new LinkedHashMap<String, Object>();
		q.put("hosId", "33010047");
		q.put("patId", 9);
		q.put("patName", "赵六");
		q.put("deptId", deptId);
		q.put("deptName", "眼科");
		q.put("consultContent", text);
		q.put("consultTime", System.currentTimeMillis());
		q.put("replyCount", 0);
		return server.store.add("consults", "consultId", q);
	}

	@Test
	public void hospitalListShowsMaskedConsultsAndFiltersByDepartment() {
		ConsultOnlineActivity a = hospitalList().get();
		View first = row(list(a), 0);
		// Another patient's name shows only its first character followed by "**". The department
		// and reply count come from the store.
		assertEquals("张**", text(first, R.id.sicker_name_tv));
		assertEquals("儿科", text(first, R.id.sicker_dept_tv));
		assertEquals("1", text(first, R.id.message_num_tv));
		TextView withPicture = (TextView) row(list(a), 2).findViewById(R.id.suggest);
		assertTrue(withPicture.getText().toString().startsWith("最近经常头晕"));
		// A consult with a picture keeps its text and gets exactly one ImageSpan inside it.
		assertEquals(1, ((Spanned) withPicture.getText()).getSpans(0, 99, ImageSpan.class).length);
		assertEquals(View.GONE, a.findViewById(R.id.null_text).getVisibility());

		String address = Constants.SEARVICE;
		// Pointing the service address at an unreachable local port makes the department request
		// fail. The screen must show the connection-failure toast and hide back_shadow.
		Constants.SEARVICE = "http://127.0.0.1:1/app";
		try {
			a.findViewById(R.id.consult_select_offices_ll).performClick();
			waitFor(() -> "网络连接失败，请检查网络".equals(toast()));
			assertEquals(View.GONE, a.findViewById(R.id.back_shadow).getVisibility());
		} finally {
			// The address is restored even if an assertion fails, so later steps and tests still
			// reach the server.
			Constants.SEARVICE = address;
		}
		a.findViewById(R.id.consult_select_offices_ll).performClick();
		// Choosing a department reloads the list with only that department's consults. One with
		// none shows null_text with the empty-list message, and the all-departments entry brings
		// back all three.
		pickOffice("外科");
		waitRows(a, 1);
		assertEquals("外科", text(a, R.id.consult_ffices_tv));
		assertEquals("王**", text(row(list(a), 0), R.id.sicker_name_tv));
		a.findViewById(R.id.consult_select_offices_ll).performClick();
		pickOffice("眼科");
		waitRows(a, 0);
		assertEquals(View.VISIBLE, a.findViewById(R.id.null_text).getVisibility());
		assertEquals("还没有咨询", text(a, R.id.null_text));
		a.findViewById(R.id.consult_select_offices_ll).performClick();
		pickOffice("所有科室");
		waitRows(a, 3);
	}

	@Test
	public void myConsultsFromTheMeTabShowOnlyMineUnmasked() {
		login();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.my_cosult_rl).performClick();
		ConsultOnlineActivity a = start(ConsultOnlineActivity.class, nextStarted()).get();
		waitRows(a, 1);
		assertEquals("张三", text(row(list(a), 0), R.id.sicker_name_tv));
		assertEquals(View.GONE, a.findViewById(R.id.consult_select_offices_ll).getVisibility());
	}

	@Test
	public void aConsultShowsItsRepliesTakesAReplyAndOpensItsImage() {
		login();
		ConsultOnlineActivity a = hospitalList().get();
		list(a).performItemClick(null, 2, 0);
		// The detail is started for a result, so the list can update that consult's reply count
		// when the detail closes.
		Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
		ConsultDetailActivity d = start(ConsultDetailActivity.class, open).get();
		waitRows(d, 3);
		// Row 0 is the question and the replies follow. A doctor's reply shows the doctor tab and
		// a "title | department" line, and row 2 has no tab.
		View doctor = row(list(d), 1);
		assertEquals(View.VISIBLE, doctor.findViewById(R.id.reply_doc_tab_iv).getVisibility());
		assertEquals("主任医师 | 内科", text(doctor, R.id.reply_profession_tv));
		assertEquals(View.GONE, row(list(d), 2).findViewById(R.id.reply_doc_tab_iv).getVisibility());

		// Clicking the question's image opens ImageActivity with the image url in "url".
		row(list(d), 0).findViewById(R.id.source_image_iv).performClick();
		Intent image = shadowOf(d).getNextStartedActivity();
		assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
		assertTrue(image.getStringExtra("url").endsWith("/files/img-ff9800.png"));

		// An empty reply is refused with a toast. A filled one is appended as row 3 under the
		// logged-in user's name, and the input is cleared.
		d.findViewById(R.id.reply_button).performClick();
		assertEquals("请输入回复内容", toast());
		((TextView) d.findViewById(R.id.reply_edittext)).setText("谢谢医生");
		d.findViewById(R.id.reply_button).performClick();
		waitRows(d, 4);
		assertEquals("谢谢医生", text(row(list(d), 3), R.id.reply_msg_tv));
		assertEquals("张三", text(row(list(d), 3), R.id.reply_name_tv));
		assertEquals("", text(d, R.id.reply_edittext));
		// The back bar finishes the detail. Its result is handed to the list by hand, and the list
		// must then show 3 replies on that consult.
		d.findViewById(R.id.bar_left_tv).performClick();
		assertTrue(d.isFinishing());
		shadowOf(a).receiveResult(open, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
		assertEquals("3", text(row(list(a), 2), R.id.message_num_tv));
	}

	@Test
	public void aNewQuestionWithAPhotoNeedsALoginADepartmentAndTextThenComesFirst() throws Exception {
		ActivityController<ConsultOnlineActivity> c = hospitalList();
		ConsultOnlineActivity a = c.get();
		// Without a login, the add button opens LoginActivity. After login it opens
		// AddConsultActivity.
		a.findViewById(R.id.fabbutton).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		login();
		a.findViewById(R.id.fabbutton).performClick();
		AddConsultActivity add = start(AddConsultActivity.class, nextStarted()).get();

		// Submitting checks the department first and the content second, each with its own toast.
		add.findViewById(R.id.bar_right_tv).performClick();
		assertEquals("请选择科室", toast());
		add.findViewById(R.id.consult_select_offices_ll).performClick();
		pickOffice("眼科");
		assertEquals("眼科", text(add, R.id.consult_ffices_tv));
		add.findViewById(R.id.bar_right_tv).performClick();
		assertEquals("请输入咨询内容", toast());

		add.findViewById(R.id.load_image_iv).performClick();
		// The album entry starts an activity for a result. The test answers it with the Uri of a
		// 40x40 PNG written to the cache dir, and load_image_tv hides once the upload completes.
		popup().getContentView().findViewById(R.id.image_album_tv).performClick();
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "eye.png");
		FileOutputStream out = new FileOutputStream(photo);
		Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(photo)));
		waitFor(() -> add.findViewById(R.id.load_image_tv).getVisibility() == View.GONE);

		((TextView) add.findViewById(R.id.consult_content_change_et)).setText("眼睛干涩怎么办");
		add.findViewById(R.id.bar_right_tv).performClick();
		// Submitting finishes the screen. The stored consult must carry the picked department's
		// id, 1004, and an uploaded image path containing "/files/up-".
		waitFor(add::isFinishing);
		Map<String, Object> saved = server.store.find("consults", "consultContent", "眼睛干涩怎么办");
		assertEquals(1004, ((Number) saved.get("deptId")).intValue());
		assertTrue(((String) saved.get("consultImg")).contains("/files/up-"));

		Intent back = nextStarted();
		assertEquals(ConsultOnlineActivity.class.getName(), back.getComponent().getClassName());
		// The screen then restarts the list with FLAG_ACTIVITY_CLEAR_TOP. Delivering that intent
		// through newIntent must reload the list, with the new consult first among four.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		c.newIntent(back);
		assertEquals(4, list(a).getAdapter().getCount());
		assertTrue(text(row(list(a), 0), R.id.suggest).startsWith("眼睛干涩怎么办"));
		assertEquals("眼科", text(row(list(a), 0), R.id.sicker_dept_tv));
	}

	@Test
	public void pagingReplacesOnTheFirstPageAppendsLaterAndAllDepartmentsMeansNoFilter() {
		// The three stored consults plus nine added make twelve. The first page shows ten, newest
		// first, so "第8个" leads.
		for (int i = 0; i < 9; i++) consult(1004, "第" + i + "个");
		ConsultOnlineActivity a = Robolectric.buildActivity(ConsultOnlineActivity.class,
				new Intent().putExtra("str", "互动咨询").putExtra("str1", "1")).setup().get();
		waitRows(a, 10);
		assertEquals("第8个", text(row(list(a), 0), R.id.suggest));
		// OnRenovationStart appends the next page's two rows, and a stored consult ends up last at
		// index 11.
		a.OnRenovationStart();
		waitRows(a, 12);
		assertTrue(text(row(list(a), 11), R.id.suggest).startsWith("最近经常头晕"));
		consult(1004, "新的");
		// onRefresh after one more consult replaces the list with the first ten rows, now led by
		// the new one, instead of appending to it.
		a.onRefresh();
		waitRows(a, 10);
		assertEquals("新的", text(row(list(a), 0), R.id.suggest));

		a.findViewById(R.id.consult_select_offices_ll).performClick();
		pickOffice("外科");
		waitRows(a, 1);
		a.findViewById(R.id.consult_select_offices_ll).performClick();
		// Returning to all departments must drop the filter for paging too: ten rows first, then
		// all thirteen.
		pickOffice("所有科室");
		waitRows(a, 10);
		a.OnRenovationStart();
		waitRows(a, 13);
	}

	@Test
	public void aFailedUploadFreesTheFormAndAFailedLoadCanBeRetried() {
		login();
		AddConsultActivity add = Robolectric.buildActivity(AddConsultActivity.class).setup().get();
		add.imageTv.setVisibility(View.VISIBLE);
		// OnUpLoadingBack with a null last argument must hide imageTv again. Submitting then
		// reaches the department check, so the form is usable.
		add.OnUpLoadingBack(57, "x.png", null);
		assertEquals(View.GONE, add.imageTv.getVisibility());
		add.findViewById(R.id.bar_right_tv).performClick();
		assertEquals("请选择科室", toast());

		UserConsultForm missing = new UserConsultForm();
		missing.setConsultId(5000L);
		// The screen is built and destroyed while this block holds server.store's lock. After
		// destroy, the loading_show_iv drawable must not change over 100 ms of looper time.
		synchronized (server.store) {
			ActivityController<ConsultDetailActivity> left = Robolectric.buildActivity(ConsultDetailActivity.class,
					new Intent().putExtra("bean", missing)).setup();
			ImageView frames = (ImageView) left.get().findViewById(R.id.loading_show_iv);
			left.destroy();
			Drawable frame = frames.getDrawable();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			assertSame(frame, frames.getDrawable());
		}
		ConsultDetailActivity d = Robolectric.buildActivity(ConsultDetailActivity.class,
				new Intent().putExtra("bean", missing)).setup().get();
		// Loading consult 5000 while none exists toasts the not-found message.
		waitFor(() -> "咨询不存在".equals(toast()));
		Map<String, Object> q = consult(1004, "补上的");
		// The test then re-keys a new consult to 5000. Clicking loading_failure_iv retries the
		// load and shows it as the source row.
		q.put("consultId", 5000L);
		d.findViewById(R.id.loading_failure_iv).performClick();
		waitRows(d, 1);
		assertEquals("补上的", text(row(list(d), 0), R.id.source_msg_tv));
	}

	@Test
	public void emojiAreSentAsCodesAndShownAsCharacters() {
		// getSendInputMsg writes each emoji as "[e]", its code point in hex and "[/e]", here
		// 1f600. getShowInputMsg keeps the character itself. convertToEmoji(null) yields an empty
		// result.
		EmojiEditText et = new EmojiEditText(RuntimeEnvironment.getApplication());
		et.setText("头痛\uD83D\uDE00了");
		assertEquals("头痛[e]1f600[/e]了", et.getSendInputMsg());
		assertEquals("头痛\uD83D\uDE00了", et.getShowInputMsg().toString());
		assertEquals(0, EmojiIcon.convertToEmoji(null).length());
	}
}
