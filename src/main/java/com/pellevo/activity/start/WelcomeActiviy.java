/*
 * Shows a splash screen that waits three seconds and then opens MainActivity or GuideActivity;
 * onCreate makes that choice once. onCreate checks the stored user, token time and token, picks a
 * message code and posts it to mHandler with a 3000 ms delay. handleMessage starts the target and
 * finishes this screen. On the non-auto-login path it also starts loading the user's hospital when
 * a user exists and the network type is non-zero.
 */
package com.pellevo.activity.start;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.constants.ClientInfo;
import com.common.constants.Constants;
import com.common.utile.DataSave;
import com.common.utile.NumberUtils;
import com.pellevo.activity.MainActivity;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.HospitalLocationUtile;

/**
 * 欢迎页(闪屏)
 * 
 */
public class WelcomeActiviy extends BaseActivity {

	/** 进入首页 */
	private static final int SWITCH_LOGIN_ACCOUNT = 0;
	/** 第一次运行此客户端 */
	private static final int SWITCH_GUIDACTIVITY = 1;
	/** 自动登录+首页 */
	private static final int SWITCH_LOGIN_AUTOMATE = 3;
	/**
	 * Codes 0 and 3 both open MainActivity; only 1 leads to the guide.
	 */
	@SuppressLint("HandlerLeak")
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SWITCH_LOGIN_ACCOUNT:
					ActivityUtile.startActivityCommon(MainActivity.class);
					finish();
					break;
				case SWITCH_LOGIN_AUTOMATE:
					ActivityUtile.startActivityCommon(MainActivity.class);
					finish();
					break;
				case SWITCH_GUIDACTIVITY:
					ActivityUtile.startActivityCommon(GuideActivity.class);
					finish();
					break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		setContentView(R.layout.activity_welcome);

		/**step：判断自动登录的条件：存在用户、token保存时间有效、存在token*/
		long numberTime = NumberUtils.getStringToLong(DataSave.readData(DataSave.TOKEN_TIME), 0);//token保存的时间
		// 1008*10000 = 10,080,000 ms, about 2.8 hours, so a saved token time up to that far in the
		// future still counts.
		long nowTime = System.currentTimeMillis()+1008*10000;//当前的时间加上允许的偏移
		LoingUserBean user = mainApplication.getLoginUser();
		// Auto-login needs a stored user, a saved time above 100 (0 is the fallback passed to
		// getStringToLong), a time before nowTime and a non-empty token.
		if(user!=null&&numberTime>100&&numberTime<nowTime&&!TextUtils.isEmpty(Constants.getToken())){
			mHandler.sendEmptyMessageDelayed(SWITCH_LOGIN_AUTOMATE, 3000);
		}else{
			String resultString = DataSave.readData(DataSave.SHAREDPREFERENCES_NAME);
			// An empty value means GuideActivity's setGuided has never stored its flag.
			if (TextUtils.isEmpty(resultString)) {
				mHandler.sendEmptyMessageDelayed(SWITCH_GUIDACTIVITY, 3000);
			} else {
				mHandler.sendEmptyMessageDelayed(SWITCH_LOGIN_ACCOUNT, 3000);
			}
			
			/**登录我的账户且有网络的情况下（默认医院）*/
			if(user!=null&&ClientInfo.getInstance().networkType!=0){
				HospitalLocationUtile.getInstance().initHospital(mainApplication.getHos());
			}
		}
		
	}

	/**
	 * Back is ignored, so the screen stays until the delayed message navigates away.
	 */
	@Override
	public void onBackPressed() {
	}
}
