/*
 * Lists the numbers available for the schedule in the incoming OrderDetailBean and lets the user
 * pick one after accepting the rules. onCreate reads the bean, requests the list for its schedule
 * id through OrderMessageDataManager and shows it with OrderMessageAdapter. onBack either fills
 * the adapter or reports the failure. On the update button, the chosen entry's time, number and id
 * are written into the bean. The bean then goes to ResetInformationActivity if the login profile
 * is incomplete, and otherwise to OrderDetailActivity with the patient fields filled in.
 */
package com.pellevo.activity.registration;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ListView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.net.AbstractDataManager;
import com.common.utile.IdCardUtils;
import com.common.utile.ToastUtils;
import com.pellevo.action.NormalActionBar;
import com.pellevo.activity.doctor.DocHomeActivity;
import com.pellevo.adapter.OrderMessageAdapter;
import com.pellevo.appNet.manage.OrderMessageDataManager;
import com.pellevo.appNet.parameters.in.Hyxx;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.out.OrderDetailBean;
import com.pellevo.appNet.source.hosptial.OrderMessageData;
import com.pellevo.utile.ActivityUtile;

public class SelectNumberActivity extends NormalActionBar {

	
	private OrderMessageAdapter adapter;
	
	/**
	 * Rules-agreement flag: it starts true, each tap on rule_ll flips it and swaps the icon, and
	 * submission is refused while it is false.
	 */
	private boolean isRead = true;
	private ImageView readIv;
	private OrderDetailBean orderDetailBean;
	
	private OrderMessageDataManager manager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setCommonBarColor();
		setContentView(R.layout.write_register_information,true);
		
		settBarLeftBack();
		setBarTitle(R.string.order_msg_title);
		
		Intent it = getIntent();
		if(it==null){
			finish();
			return;
		}
		Bundle bundle = it.getExtras();
		if(bundle!=null){
			orderDetailBean = (OrderDetailBean) bundle.get("bean");
		}
		if(orderDetailBean==null){
			finish();
			return;
		}
		
		
		readIv =(ImageView) findViewById(R.id.rule_iv);
		
		findViewById(R.id.rule_ll).setOnClickListener(this);
		findViewById(R.id.update_btn).setOnClickListener(this);
		
		ListView list = (ListView) findViewById(R.id.list_lv);
		
		adapter = new OrderMessageAdapter(this);
		
		list.setAdapter(adapter);
		
		manager = new OrderMessageDataManager(this);
		
		// The schedule id selects which numbers are loaded, and doRequest below hands the call on
		// to the manager.
		manager.setData(orderDetailBean.getSchid());
		
		doRequest();
		
	}
	
	
	@Override
	protected void back(){
		onBackPressed();
	}
	
	/**
	 * Super is not called, so this activity is not finished; the doctor home screen is started
	 * instead, and back() sends the bar's back button here too.
	 */
	@Override
	public void onBackPressed() {
		ActivityUtile.startAcctivity(DocHomeActivity.class);
	}

	
	@Override
	protected void onClick(int id){
		switch (id) {
		case R.id.rule_ll:
			if(isRead){
				isRead = false;
				readIv.setImageResource(R.drawable.register_unchoose);
			}else{
				isRead = true;
				readIv.setImageResource(R.drawable.register_choose);
			}
			break;
		case R.id.update_btn:
			if(!isRead){
				ToastUtils.showToast(R.string.toast_order_error);
				break;
			}
			// An upIndex of -1 is treated as no entry chosen.
			if(adapter.upIndex==-1){
				ToastUtils.showToast(R.string.toast_time_error);
				break;
			}
			
			Hyxx hyxx = adapter.messages.get(adapter.upIndex);
			
			//跳转到挂号单
			orderDetailBean.setVisittime(hyxx.getQhsj());
			// Appending an empty string stores the number as text.
			orderDetailBean.setNo(hyxx.getHyxh()+"");
			orderDetailBean.setNumid(hyxx.getYyhyid());
			
			LoingUserBean user = mainApplication.getLoginUser();
			String userName = user.getYhxm();
			String userPhone = user.getSjhm();
			String userNumber = user.getZjhm();
			// The profile counts as incomplete if the name, phone or ID is empty, or the ID is
			// shorter than 10 characters. The bean then carries the chosen slot to the edit
			// screen, which forwards it to the order detail after saving.
			if(TextUtils.isEmpty(userName)||TextUtils.isEmpty(userPhone)||
					TextUtils.isEmpty(userNumber)||userNumber.length()<10){
				//个人信息不完整
				Bundle bundle = new Bundle();
	            bundle.putSerializable("bean", orderDetailBean);  
	            ActivityUtile.startActivityCommon(ResetInformationActivity.class, bundle,"");  
	            break;
			}
			orderDetailBean.personName = user.getYhxm();
			orderDetailBean.personNumber = user.getZjhm();
			orderDetailBean.personPhoen = user.getSjhm();
			// With no stored gender, it is derived from the ID number.
			String userSex = user.getYhxb();
			if(TextUtils.isEmpty(userSex)){
				userSex = IdCardUtils.getGenderByIdCard(orderDetailBean.personNumber);
			}
			orderDetailBean.personSex = userSex;
			Bundle bundle = new Bundle();
            bundle.putSerializable("bean", orderDetailBean);  
            ActivityUtile.startActivityCommon(OrderDetailActivity.class, bundle, "");  
			break;
		}
	}
	
	@Override
	public void doRequest(){
		manager.doRequest();
	}
	
	@Override
	public void onBack(int what, int arg1, int arg2, Object obj){
		switch (what) {
		case AbstractDataManager.WHAT_SUCCESS:
			OrderMessageData data =(OrderMessageData) obj;
			adapter.setData(data.list);
			// Tells the base class whether the load succeeded.
			loadingSucceed();
			break;
		case AbstractDataManager.WHAT_FAILED:
			ToastUtils.showToast(((OrderMessageData)obj).msg);
			loadingFailed();
			break;
		case AbstractDataManager.WHAT_NETERR:
			ToastUtils.showToast(R.string.toast_network_error);
			loadingFailed();
			break;
		}
	}
}
