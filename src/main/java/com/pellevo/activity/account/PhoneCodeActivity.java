/*
 * Verifies a phone number by SMS code before a password reset. getCode, called by the TimeButton,
 * requests a code for a valid number through CaptchaDataManager. On success onBack saves
 * "phone-time-1" in DataSave and starts the button's countdown. A receiver registered in onCreate
 * and unregistered in onDestroy puts incoming SMS text into the code field. The submit click opens
 * ResetPasswordActivity with "phone-code" only when the saved record is under 30 minutes old and
 * was made for the typed number.
 */
package com.pellevo.activity.account;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.utile.DataSave;
import com.common.utile.StringUtil;
import com.common.utile.ToastUtils;
import com.pellevo.action.NormalActionBar;
import com.pellevo.appNet.manage.CaptchaDataManager;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.source.account.CaptchaData;
import com.pellevo.receive.SMSBroadcastReceiver;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.data.NumberUtile;
import com.pellevo.view.TimeButton;

import java.util.Date;

public class PhoneCodeActivity extends NormalActionBar implements TimeButton.OnCode {

	private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";

	/**
	 * getCode sets this and onBack reads it, so the saved record holds the number last requested,
	 * even if the field has changed since.
	 */
	private String phone = "";

	private EditText phoneEt, codeEt;

	private TimeButton timeBtn;

	private CaptchaDataManager captchaDataManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCommonBarColor();
		setContentView(R.layout.activity_phone_code);
		settBarLeftBack();
		setBarTitle(R.string.phone_title);

		LoingUserBean user = mainApplication.getLoginUser();

		phoneEt = (EditText) findViewById(R.id.phone_et);

		codeEt = (EditText) findViewById(R.id.code_et);
		
		// The phone field is prefilled only when a user is logged in; otherwise it stays empty.
		if(user!=null){
			phoneEt.setText(user.getSjhm());
		}

		timeBtn = (TimeButton) findViewById(R.id.phone_code_btn);
		timeBtn.init(this);
		findViewById(R.id.phone_btn).setOnClickListener(this);
		broadcastReceiver();
	}

	private SMSBroadcastReceiver mSMSBroadcastReceiver;

	// Listens for incoming SMS and fills the code field with the received code
	private void broadcastReceiver() {
		mSMSBroadcastReceiver = new SMSBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter(ACTION);
		intentFilter.setPriority(Integer.MAX_VALUE);
		registerReceiver(mSMSBroadcastReceiver, intentFilter);
		mSMSBroadcastReceiver.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {

			@Override
			public void onReceived(String message) {
				codeEt.setText(message);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mSMSBroadcastReceiver);
	}

	@Override
	protected void onClick(int id) {
		switch (id) {
		case R.id.phone_btn:
			// This local holds the number typed at submit time, while the field phone holds the
			// number the code was requested for.
			String phone = phoneEt.getText().toString();
			String code = codeEt.getText().toString();
			if (TextUtils.isEmpty(phone)) {
				ToastUtils.showToast(R.string.toast_phone_error);
				break;
			}
			if (!StringUtil.isPhone(phone)) {
				ToastUtils.showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
				break;
			}
			if (TextUtils.isEmpty(code)) {
				ToastUtils.showToast(R.string.toast_code_error);
				break;
			}
			// Stored as "phone-timestamp-1"; the server checks the code itself when the password is reset
			String msg = DataSave.readData(DataSave.CODE_AND_TIME);
			String[] msgs = null;
			String codePhone = "";
			long time = 0;
			if (!TextUtils.isEmpty(msg)) {
				msgs = msg.split("-");
			}
			// The record is used only if it has exactly three parts ending in "1"; otherwise
			// codePhone stays empty and the check below treats it as invalid.
			if (msgs != null && msgs.length == 3 && "1".equals(msgs[2])) {
				codePhone = msgs[0];
				// A timestamp that cannot be parsed becomes 0, so the age is huge and the record
				// counts as expired.
				long getTime = NumberUtile.getLongDefault(msgs[1], 0);
				long nowTime = new Date().getTime();
				time = nowTime - getTime;
			}

			// The code is valid for 30 minutes
			boolean valid = false;
			// 1800000 ms is 30 × 60 × 1000; e.g. a record saved 29 minutes ago gives 1740000 and
			// passes, while 31 minutes gives 1860000 and fails.
			if (time < 1800000 && !TextUtils.isEmpty(codePhone))
				valid = true;
			// A current record for another number gets its own toast; an expired or missing record
			// gives the general error.
			if (valid && phone.equals(codePhone)) {
				// The code is only checked for being non-empty here; it is passed on joined to the
				// phone with "-".
				ActivityUtile.startActivityString(ResetPasswordActivity.class,
						phone + "-" + code);
			} else if (valid && !phone.equals(codePhone)) {
				ToastUtils.showToast(R.string.toast_code_contrast_error);
			} else {
				ToastUtils.showToast(R.string.toast_phone_code_error);
			}
			break;
		}
	}

	@Override
	public boolean getCode() {
		boolean requested = false;
		phone = phoneEt.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			ToastUtils.showToast(R.string.toast_phone_error);
		} else if (!StringUtil.isPhone(phone)) {
			ToastUtils.showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
		} else {
			if (captchaDataManager == null)
				captchaDataManager = new CaptchaDataManager(this);
			captchaDataManager.setData(phone, "4", "3", "", "");
			captchaDataManager.doRequest();
			requested = true;
		}
		return requested;
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case CaptchaDataManager.WHAT_GET_CODE_SOUCCE:
			// The code goes to the phone only; the number it went to is kept with the time
			String msg = phone + "-" + new Date().getTime() + "-1";
			DataSave.saveData(DataSave.CODE_AND_TIME, msg);
			// The countdown starts only after a successful response, not when the button is
			// pressed.
			timeBtn.startTime();
			ToastUtils.showToast("\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f\uff0c\u8bf7\u6ce8\u610f\u67e5\u6536");
			break;
		default:
			// Any other what value shows the response msg when obj is present, and the network
			// error toast otherwise.
			if (obj != null)
				ToastUtils.showToast(((CaptchaData) obj).msg);
			else
				ToastUtils.showToast(R.string.toast_network_error);
			break;
		}
	}

}
