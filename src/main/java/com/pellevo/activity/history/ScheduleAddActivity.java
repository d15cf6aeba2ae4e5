/*
 * A screen that collects a schedule entry (title, date, time, optional repeat cycle and count, and
 * a reminder toggle), checks it against the current clock and submits it. onCreate builds one
 * RequestScheduleAddBean that the reminder switch and CheckData fill in before CheckData passes it
 * to scheduleAddDataManager and shows a waiting dialog. The result comes back through onBack,
 * which dismisses that dialog and either closes the screen or shows an error. initDate refreshes
 * the cached clock fields and must run before any comparison that reads them.
 */
package com.pellevo.activity.history;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.net.AbstractDataManager;
import com.common.utile.NumberUtils;
import com.common.utile.ToastUtils;
import com.pellevo.action.NormalActionBar;
import com.pellevo.appNet.manage.ScheduleAddDataManager;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.out.RequestScheduleAddBean;
import com.pellevo.appNet.source.schedule.ScheduleAddData;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.data.DateUtile;

import java.util.Calendar;
import java.util.Date;

public class ScheduleAddActivity extends NormalActionBar {

	// 标题输入框
	private EditText schedule_add_title_et;

	/**
	 * Holds the repeat count. Its row is shown only for a cycle other than the first item, and the
	 * text is reset to DEFAULT_REPEAT_TIME each time such a cycle is picked.
	 */
	private EditText repeat_times_et;

	// 选择的日期
	private TextView add_schedule_date_tv;

	// 选择的时间
	private TextView add_schedule_time_tv;

	// 选择日期集合
	private RelativeLayout add_schedule_date_lin;

	// 选择时间集合
	private RelativeLayout add_schedule_time_lin;

	// 设置重复次数
	private RelativeLayout times_sch_layout;

	// 提醒我的开关
	private ImageView add_schedule_remind_me_switch_iv;

	private Spinner repeat_cycle_spinner;

	private static final String DEFAULT_REPEAT_TIME = "1";

	// 提醒开关状态
	private boolean remindDoc = true;

	// 人员数据源
	private LoingUserBean user;

	// 等待框
	private Dialog dialog;

	// 日程数据源
	private RequestScheduleAddBean addBean;

	// 当前时间数据
	private int basisYear;

	/**
	 * Current month, 1-based (Calendar.MONTH plus one), set by initDate together with basisYear,
	 * day, hour and minuteC.
	 */
	private int basisMoth;

	private int day;

	private int hour;

	private int minuteC;

	/**
	 * Hour and minute parsed from the time label by initDate; used only as the starting position
	 * of the time picker.
	 */
	private int hour_text;

	private int minute_text;

	/*
	 * 重复数据源
	 */
	private String[] mItems = { "否", "每天", "二天", "三天", "每周", "每月" };

	/**
	 * Server codes matched to mItems by index, so position 4 ("每周") sends "1W". The empty first
	 * entry pairs with the no-repeat label, for which CheckData sends null instead.
	 */
	private String [] repeats = {"", "1D", "2D", "3D", "1W", "1M"};

	/**
	 * Stores the label, not the index; getRepeat maps it back to a code.
	 */
	private String repeat = mItems[0];

	private ScheduleAddDataManager scheduleAddDataManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCommonBarColor();
		setContentView(R.layout.activity_add_schedule);
		settBarLeftBack();
		setBarTv(false, R.string.schedule_add_case_complete);
		setBarTitle(R.string.schedule_add);
		initData();
		findView();
		initListener();
		dialog = DialogUtils.createWaitingDialog(this);
		scheduleAddDataManager = new ScheduleAddDataManager(this);
		addBean = new RequestScheduleAddBean();
		// "0" matches remindDoc starting as true; the switch in onClick flips the flag and the
		// field together.
		addBean.setPushPat("0");
	}

	private void initData() {
		// Read once; CheckData sends this user's getYhid() as the patient id.
		user = mainApplication.getLoginUser();

	}

	private void findView() {
		schedule_add_title_et = (EditText) findViewById(R.id.schedule_add_title_et);
		repeat_times_et = (EditText) findViewById(R.id.repeat_times_et);
		add_schedule_date_tv = (TextView) findViewById(R.id.add_schedule_date_tv);
		add_schedule_time_tv = (TextView) findViewById(R.id.add_schedule_time_tv);
		add_schedule_date_lin = (RelativeLayout) findViewById(R.id.add_schedule_date_lin);
		add_schedule_time_lin = (RelativeLayout) findViewById(R.id.add_schedule_time_lin);
		times_sch_layout = (RelativeLayout) findViewById(R.id.times_sch_layout);
		add_schedule_remind_me_switch_iv = (ImageView) findViewById(R.id.add_schedule_remind_me_switch_iv);
		repeat_cycle_spinner = (Spinner) findViewById(R.id.repeat_cycle_spinner);

		// Both labels start at the current date and time, in the shapes that CheckData and
		// initDate later split on "-" and ":".
		add_schedule_date_tv.setText(DateUtile.getDateFormat(new Date(),
				DateUtile.DATA_FORMAT_YMD));

		add_schedule_time_tv.setText(DateUtile.getDateFormat(new Date(),
				DateUtile.DATA_FORMAT_HM));
	}

	private void initListener() {
		add_schedule_date_lin.setOnClickListener(this);

		add_schedule_time_lin.setOnClickListener(this);

		add_schedule_remind_me_switch_iv.setOnClickListener(this);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.item_schedule_spinner, mItems);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		repeat_cycle_spinner.setAdapter(adapter);

		// Picking a cycle shows the count row and resets the count to "1". Picking the first item
		// hides the row but leaves its text, which CheckData then ignores.
		repeat_cycle_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						repeat = mItems[position];
						if (repeat.equals("否")) {
							times_sch_layout.setVisibility(View.GONE);
						} else {
							times_sch_layout.setVisibility(View.VISIBLE);
							repeat_times_et.setText(DEFAULT_REPEAT_TIME);
						}
					}

					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

	}

	/*
	 * 校验数据并提交
	 */
	private void CheckData() {
		// TextUtils.isEmpty only tests for null or zero length, so a title of spaces passes.
		String title = schedule_add_title_et.getText().toString();

		String repeat_num = repeat_times_et.getText().toString();

		if (TextUtils.isEmpty(title)) {
			ToastUtils.showToast(R.string.toast_add_title);

		} else {
			addBean.setSchContent(title);
			addBean.setPatId(user.getYhid());

			String datyTime = add_schedule_date_tv.getText().toString();

			String time = add_schedule_time_tv.getText().toString();

			String datyStr = DateUtile.getDateFormat(new Date(),
					DateUtile.DATA_FORMAT_YMD);

			// Same-day dates are checked against the current clock, later dates only by year,
			// month and day. initDate refreshes today's date and the clock first, as the screen may
			// have stayed open past midnight.
			initDate();
			// If the label shows today's date, the time is compared with the clock. For example,
			// at 14:30 a label of 14:29 fails the minute check, while 14:30 passes because equal
			// minutes are allowed.
			if (datyStr.equals(datyTime)) {

				// Any part that cannot be parsed counts as 0 through getIntDefault.
				String[] times = time.split(":");

				if (hour > NumberUtils.getIntDefault(times[0], 0)) {
					ToastUtils.showToast(R.string.schedule_add_time_error);
					return;
				}

				if (hour == NumberUtils.getIntDefault(times[0], 0)
						& minuteC > NumberUtils.getIntDefault(times[1], 0)) {
					ToastUtils.showToast(R.string.schedule_add_time_error);
					return;
				}

			} else {
				// Date label fields are compared from largest to smallest. An earlier year fails
				// the first check, while the same year and month with an earlier day fails the
				// third.
				String[] daty = datyTime.split("-");

				if (basisYear > NumberUtils.getIntDefault(daty[0], 0)) {
					ToastUtils.showToast(R.string.schedule_add_time_error);
					return;
				}

				if (basisYear == NumberUtils.getIntDefault(daty[0], 0)
						&& basisMoth > NumberUtils.getIntDefault(daty[1], 0)) {
					ToastUtils.showToast(R.string.schedule_add_time_error);
					return;
				}

				if (basisYear == NumberUtils.getIntDefault(daty[0], 0)
						&& basisMoth == NumberUtils.getIntDefault(daty[1], 0)
						&& day > NumberUtils.getIntDefault(daty[2], 0)) {
					ToastUtils.showToast(R.string.schedule_add_time_error);
					return;
				}

			}

			// A chosen cycle needs a non-empty count from 1 to 99. Text that cannot be parsed
			// counts as 1 through the default.
			if (!repeat.equals(mItems[0])) {
				if (TextUtils.isEmpty(repeat_num)) {
					ToastUtils.showToast("请填写重复次数");
					return;
				}

				if (NumberUtils.getIntDefault(repeat_num, 1) <= 0) {
					ToastUtils.showToast("重复次数需大于0");
					return;
				}
				
				addBean.setRepeat(getRepeat());

				addBean.setRepeatCount(NumberUtils.getIntDefault(repeat_num, 1));

				if (NumberUtils.getIntDefault(repeat_num, 1) >= 100) {
					ToastUtils.showToast("重复次数需在100以内");
					return;
				}
				
			} else {
				// Nulls clear any repeat values left on the reused bean by an earlier submit.
				addBean.setRepeat(null);
				addBean.setRepeatCount(null);
			}

			String date = datyTime + " " + time;
			// Seconds are always ":00", so a time label of "09:05" is sent as "09:05:00" after the
			// date.
			addBean.setScheduleTime(date + ":00");
			scheduleAddDataManager.setData(addBean);
			scheduleAddDataManager.doRequest();
			// The waiting dialog stays up until onBack dismisses it.
			dialog.show();
		}
	}

	
	/**
	 * Linear search of mItems for the current label; it returns the code at the same index, or ""
	 * if nothing matches.
	 */
	private String getRepeat(){
		
		for (int i = 0; i < mItems.length; i++) {
			if (repeat.equals(mItems[i])) {
				return repeats[i];
			}
		}
		
		return "";
	}
	
	@Override
	public void onClick(int id) {

		switch (id) {

		case R.id.bar_right_tv:
			CheckData();
			break;
		case R.id.add_schedule_date_lin:
			initDate();
			showdia_date();
			break;
		case R.id.add_schedule_time_lin:
			initDate();
			showdia_time();
			break;
		case R.id.add_schedule_remind_me_switch_iv:
			// Icon and push flag change together: "1" when the reminder is off, "0" when it is on.
			if (remindDoc) {
				remindDoc = false;
				add_schedule_remind_me_switch_iv
						.setImageResource(R.drawable.collect_off);
				addBean.setPushPat("1");
			} else {
				remindDoc = true;
				add_schedule_remind_me_switch_iv
						.setImageResource(R.drawable.collect_open);
				addBean.setPushPat("0");
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Integer.parseInt throws unless the time label holds two numeric parts separated by ":",
	 * which findView and showdia_time both provide.
	 */
	private void initDate() {
		final Calendar c = Calendar.getInstance();
		basisYear = c.get(Calendar.YEAR);
		basisMoth = c.get(Calendar.MONTH) + 1;
		day = c.get(Calendar.DAY_OF_MONTH);
		hour = c.get(Calendar.HOUR_OF_DAY);
		minuteC = c.get(Calendar.MINUTE);

		String timeTS = add_schedule_time_tv.getText().toString();

		String[] times = timeTS.split(":");
		hour_text = Integer.parseInt(times[0]);
		minute_text = Integer.parseInt(times[1]);
	}

	/** 选择日期 */
	void showdia_date() {

		// The picker opens at today, not at the date already in the label.
		final Calendar c = Calendar.getInstance();
		Dialog dialog = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker dp, int year, int month,
							int dayOfMonth) {

						// Refreshes the clock so the checks use the time of the pick, not the time
						// the dialog opened.
						initDate();

						int mon = month + 1;

						// DatePicker months are 0-based, hence mon. If today is the 10th of month
						// 6, picking the 5th of month 6 in the same year fails this first check.
						if (dayOfMonth < day && mon <= basisMoth
								&& year <= basisYear) {
							ToastUtils.showToast(R.string.schedule_add_time_error);
							return;
						}

						if (mon < basisMoth && year <= basisYear) {
							ToastUtils.showToast(R.string.schedule_add_time_error);
							return;
						}

						if (year < basisYear) {
							ToastUtils.showToast(R.string.schedule_add_time_error);
							return;
						}

						// Month and day are zero-padded, so today's pick produces the same text
						// that CheckData compares with today's formatted date.
						add_schedule_date_tv
								.setText(year
										+ "-"
										+ (mon < 10 ? "0" + mon : mon)
										+ "-"
										+ (dayOfMonth < 10 ? "0" + dayOfMonth
												: dayOfMonth));

					}
				}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		
		dialog.show();

	}

	/** 选择时间 */
	void showdia_time() {
		// Opens at hour_text and minute_text in 24-hour mode.
		Dialog dialog = new TimePickerDialog(this,
				new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker view, int hourOfDay,
							int minute) {

						String dayStr = DateUtile.getDateFormat(new Date(),
								DateUtile.DATA_FORMAT_YMD);

						initDate();

						// Past times are rejected only when the label shows today's date; on later
						// dates any time is accepted.
						if (hourOfDay < hour
								&& dayStr.equals(add_schedule_date_tv.getText()
										.toString())) {
							ToastUtils.showToast(R.string.schedule_add_time_error);
							return;
						}

						if (hourOfDay == hour & minute < minuteC
								&& dayStr.equals(add_schedule_date_tv.getText()
										.toString())) {
							ToastUtils.showToast(R.string.schedule_add_time_error);
							return;
						}

						// Zero-padded "HH:mm" so initDate and CheckData can split it on ":".
						add_schedule_time_tv.setText((hourOfDay < 10 ? "0"
								+ hourOfDay : hourOfDay)
								+ ":" + (minute < 10 ? "0" + minute : minute));

					}
				}, hour_text, minute_text, true);

		dialog.show();
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		// The waiting dialog is dismissed for every outcome before the result is handled.
		dialog.dismiss();
		switch (what) {
		case AbstractDataManager.WHAT_NETERR:
			ToastUtils.showToast(R.string.toast_network_error);
			break;
		case AbstractDataManager.WHAT_SUCCESS:
			ScheduleAddData data = (ScheduleAddData) obj;
			// Hands data.list to mainApplication before the screen closes.
			mainApplication.setScheduleChange(null, data.list);
			ToastUtils.showToast(R.string.schedule_add_complete);
			finish();
			break;
		case AbstractDataManager.WHAT_FAILED:
			data = (ScheduleAddData) obj;
			// Shows the message returned in data.msg; the screen stays open with its entries kept,
			// so the user can submit again.
			ToastUtils.showToast(data.msg);
			break;
		default:
			break;
		}

	}

}
