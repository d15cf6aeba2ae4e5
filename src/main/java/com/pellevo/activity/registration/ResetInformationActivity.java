/*
 * Lets the logged-in user correct their name and ID-card number before a registration order is
 * confirmed. The order arrives as an OrderDetailBean under the "bean" extra. onCreate fills the
 * fields from the login user and locks the ID and phone fields when they already hold values. The
 * submit button runs checkData, checks any new ID number, and sends only the changed fields
 * through the ModperinfoDataManager. onBack copies the returned name and number into the login
 * user and the order bean, then forwards the bean to OrderDetailActivity and closes.
 */
package com.pellevo.activity.registration;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.net.AbstractDataManager;
import com.common.utile.IdCardUtils;
import com.common.utile.ToastUtils;
import com.pellevo.action.NormalActionBar;
import com.pellevo.appNet.manage.ModperinfoDataManager;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.out.ModperinfoBean;
import com.pellevo.appNet.parameters.out.OrderDetailBean;
import com.pellevo.appNet.source.account.ModperinfoData;
import com.pellevo.dialog.CustomWaitingDialog;
import com.pellevo.utile.ActivityUtile;

public class ResetInformationActivity extends NormalActionBar {
	
	/**
	 * Order received from the previous screen and later passed on to OrderDetailActivity; it is
	 * non-null once onCreate gets past its early returns.
	 */
	private OrderDetailBean orderDetailBean;
	private EditText nameEt;
	private EditText numberEt;
	private EditText phoneEt;
	
	/**
	 * Login user from the application; checkData compares against it and onBack updates it and
	 * stores it back with setUser.
	 */
	private LoingUserBean user;
	private Dialog loading;
	private ModperinfoDataManager modperinfoDataManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setCommonBarColor();
		setContentView(R.layout.activity_reset_information);
		
		settBarLeftBack();
		setBarTitle(R.string.register_information);
		
		Intent it = getIntent();
		if(it==null){
			finish();
			return;
		}
		Bundle bundle = it.getExtras();
		if(bundle!=null){
			orderDetailBean = (OrderDetailBean) bundle.get("bean");
		}
		// Without a bean there is nothing to forward after saving, so the screen closes instead of
		// showing the form.
		if(orderDetailBean==null){
			finish();
			return;
		}
		
		nameEt = (EditText) findViewById(R.id.name_info_et);
		numberEt = (EditText) findViewById(R.id.idcard_info_et);
		phoneEt  = (EditText) findViewById(R.id.phone_info_et);
		
		findViewById(R.id.submit_btn).setOnClickListener(this);
		
		user = mainApplication.getLoginUser();
		
		String name = user.getYhxm();
		if(!TextUtils.isEmpty(name)){
			nameEt.setText(name);
		}
		String number = user.getZjhm();
		// A number longer than 10 characters is treated as already on file and made read-only; an
		// empty or shorter one stays editable so the user can enter it.
		if(!TextUtils.isEmpty(number)&&number.length()>10){
			numberEt.setText(number);
			numberEt.setFocusable(false);
			numberEt.setFocusableInTouchMode(false);
		}
		String phone = user.getSjhm();
		// The phone is read-only when present, and checkData never reads this field, so the phone
		// is not sent from this screen.
		if(!TextUtils.isEmpty(phone)){
			phoneEt.setText(phone);
			phoneEt.setFocusable(false);
			phoneEt.setFocusableInTouchMode(false);
		}
		
		loading = new CustomWaitingDialog(this);
		modperinfoDataManager = new ModperinfoDataManager(this);
		
	}
	
	/**
	 * Returns a request bean holding only the fields that differ from the login user, or null
	 * after a toast when a field is empty or nothing changed. For example, if only the name is
	 * edited, the bean carries the patient id, type "2" and the new name, with no number set, so
	 * onClick skips the ID check.
	 */
	private ModperinfoBean checkData(){
		String name = nameEt.getText().toString();
		String number = numberEt.getText().toString();
		ModperinfoBean bean = null;
		if(TextUtils.isEmpty(name)){
			ToastUtils.showToast("请输入您的名称");
		}else if(TextUtils.isEmpty(number)){
			ToastUtils.showToast("请输入您的身份证号");
		}else{
			String userName = user.getYhxm();
			String userNumber = user.getZjhm();
			
			boolean isChange = false;
			bean = new ModperinfoBean();
			bean.setPatId(user.getYhid());
			bean.setType("2");
			if(!name.equals(userName)){
				bean.setName(name);
				isChange = true;
			}
			if(!number.equals(userNumber)){
				bean.setZjhm(number);
				isChange = true;
			}
			if(!isChange){
				bean = null;
			}
			
			if(bean==null){
				ToastUtils.showToast("请修改您的信息");
			}
		}
		return bean;
	}
	
	@Override
	public void onClick(int id){
		switch(id){
		case R.id.submit_btn:
			ModperinfoBean bean = checkData();
			// A null bean means checkData has already shown its toast.
			if(bean!=null){
				String number = bean.getZjhm();
				if(!TextUtils.isEmpty(number)){
					// Only a newly entered number is checked, because an unchanged number is never
					// copied into the bean.
					if(!IdCardUtils.validateCard(number)){
						ToastUtils.showToast(R.string.toast_check_idcard_message);
						break;
					}
				}
				
				// onBack dismisses this dialog first, whatever the outcome.
				loading.show();
				modperinfoDataManager.setData(bean);
				modperinfoDataManager.doRequest();
			}
			break;

		}
	}
	
	@Override
	public void onBack(int what, int arg1, int arg2, Object obj){
		loading.dismiss();
		switch (what) {
		case AbstractDataManager.WHAT_SUCCESS:
			ModperinfoData data = (ModperinfoData) obj;
			LoingUserBean returnedUser = data.data;
			
			// The server's values, not the typed ones, become the user's name and number, and
			// setUser hands the updated user back to the application.
			user.setZjhm(returnedUser.getZjhm());
			user.setYhxm(returnedUser.getYhxm());
			mainApplication.setUser(user);
			
			orderDetailBean.personName = user.getYhxm();
			orderDetailBean.personNumber = user.getZjhm();
			orderDetailBean.personPhoen = user.getSjhm();
			// When no gender is stored, it is derived from the ID number with IdCardUtils.
			String userSex = user.getYhxb();
			if(TextUtils.isEmpty(userSex)){
				userSex = IdCardUtils.getGenderByIdCard(orderDetailBean.personNumber);
			}
			orderDetailBean.personSex = userSex;
			
			Bundle bundle = new Bundle();
            bundle.putSerializable("bean", orderDetailBean);  
            
            ActivityUtile.startActivityCommon(OrderDetailActivity.class, bundle,"");  

            // Finishing removes this form, so going back from the order detail does not show it
            // again.
            finish();
			break;
		case AbstractDataManager.WHAT_FAILED:
			ToastUtils.showToast(((ModperinfoData)obj).msg);
			break;
		case AbstractDataManager.WHAT_NETERR:
			ToastUtils.showToast(R.string.toast_network_error);
			break;
		}
		
	}

}
