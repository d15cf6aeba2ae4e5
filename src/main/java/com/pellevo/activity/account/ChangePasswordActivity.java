/*
 * Lets a logged-in user change their password. The click handler checks the three fields in order,
 * shows a waiting dialog, and sends the user's id with the old and new passwords through
 * ResetpwdDataManager. onBack dismisses the dialog and reports the result. The login user is read
 * in initData before findView builds the manager and dialog, so all three exist before report_btn
 * can be clicked.
 */
package com.pellevo.activity.account;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.net.AbstractDataManager;
import com.common.utile.PasswordUtils;
import com.common.utile.ToastUtils;
import com.pellevo.action.NormalActionBar;
import com.pellevo.appNet.manage.ResetpwdDataManager;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.source.account.FindpwdData;
import com.pellevo.dialog.DialogUtils;

public class ChangePasswordActivity extends NormalActionBar {

	private Dialog dialog;
	
	private Button report_btn;
	private EditText old_password_et,new_password_et,confirm_new_password_et;
	private LoingUserBean user;
	
	private ResetpwdDataManager manager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCommonBarColor();
		setContentView(R.layout.activity_reset_password_edit);
		settBarLeftBack();
		setBarTitle(R.string.change_password);
		// initData runs before findView, so user is set before report_btn gets its listener; a
		// click needs user to be non-null because getYhid is read from it.
		initData();
		findView();
		initListener();
	}

	private void findView() {
		report_btn=(Button) findViewById(R.id.report_btn);
		old_password_et=(EditText) findViewById(R.id.old_password_et);
		new_password_et=(EditText) findViewById(R.id.new_password_et);
		confirm_new_password_et=(EditText) findViewById(R.id.confirm_new_password_et);
		PasswordUtils.CheckPassword(old_password_et);
		PasswordUtils.CheckPassword(new_password_et);
		PasswordUtils.CheckPassword(confirm_new_password_et);
		
		// The manager is built with this activity, which handles the request outcome in onBack.
		manager=new ResetpwdDataManager(this);
		dialog=DialogUtils.createWaitingDialog(this);
	}
	private void initData() {
		user=mainApplication.getLoginUser();
	}

	private void initListener() {
		report_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(int id) {
		switch(id){
		case R.id.report_btn:
			String oldpwd=old_password_et.getText().toString();
			String newpwd=new_password_et.getText().toString();
			String confirmpwd=confirm_new_password_et.getText().toString();
			// Each failed check shows one toast and breaks out, so only the first problem is
			// reported; e.g. an empty confirm field with a 4-character new password reports the
			// empty confirm field, not the length.
			if(TextUtils.isEmpty(oldpwd)){
				ToastUtils.showToast(R.string.toast_change_pwd_old_empty);
				break;
			}
			if(TextUtils.isEmpty(newpwd)){
				ToastUtils.showToast(R.string.toast_change_pwd_new_empty);
				break;
			}
			if(TextUtils.isEmpty(confirmpwd)){
				ToastUtils.showToast(R.string.toast_change_pwd_new2_empty);
				break;
			}
			if(!newpwd.equals(confirmpwd)){
				ToastUtils.showToast(R.string.toast_change_pwd_new2_error);
				break;
			}
			// Only the new password is measured, and this runs after the equality check; the
			// minimum is 6 characters, so "abc12" (5) is rejected.
			if(newpwd.length()<6){
				ToastUtils.showToast(R.string.toast_passwprd_length_error);
				break;
			}
			// The dialog is shown before the request; onBack dismisses it whatever the outcome.
			dialog.show();
			manager.setData(user.getYhid(), oldpwd, newpwd);
			manager.doRequest();
			break;
		}
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		// It is dismissed first so it closes on success, failure and network error alike; any
		// other what value only closes the dialog.
		dialog.dismiss();
		switch(what){
		case AbstractDataManager.WHAT_SUCCESS:
			boolean succ=((FindpwdData)obj).succ;
			String msg=((FindpwdData)obj).msg; 
			// A WHAT_SUCCESS response can still carry succ false; then the returned msg is shown
			// and the screen stays open for another try.
			if(succ){
				ToastUtils.showToast(R.string.change_password_succ);
				finish();
			}else{
				ToastUtils.showToast(msg);
			}
			break;
		case AbstractDataManager.WHAT_FAILED:
			// On failure obj is also cast to FindpwdData, so the manager must deliver that type in
			// this case too.
			FindpwdData data=(FindpwdData) obj;
			ToastUtils.showToast(data.msg);
			break;
		case AbstractDataManager.WHAT_NETERR:
			ToastUtils.showToast(R.string.toast_network_error);
			break;
		}
	}
}
