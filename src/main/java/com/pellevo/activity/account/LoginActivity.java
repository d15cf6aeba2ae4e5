/*
 * Logs a user in. onCreate wires the login, register and forgot-password links, fills the account
 * field with the saved login name and clears the application's token. A login click validates name
 * and password, then sends them with the current hospital's id through LoginDataManager. onBack
 * stores the returned user and hospital in the application, starts push, saves the returned phone
 * number as the next default login name and closes the screen.
 */
package com.pellevo.activity.account;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.net.AbstractDataManager;
import com.common.utile.DataSave;
import com.common.utile.PasswordUtils;
import com.common.utile.ToastUtils;
import com.pellevo.action.NormalActionBar;
import com.pellevo.appNet.manage.LoginDataManager;
import com.pellevo.appNet.source.account.LoginData;
import com.pellevo.db.sddb.table.city.CityDao;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.HospitalLocationUtile;

public class LoginActivity extends NormalActionBar {

	private EditText nameEt,passwordEt;
	private LoginDataManager dataManager;
	private Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCommonBarColor();
		setContentView(R.layout.activity_login);
		settBarLeftBack();
		setBarTitle(R.string.login_title);
		
		findViewById(R.id.login_forget_password_tv).setOnClickListener(this);
		findViewById(R.id.login_register_tv).setOnClickListener(this);
		
		findViewById(R.id.login_btn).setOnClickListener(this);
		
		nameEt=(EditText) findViewById(R.id.login_name_et);
		setHintEt(getString(R.string.login_et_account_hint),nameEt);

		passwordEt=(EditText) findViewById(R.id.login_password_et);
		setHintEt(getString(R.string.login_et_password_hint),passwordEt);
		PasswordUtils.CheckPassword(passwordEt);
		dialog=DialogUtils.createWaitingDialog(this);
		dataManager=new LoginDataManager(this);
		
		// This reads the value that onBack saves under LOGIN_NAME after a successful login, so the
		// field shows the phone number from the last login.
		String name=DataSave.readData(DataSave.LOGIN_NAME);
		nameEt.setText(name);
		
		mainApplication.clearToken();
	}

	@Override
	public void onClick(int id) {
		switch (id) {
		case R.id.login_btn:
			// This query runs on every login click before validation, so it still happens when a
			// check below stops the login.
			new CityDao().queryTab("-1");
			
			String name=nameEt.getText().toString();
			String password=passwordEt.getText().toString();
			if(TextUtils.isEmpty(name)){
				ToastUtils.showToast(R.string.login_name_error);
				break;
			}
			if(TextUtils.isEmpty(password)){
				ToastUtils.showToast(R.string.login_password_error);
				break;
			}
			// The 6-character minimum is checked after both emptiness checks, so each click shows
			// at most one toast.
			if(password.length()<6){
				ToastUtils.showToast(R.string.toast_passwprd_length_error);
				break;
			}
			dialog.show();
			// mainApplication.getHos() must be non-null here, since its id is read for the
			// request.
			dataManager.setData(name, password,mainApplication.getHos().getYyid());
			dataManager.doRequest();
			break;
		case R.id.login_register_tv:
			ActivityUtile.startActivityCommon(RegisterActivity.class);
			break;
		case R.id.login_forget_password_tv:
			ActivityUtile.startActivityCommon(PhoneCodeActivity.class);
			break;
		}
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		dialog.dismiss();
		switch (what) {
		case AbstractDataManager.WHAT_SUCCESS:
			LoginData loginData = (LoginData) obj;
			// The user and hospital are stored in the application before startPush is called and
			// before the hospital location is set up.
			mainApplication.setUser(loginData.loingUserBean);
			mainApplication.setHos(loginData.hos);
			mainApplication.startPush();
			
			// The phone number from the response, not the typed name, becomes the default shown
			// the next time this screen opens.
			DataSave.saveData(DataSave.LOGIN_NAME, loginData.loingUserBean.getSjhm());
			
			ToastUtils.showToast("\u767b\u5f55\u6210\u529f");
			HospitalLocationUtile.getInstance().initHospital(loginData.hos);
			finish();
			break;
		case AbstractDataManager.WHAT_FAILED:
			// On failure obj is cast to LoginData for its msg, so the manager must deliver that
			// type in this case too.
			ToastUtils.showToast(((LoginData) obj).msg);
			break;
		case AbstractDataManager.WHAT_NETERR:
			ToastUtils.showToast(R.string.toast_network_error);
			break;
		}
	}
}
