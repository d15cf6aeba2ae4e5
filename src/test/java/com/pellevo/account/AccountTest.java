/*
 * Drives the account screens end to end under Robolectric against the shared replacement server.
 * Outcomes are checked through toasts, started intents, saved settings and the server's store. The
 * helpers open a fully set-up activity, type into fields and click, and click waits for a fresh
 * toast, so local field checks and server round trips end the same way. All tests share one store,
 * so each new account takes a fresh phone from the store's counter, while the seed user with its
 * known password is reused where a plain login is enough.
 */
package com.pellevo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.constants.Constants;
import com.common.utile.DataSave;
import com.pellevo.MainApplication;
import com.pellevo.ServerTest;
import com.pellevo.activity.MainActivity;
import com.pellevo.activity.account.ChangePasswordActivity;
import com.pellevo.activity.account.InformSettingActivity;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.activity.account.PhoneCodeActivity;
import com.pellevo.activity.account.RegisterActivity;
import com.pellevo.activity.account.ResetPasswordActivity;
import com.pellevo.activity.account.UpdateMyInforActivity;
import com.pellevo.activity.report.ReportChooseActivity;
import com.pellevo.activity.report.ReportEditActivity;
import com.pellevo.appNet.parameters.in.LoingUserBean;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.mellezo.ddyshz.tlzyy.R;

public class AccountTest extends ServerTest {

	static MainApplication app() {
		return (MainApplication) RuntimeEnvironment.getApplication();
	}

	static String str(int id) {
		return app().getString(id);
	}

	/**
	 * setup runs the activity through create, start and resume, so its views exist and respond to
	 * clicks.
	 */
	static <T extends Activity> T open(Class<T> cls, Intent it) {
		return Robolectric.buildActivity(cls, it).setup().get();
	}

	/**
	 * The id must name a TextView or a subclass such as EditText, or the cast throws.
	 */
	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/** Clicks and answers the toast that follows (after the network thread if the click asks the server). */
	static String click(View v) {
		// Resetting first means only a toast from this click ends the wait; if no toast comes
		// within ten seconds, waitFor fails the test.
		ShadowToast.reset();
		v.performClick();
		waitFor(() -> ShadowToast.shownToastCount() > 0);
		return ShadowToast.getTextOfLatestToast();
	}

	static String click(Activity a, int id) {
		return click(a.findViewById(id));
	}

	/** A new user in the server's store (password 111111); answers the phone. */
	static String newUser() {
		// The suffix comes from the store's testPhones counter, which keeps each test's account
		// apart in the shared store.
		String phone = "1390000" + server.store.nextId("testPhones");
		Map<String, Object> u = new HashMap<String, Object>();
		u.put("phone", phone);
		u.put("yhsj", phone);
		u.put("password", "111111");
		server.store.addUser(u);
		return phone;
	}

	/** Logs in on the login screen; answers its toast. */
	static String signIn(String phone, String pwd) {
		LoginActivity a = open(LoginActivity.class, null);
		type(a, R.id.login_name_et, phone);
		type(a, R.id.login_password_et, pwd);
		return click(a, R.id.login_btn);
	}

	/**
	 * Reads the code the server issued for this phone from its captchas table, so tests type the
	 * real code.
	 */
	private static String code(String phone) {
		return (String) server.store.find("captchas", "mobileno", phone).get("captcha");
	}

	/** A GSM SMS-DELIVER PDU with a UCS-2 body. */
	private static byte[] sms(String body) throws Exception {
		byte[] text = body.getBytes("UTF-16BE");
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		// The header's last byte is text.length, the body size in bytes, so a body must fit in 255
		// bytes, which here is 127 UTF-16 characters.
		pdu.write(new byte[] { 0, 4, 11, (byte) 0x91, 0x31, 0x08, 0, 0, 0, (byte) 0xF0, 0, 8, 0x62, 0x10, 0x71, 0x21, 0x43, 0x65, 0,
				(byte) text.length });
		pdu.write(text);
		return pdu.toByteArray();
	}

	@Test
	public void loginFromMeChecksTheFieldsThenMeShowsTheUser() {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = c.get();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2, false);
		// The line above switched to the third page without animation; this click uses that page's
		// login row.
		main.findViewById(R.id.setting_my_login_layout).performClick();
		LoginActivity login = open(LoginActivity.class, nextStarted());
		// The name field's row must have a laid-out height, which shows the form and not a
		// collapsed one.
		assertTrue(((View) login.findViewById(R.id.login_name_et).getParent()).getHeight() > 0);
		// The clicks test the rules in order: no name, no password, a five-character password,
		// then a wrong and a right password, with the last two answered by the server.
		assertEquals(str(R.string.login_name_error), click(login, R.id.login_btn));
		type(login, R.id.login_name_et, "13800000000");
		assertEquals(str(R.string.login_password_error), click(login, R.id.login_btn));
		type(login, R.id.login_password_et, "12345");
		assertEquals(str(R.string.toast_passwprd_length_error), click(login, R.id.login_btn));
		type(login, R.id.login_password_et, "654321");
		assertEquals("密码错误", click(login, R.id.login_btn));
		type(login, R.id.login_password_et, "123456");
		assertEquals("登录成功", click(login, R.id.login_btn));
		assertTrue(login.isFinishing());
		// Pausing and resuming the main screen is how the test makes it show the user who just
		// logged in.
		c.pause().resume();
		assertEquals("张三", ((TextView) main.findViewById(R.id.user_msg_tv)).getText().toString());
		ImageView head = (ImageView) main.findViewById(R.id.my_pic_iv);
		// Waits for an RGB_565 bitmap as the sign that the avatar has loaded; a drawable that is
		// not a BitmapDrawable makes the cast throw, which waitFor turns into a failure.
		waitFor(() -> ((BitmapDrawable) head.getDrawable()).getBitmap().getConfig() == Bitmap.Config.RGB_565);
		int p = ((BitmapDrawable) head.getDrawable()).getBitmap().getPixel(8, 8), bar = main.getResources().getColor(R.color.main_blue);
		// Sums the channel gaps between the pixel at (8, 8) and main_blue; a total over 96 means
		// the avatar stands out from that blue, e.g. gaps of 40, 30 and 30 give 100 and pass.
		assertTrue(Math.abs(Color.red(p) - Color.red(bar)) + Math.abs(Color.green(p) - Color.green(bar)) + Math.abs(Color.blue(p) - Color.blue(bar)) > 96);
		assertEquals(View.VISIBLE, main.findViewById(R.id.setting_my_exit_layout).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.setting_my_login_layout).getVisibility());
	}

	@Test
	public void registerWithTheSmsCodeThenLogIn() throws Exception {
		// The counter keeps this phone apart from the accounts made by other tests.
		String phone = "1370000" + server.store.nextId("testPhones");
		RegisterActivity a = open(RegisterActivity.class, null);
		type(a, R.id.registe_name_et, "1370");
		assertEquals(str(R.string.toast_phone_error), click(a, R.id.registe_code_btn));
		type(a, R.id.registe_name_et, phone);
		assertEquals("验证码发送成功，请注意查收", click(a, R.id.registe_code_btn));
		assertTrue(DataSave.readData(DataSave.CODE_AND_TIME).startsWith(phone + "-"));
		assertNotEquals(str(R.string.register_get_code), ((TextView) a.findViewById(R.id.registe_code_btn)).getText().toString());
		type(a, R.id.registe_password_et, "abcdef");
		// Appending a digit gives a wrong code, which must be refused.
		type(a, R.id.registe_msg_et, code(phone) + "1");
		assertEquals(str(R.string.toast_code_contrast_error), click(a, R.id.register_btn));
		// Sends a fake SMS_RECEIVED broadcast with a 3gpp PDU; after the main looper idles, the
		// receiver must have put the issued code into the code field.
		a.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
				.putExtra("pdus", new Object[] { sms("【医院】您的验证码是" + code(phone) + "，30分钟内有效") }).putExtra("format", "3gpp"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(code(phone), ((TextView) a.findViewById(R.id.registe_msg_et)).getText().toString());
		// Backdating the saved send time by 31 minutes makes registration fail with
		// toast_phone_code_error; saving the current time lets it pass.
		DataSave.saveData(DataSave.CODE_AND_TIME, phone + "-" + (System.currentTimeMillis() - 31 * 60000L) + "-2");
		assertEquals(str(R.string.toast_phone_code_error), click(a, R.id.register_btn));
		DataSave.saveData(DataSave.CODE_AND_TIME, phone + "-" + System.currentTimeMillis() + "-2");
		assertEquals(str(R.string.toast_register_complete), click(a, R.id.register_btn));
		assertTrue(a.isFinishing());
		// The new account must log in with the password chosen on the form.
		assertEquals("登录成功", signIn(phone, "abcdef"));
	}

	@Test
	public void forgotPasswordSetsANewOneWithTheCodeWithinItsWindow() {
		String phone = newUser();
		PhoneCodeActivity a = open(PhoneCodeActivity.class, null);
		type(a, R.id.phone_et, phone);
		assertEquals("验证码发送成功，请注意查收", click(a, R.id.phone_code_btn));
		assertTrue(DataSave.readData(DataSave.CODE_AND_TIME).startsWith(phone + "-"));
		type(a, R.id.code_et, code(phone));
		// The next button starts a screen whose str extra is the phone and the code joined by a
		// dash.
		a.findViewById(R.id.phone_btn).performClick();
		Intent it = nextStarted();
		assertEquals(phone + "-" + code(phone), it.getStringExtra("str"));
		ResetPasswordActivity r = open(ResetPasswordActivity.class, it);
		type(r, R.id.phone_password_one_et, "222222");
		type(r, R.id.phone_password_two_et, "222223");
		assertEquals(str(R.string.toast_password_difference), click(r, R.id.phone_confirm_btn));
		type(r, R.id.phone_password_two_et, "222222");
		// Here expiry is judged from the server's copy: the test edits the captcha record that
		// find returns, moving its time 31 minutes back and then to now.
		Map<String, Object> issued = server.store.find("captchas", "mobileno", phone);
		issued.put("time", System.currentTimeMillis() - 31 * 60000L);
		assertEquals("验证码已过期，请重新获取", click(r, R.id.phone_confirm_btn));
		issued.put("time", System.currentTimeMillis());
		assertEquals(str(R.string.toast_reset_password_complete), click(r, R.id.phone_confirm_btn));
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		// After the reset the old password is refused and only the new one works.
		assertEquals("密码错误", signIn(phone, "111111"));
		assertEquals("登录成功", signIn(phone, "222222"));
	}

	@Test
	public void changePasswordChecksTheOldOne() {
		String phone = newUser();
		// Logging in first gives the request a token for the account being changed.
		signIn(phone, "111111");
		ChangePasswordActivity a = open(ChangePasswordActivity.class, null);
		type(a, R.id.old_password_et, "000000");
		type(a, R.id.new_password_et, "333333");
		type(a, R.id.confirm_new_password_et, "333333");
		assertEquals("原密码不正确", click(a, R.id.report_btn));
		type(a, R.id.old_password_et, "111111");
		assertEquals(str(R.string.change_password_succ), click(a, R.id.report_btn));
		assertTrue(a.isFinishing());
		assertEquals("登录成功", signIn(phone, "333333"));
	}

	@Test
	public void profileSavesTheChangedFieldsAndRefusesABadIdNumber() {
		signIn(newUser(), "111111");
		UpdateMyInforActivity a = open(UpdateMyInforActivity.class, null);
		type(a, R.id.user_name, "王五");
		a.findViewById(R.id.user_sex_lay).performClick();
		// Item 1 of the sex dialog is the value read back below as 女.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		a.findViewById(R.id.user_birth_lay).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months are zero-based, so month 0 is January, matching the 01 stored in
		// csrq below.
		date.updateDate(1990, 0, 2);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		type(a, R.id.user_id, "330102199001021235");
		type(a, R.id.user_health_card, "YB001");
		// An id with a wrong last digit is refused; the same number with an upper-case X check
		// digit is accepted.
		assertEquals(str(R.string.toast_check_idcard_message), click(a, R.id.bar_right_tv));
		type(a, R.id.user_id, "33010219900102123X");
		assertEquals("修改完成", click(a, R.id.bar_right_tv));
		assertTrue(a.isFinishing());
		LoingUserBean u = app().getLoginUser();
		// The app's cached user must hold every saved field, and the server must hold the birth
		// date as yyyy-MM-dd text.
		assertEquals("王五 女 33010219900102123X YB001", u.getYhxm() + " " + u.getYhxb() + " " + u.getZjhm() + " " + u.getYbkh());
		assertEquals("1990-01-02", server.store.user(u.getYhid()).get("csrq"));
	}

	@Test
	public void avatarIsPickedCroppedUploadedAndSaved() {
		signIn(newUser(), "111111");
		UpdateMyInforActivity a = open(UpdateMyInforActivity.class, null);
		a.findViewById(R.id.user_photo).performClick();
		// The image popup is found through the application shadow, and its album row starts the
		// pick.
		shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.image_album_tv).performClick();
		ShadowActivity sa = shadowOf(a);
		Intent pick = sa.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Answering the pick with a content Uri must lead the screen to start a crop intent.
		sa.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = sa.getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		ShadowToast.reset();
		// Returns a 300 by 300 bitmap in the data extra, the form return-data gives; the screen
		// then uploads it, and the toast marks the end.
		sa.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
		waitFor(() -> ShadowToast.shownToastCount() > 0);
		assertEquals("头像修改完成", ShadowToast.getTextOfLatestToast());
		String url = app().getLoginUser().getYhtp();
		// The saved avatar URL must sit under the server's files path, and its last segment must
		// name a file the store kept.
		assertTrue(url, url.startsWith(server.getBaseUrl() + "/files/up-"));
		assertNotNull(server.store.file(url.substring(url.lastIndexOf('/') + 1)));

		// A second screen checks that the camera route survives recreation: when PHOTO_CAMERA
		// returns with no result intent, the output Uri from the camera intent must still be the
		// crop intent's data.
		ActivityController<UpdateMyInforActivity> c = Robolectric.buildActivity(UpdateMyInforActivity.class).setup();
		c.get().findViewById(R.id.user_photo).performClick();
		shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.image_camera_tv).performClick();
		Uri photo = shadowOf(c.get()).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		c.recreate();
		shadowOf(c.get()).callOnActivityResult(UpdateMyInforActivity.PHOTO_CAMERA, Activity.RESULT_OK, null);
		assertEquals(photo, shadowOf(c.get()).getNextStartedActivityForResult().intent.getData());
	}

	@Test
	public void logOutShowsTheLoginRowAndTheAvatarThenAsksForLogin() {
		signIn("13800000000", "123456");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2, false);
		View login = main.findViewById(R.id.setting_my_login_layout), avatar = main.findViewById(R.id.my_pic_iv);
		assertEquals("退出成功", click(main, R.id.setting_my_exit_layout));
		assertEquals(View.VISIBLE, login.getVisibility());
		// Logging out must leave an empty token and no cached user.
		assertEquals("", Constants.getToken());
		assertNull(app().getLoginUser());
		// Drops earlier starts so that nextStarted sees only what the avatar click opens.
		shadowOf(app()).clearNextStartedActivities();
		assertEquals(str(R.string.toast_login_error), click(avatar));
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void aTokenTheServerNoLongerKnowsOpensTheLoginScreen() {
		signIn(newUser(), "111111");
		// A token the server never issued makes the next request come back with the token error,
		// and the app then opens the login screen.
		Constants.setToken("forgotten");
		ChangePasswordActivity a = open(ChangePasswordActivity.class, null);
		type(a, R.id.old_password_et, "111111");
		type(a, R.id.new_password_et, "333333");
		type(a, R.id.confirm_new_password_et, "333333");
		assertEquals(str(R.string.toast_token_error), click(a, R.id.report_btn));
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void notificationSettingsAreSavedAndTheReportButtonToasts() {
		InformSettingActivity s = open(InformSettingActivity.class, null);
		// One tap turns new-message alerts off, saved as the text false.
		s.findViewById(R.id.getnewmessage_agreen_switch_iv).performClick();
		assertEquals("false", DataSave.readData(DataSave.GET_NEWMESSAGE));
		s.findViewById(R.id.start_time_tv).performClick();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// A 7:00 start is refused with toast_time, while 22:30 is accepted and saved as HH:mm
		// text.
		time.updateTime(7, 0);
		assertEquals(str(R.string.toast_time), click(time.getButton(DialogInterface.BUTTON_POSITIVE)));
		s.findViewById(R.id.start_time_tv).performClick();
		time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(22, 30);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets posted work finish before the saved value is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("22:30", DataSave.readData(DataSave.TIME_FREE_START));

		// The report edit screen is opened with the same intent the choose screen started.
		open(ReportChooseActivity.class, null).findViewById(R.id.check_lin).performClick();
		Intent it = nextStarted();
		assertEquals(ReportEditActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("该功能未开通", click(open(ReportEditActivity.class, it), R.id.report_btn));
	}
}
