/*
 * Robolectric tests of booking a doctor's number against the shared server store. They run from a
 * doctor's schedule to number selection and identity completion, then the confirmation screen with
 * its image code, the list of bookings with state tags and cancelling, rating a past visit, and
 * refusal of a taken number. completeUser gives the logged-in user a phone and a valid ID, so
 * confirm can open OrderDetailActivity directly with a filled OrderDetailBean. code reads the code
 * the server stored for a numid, and submit enters it or a wrong one. Rows in the bookings list
 * are found by order id through the adapter's mList, not by position.
 */
package com.pellevo.hospital;

import static com.pellevo.hospital.HospitalTest.cell;
import static com.pellevo.hospital.HospitalTest.doctor;
import static com.pellevo.hospital.HospitalTest.next;
import static com.pellevo.hospital.HospitalTest.open;
import static com.pellevo.hospital.HospitalTest.text;
import static com.pellevo.hospital.HospitalTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.pellevo.MainApplication;
import com.pellevo.ServerTest;
import com.pellevo.activity.MainActivity;
import com.pellevo.activity.doctor.DocHomeActivity;
import com.pellevo.activity.mydoc.EvaluateDocActivity;
import com.pellevo.activity.registration.MyOrderActivity;
import com.pellevo.activity.registration.OrderDetailActivity;
import com.pellevo.activity.registration.ResetInformationActivity;
import com.pellevo.activity.registration.SelectNumberActivity;
import com.pellevo.adapter.OrderAdapter;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.YyghDdxx;
import com.pellevo.appNet.parameters.out.OrderDetailBean;
import com.pellevo.utile.JsonUtile;
import com.pellevo.view.LoadMoreList;

import java.time.LocalDate;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.mellezo.ddyshz.tlzyy.R;

public class BookingTest extends ServerTest {
	/**
	 * The ID number the screens accept. The same digits with a final "1" instead of "X" are
	 * refused, as the first test shows.
	 */
	static final String ID = "11010519491231002X";

	static void completeUser() {
		// Sets the phone and ID on the logged-in user and puts it back on the application, so
		// screens that read the user see a complete profile.
		LoingUserBean user = login();
		user.setSjhm("13800000000");
		user.setZjhm(ID);
		((MainApplication) RuntimeEnvironment.getApplication()).setUser(user);
	}

	/** The order screen for a number of a slot, as SelectNumberActivity hands it on. */
	static OrderDetailActivity confirm(String slot, String numid, String time) {
		// Fills the bean SelectNumberActivity would pass, with the visit two days ahead. The time
		// is HHmm, so "0815" shows as morning 08:15 and "1330" as afternoon 13:30. The helper
		// returns once captcha_iv is shown.
		OrderDetailBean b = new OrderDetailBean();
		b.setHosid("33010047");
		b.setSchid(slot);
		b.setNumid(numid);
		b.setVisittime(time);
		b.setVisitdate(LocalDate.now().plusDays(2).toString());
		b.hostName = "城东人民医院";
		b.ksName = "内科";
		b.docName = "王芳";
		b.money = "10";
		b.personName = "张三";
		b.personNumber = ID;
		b.personPhoen = "13800000000";
		b.personSex = "女";
		OrderDetailActivity order = open(OrderDetailActivity.class, new Intent().putExtra("bean", b));
		waitFor(() -> order.findViewById(R.id.captcha_iv).isShown());
		return order;
	}

	static void submit(OrderDetailActivity order, String code) {
		((EditText) order.findViewById(R.id.order_captcha_et)).setText(code);
		order.findViewById(R.id.order_btn).performClick();
	}

	static String code(String numid) {
		return (String) server.store.find("bookingcodes", "numid", numid).get("code");
	}

	static OrderAdapter adapter(MyOrderActivity orders) {
		// The bookings list wraps OrderAdapter in a HeaderViewListAdapter, so the helper unwraps
		// it to reach mList.
		return (OrderAdapter) ((android.widget.HeaderViewListAdapter) ((ListView) orders.findViewById(R.id.list_lv)).getAdapter()).getWrappedAdapter();
	}

	static View row(MyOrderActivity orders, long ddid) {
		// Renders the row of order ddid fresh from the adapter, or returns null when that order is
		// not listed.
		OrderAdapter adapter = adapter(orders);
		for (int i = 0; i < adapter.mList.size(); i++) {
			if (adapter.mList.get(i).getDdid() == ddid) return adapter.getView(i, null, null);
		}
		return null;
	}

	static MyOrderActivity myOrders(ActivityController<MyOrderActivity> c) {
		MyOrderActivity orders = c.setup().get();
		// Order 9001 appearing shows that the first load has finished.
		waitFor(() -> row(orders, 9001) != null);
		return orders;
	}

	@Test
	public void aSlotOpensTheNumbersAndAMissingIdNumberIsCompletedFirst() {
		login();
		DocHomeActivity home = open(DocHomeActivity.class, new Intent().putExtra("bean", doctor("2002", "王芳")).putExtra("str", ""));
		ViewGroup works = (ViewGroup) home.findViewById(R.id.doc_works_ll);
		// The schedule must show one row whose cell (1, 2) has text. Cell (1, 4) must read as
		// full.
		waitFor(() -> works.getChildCount() == 1 && cell(works.getChildAt(0), 1, 2).getText().length() > 0);
		assertEquals("已满", cell(works.getChildAt(0), 1, 4).getText().toString());
		cell(works.getChildAt(0), 1, 2).performClick();
		SelectNumberActivity numbers = next(SelectNumberActivity.class);
		ListView list = (ListView) numbers.findViewById(R.id.list_lv);
		waitFor(() -> list.getAdapter().getCount() > 0);
		View first = list.getAdapter().getView(0, null, list);
		assertTrue(text(first, R.id.time).matches("\\d\\d:\\d\\d"));
		// Confirming needs a chosen number and then agreement to the rules. The rules start
		// agreed, so the first rule_ll click turns agreement off and the second turns it back on.
		numbers.findViewById(R.id.update_btn).performClick();
		assertEquals("请选择号源", toast());
		first.performClick();
		numbers.findViewById(R.id.rule_ll).performClick();
		numbers.findViewById(R.id.update_btn).performClick();
		assertEquals("请先同意预约挂号规则", toast());
		numbers.findViewById(R.id.rule_ll).performClick();
		numbers.findViewById(R.id.update_btn).performClick();

		// The user has no ID, so ResetInformationActivity comes first with the name filled in. A
		// wrong ID is refused, while the valid one finishes the screen and opens the order with it
		// as personNumber.
		ResetInformationActivity info = next(ResetInformationActivity.class);
		assertEquals("张三", text(info, R.id.name_info_et));
		((EditText) info.findViewById(R.id.idcard_info_et)).setText("110105194912310021");
		info.findViewById(R.id.submit_btn).performClick();
		assertEquals(info.getString(R.string.toast_check_idcard_message), toast());
		((EditText) info.findViewById(R.id.idcard_info_et)).setText(ID);
		info.findViewById(R.id.submit_btn).performClick();
		waitFor(info::isFinishing);
		Intent it = nextStarted();
		assertEquals(OrderDetailActivity.class.getName(), it.getComponent().getClassName());
		assertEquals(ID, ((OrderDetailBean) it.getSerializableExtra("bean")).personNumber);
	}

	@Test
	public void theConfirmationShowsTheBookingAndTheRightCodeBooksIt() {
		completeUser();
		OrderDetailActivity order = confirm("5006", "500602", "0815");
		assertTrue(text(order, R.id.order_hos_title).endsWith("城东人民医院"));
		assertTrue(text(order, R.id.order_doc_title).endsWith("王芳"));
		assertTrue(text(order, R.id.order_date_title).contains(LocalDate.now().plusDays(2) + " 周"));
		assertTrue(text(order, R.id.order_date_title).endsWith("上午 08:15"));
		assertTrue(text(order, R.id.order_price_tv).endsWith("￥10"));
		assertTrue(text(order, R.id.order_pat_number_tv).endsWith(ID));
		// The code image must be loaded. order_code_btn must issue a fresh code, which shows up as
		// a different stored map for numid 500602.
		assertNotNull(((ImageView) order.findViewById(R.id.captcha_iv)).getDrawable());
		Map<String, Object> issued = server.store.find("bookingcodes", "numid", "500602");
		order.findViewById(R.id.order_code_btn).performClick();
		waitFor(() -> server.store.find("bookingcodes", "numid", "500602") != issued);
		// A wrong code toasts an error. The code read from the store books the number, opens the
		// bookings list, and records patient id 1 as hzid.
		submit(order, "0000");
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		submit(order, code("500602"));
		waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(MyOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals("1", server.store.find("orders", "numid", "500602").get("hzid").toString());
	}

	@Test
	public void myBookingsShowEachStateAndCancelAfterTheDialog() {
		login();
		MainActivity main = open(MainActivity.class, new Intent());
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.my_order_rl).performClick();
		assertEquals(MyOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
		MyOrderActivity orders = myOrders(Robolectric.buildActivity(MyOrderActivity.class));
		// Each order's tag shows its state, and the still-cancellable order 9005 offers
		// cancelling.
		assertEquals("已就诊", text(row(orders, 9001), R.id.doc_tag_tv));
		assertEquals("已取消", text(row(orders, 9002), R.id.doc_tag_tv));
		assertEquals("已停诊", text(row(orders, 9003), R.id.doc_tag_tv));
		assertEquals("待就诊", text(row(orders, 9004), R.id.doc_tag_tv));
		assertEquals("取消预约", text(row(orders, 9005), R.id.doc_tag_tv));
		// Confirming the dialog cancels order 9005, and its tag turns to cancelled.
		row(orders, 9005).findViewById(R.id.doc_tag_tv).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.grouping_dialog_confirm_tv).performClick();
		waitFor(() -> "已取消".equals(text(row(orders, 9005), R.id.doc_tag_tv)));
		// Changing order 9002's ddzt to 4 and refreshing must change its tag, so the tag follows
		// the served state. ddzt is then set back to 3 so the store is unchanged.
		server.store.find("orders", "ddid", 9002).put("ddzt", 4);
		((LoadMoreList) orders.findViewById(R.id.list_lv)).onRefresh();
		waitFor(() -> "已停诊".equals(text(row(orders, 9002), R.id.doc_tag_tv)));
		server.store.find("orders", "ddid", 9002).put("ddzt", 3);
		assertEquals("已取消", text(row(orders, 9005), R.id.doc_tag_tv));
	}

	@Test
	public void ratingAVisitFromItsTagNeedsFourRatingsAndTenCharactersAndMarksTheOrder() {
		login();
		ActivityController<MyOrderActivity> list = Robolectric.buildActivity(MyOrderActivity.class);
		MyOrderActivity orders = myOrders(list);
		// The tag on the visited order 9001 starts EvaluateDocActivity. The list is paused as it
		// would be behind that screen.
		row(orders, 9001).findViewById(R.id.doc_tag_tv).performClick();
		list.pause();
		Intent it = nextStarted();
		assertEquals(EvaluateDocActivity.class.getName(), it.getComponent().getClassName());
		// across screens the order arrives as a copy
		YyghDdxx copy = JsonUtile.json2Obj(JsonUtile.obj2Json(it.getSerializableExtra("bean")), YyghDdxx.class);
		EvaluateDocActivity rate = open(EvaluateDocActivity.class, new Intent().putExtra("bean", copy));
		assertEquals("李明", text(rate, R.id.access_doc));
		// The submit checks run in this order: nothing filled, content under 10 characters, then
		// missing ratings. The 13-character text passes the length check, and setting all four
		// bars to 4 lets the rating submit.
		rate.findViewById(R.id.sumit_btn).performClick();
		assertEquals("请完成全部评分并填写评价内容", toast());
		((EditText) rate.findViewById(R.id.access_content_tv)).setText("很好");
		rate.findViewById(R.id.sumit_btn).performClick();
		assertEquals("评价内容不能少于10个字", toast());
		((EditText) rate.findViewById(R.id.access_content_tv)).setText("医生很耐心，讲解清楚明白。");
		rate.findViewById(R.id.sumit_btn).performClick();
		assertEquals("请完成全部评分并填写评价内容", toast());
		for (int id : new int[] { R.id.access_zlxg_ratingbar, R.id.access_ystd_ratingbar, R.id.access_yyhj_ratingbar, R.id.access_dyfw_ratingbar }) {
			((RatingBar) rate.findViewById(id)).setRating(4);
		}
		rate.findViewById(R.id.sumit_btn).performClick();
		waitFor(rate::isFinishing);
		assertEquals("评价成功", toast());
		// A successful rating marks order 9001's pjzt as 1. After the list resumes, clicking that
		// tag again must start nothing.
		assertEquals("1", server.store.find("orders", "ddid", 9001).get("pjzt").toString());
		list.resume();
		row(orders, 9001).findViewById(R.id.doc_tag_tv).performClick();
		assertNull(nextStarted());
	}

	@Test
	public void rulesATakenNumberIsRefusedAndAfternoonTimesSayXiawu() {
		completeUser();
		OrderDetailActivity order = confirm("5005", "500501", "1330");
		// A 13:30 time must be shown as afternoon.
		assertTrue(text(order, R.id.order_date_title).endsWith("下午 13:30"));
		submit(order, code("500501"));
		// Number 500501 is already taken, so even the right code is refused. The store must still
		// hold exactly one order for it.
		waitFor(() -> "该号源已被预约".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, server.store.where("orders", "numid", "500501").size());
	}
}
