/*
 * Shows a booking for confirmation and submits it with an image captcha. onCreate takes an
 * OrderDetailBean from the "bean" extra, sets its patient id from the login user and fills the
 * labels. It then sets up CaptchaDataManager and calls checkData, which requests a captcha unless
 * a given ID number fails validation. onBack shows the returned captcha image and re-shows the
 * captcha button on success or failure. Pressing order_btn puts the typed captcha and a token on
 * the bean and sends it through OrderDetailManager; success opens MyOrderActivity. A keyboard
 * listener pads the scroll view so the lower fields stay visible.
 */
package com.pellevo.activity.registration;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.constants.Constants;
import com.common.utile.IdCardUtils;
import com.common.utile.ToastUtils;
import com.pellevo.Keyboard.KeyboardVisibilityEvent;
import com.pellevo.Keyboard.KeyboardVisibilityEventListener;
import com.pellevo.action.NormalActionBar;
import com.pellevo.appNet.manage.CaptchaDataManager;
import com.pellevo.appNet.manage.OrderDetailManager;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.out.OrderDetailBean;
import com.pellevo.appNet.source.account.CaptchaData;
import com.pellevo.appNet.source.hosptial.OrderDetailData;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.BaseBitMapUtile;
import com.pellevo.utile.data.CalendarUtile;
import com.pellevo.utile.data.DateUtile;
import com.pellevo.utile.data.NumberUtile;

import java.util.Date;

public class OrderDetailActivity extends NormalActionBar {

	private OrderDetailBean bean;
	private Button codeBtn;
	private ImageView captch_iv;
	private CaptchaDataManager captchaDataManager;
	private OrderDetailManager dataManager;
	private EditText captcha;
	private ScrollView scrollView;
	private String captchaget;
	/**
	 * Only ever set, to false, when a captcha arrives.
	 */
	private boolean isChick=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCommonBarColor();
		setContentView(R.layout.order_detail);
		settBarLeftBack();
		setBarTitle(R.string.order_detail_title);	
		
		Intent it=getIntent();
		// finish() does not end onCreate, so the rest of setup sits in else branches and runs only
		// with a non-null bean.
		if (it==null) {
			finish();
		}else {
			Bundle bundle=it.getExtras();
			if (bundle!=null) {
				bean=(OrderDetailBean) bundle.get("bean");
			}
			if (bean==null) {
				finish();
			}else {
				LoingUserBean user=mainApplication.getLoginUser();
				// Set before the captcha parameters are built, since setData reads bean.patid.
				bean.setPatid(""+user.getYhid());
				
				findView();
				// codeBtn is bound here, before checkData hides it.
				codeBtn=(Button) findViewById(R.id.order_code_btn);
				codeBtn.setOnClickListener(this);
				
				captchaDataManager = new CaptchaDataManager(this);
				captchaDataManager.setData(user.getSjhm(), "2", "1",bean.numid,bean.patid,bean.getHosid());
				
				checkData();
				keyboard();
			}
		}
	}
			
	/**
	 * 对身份证进行了验证
	 */
	private void checkData(){
		// An empty ID number requests a captcha directly. A present one must first pass
		// IdCardUtils.validateCard; otherwise only a toast is shown and codeBtn stays visible.
		String number=bean.personNumber;
		if (TextUtils.isEmpty(number)) {
			captchaDataManager.doRequest();//向服务器发送验证码
			codeBtn.setVisibility(View.INVISIBLE);//验证码隐藏
		}else {
			if (IdCardUtils.validateCard(number)) {
				captchaDataManager.doRequest();//向服务器发送验证码
				// The button stays hidden while a request is out, and both captcha replies in
				// onBack show it again.
				codeBtn.setVisibility(View.INVISIBLE);//验证码隐藏
			}else {
				ToastUtils.showToast("您的身份证码验证失败,请联系客服");
			}
		}
	}
	
	private void findView(){
		scrollView=(ScrollView) findViewById(R.id.scroll_sv);
		findViewById(R.id.order_btn).setOnClickListener(this);
		dataManager=new OrderDetailManager(this);
		
		captcha=(EditText) findViewById(R.id.order_captcha_et);
		captch_iv=(ImageView) findViewById(R.id.captcha_iv);
		
		TextView hosTitleTv=(TextView) findViewById(R.id.order_hos_title);
		// Each label is its layout text, then a space, then the bean value.
		hosTitleTv.setText(hosTitleTv.getText().toString()+" "+bean.hostName);
		
		TextView departTitleTv=(TextView) findViewById(R.id.order_depart_title);
		departTitleTv.setText(departTitleTv.getText().toString()+" "+bean.ksName);
		
		TextView docTitleTv=(TextView) findViewById(R.id.order_doc_title);
		docTitleTv.setText(docTitleTv.getText().toString()+" "+bean.docName);
		String time="";
		Date tempTime=DateUtile.stringToDate(bean.visitdate, new Date());//网络获取的时间
		String day=DateUtile.getDateFormat(tempTime, DateUtile.DATA_FORMAT_YMD);
		String week="周"+CalendarUtile.getDayOfWeek(tempTime);//获得中文的周几
		// The time line reads date, weekday, half-day tag and hour:minutes, in that order.
		time=day+" "+week;
		
		String callTime=bean.visittime,callHour,callMinutes;
		//上下午标示
		callHour=callTime.substring(0, 2);//时
		callMinutes=callTime.substring(2, callTime.length());//分秒
		int isAM=NumberUtile.getInt(callHour);
		String tag;
		if(isAM<=12){
			tag="上午";
		}else {
			tag="下午";	
		}
		time=time+" "+tag+" "+callHour+":"+callMinutes;
		
		TextView timeTitleTv=(TextView) findViewById(R.id.order_date_title);//时间
		timeTitleTv.setText(timeTitleTv.getText().toString()+" "+ time);
		
		TextView typeTitleTv=(TextView) findViewById(R.id.order_type_title);
		typeTitleTv.setText(typeTitleTv.getText().toString()+" "+getString(R.string.hos_zjmz_text));
		
		// money is inserted into the markup as is, and Html.fromHtml parses it together with the
		// label text.
		String price="<big><font color=\"#F88312\"  >￥"
				+ bean.money
				+ "</font></big>";
		TextView priceTv=(TextView) findViewById(R.id.order_price_tv);//价格
		priceTv.setText(Html.fromHtml(priceTv.getText().toString()+" "+ price));//解析html标记
		
		
		TextView payTv=(TextView) findViewById(R.id.order_pay_tv);
		payTv.setText(payTv.getText().toString()+" "+getString(R.string.order_pay_now_text));
		
		
		TextView patNameTv=(TextView) findViewById(R.id.order_pat_name_tv);//患者信息
		patNameTv.setText(patNameTv.getText().toString()+" "+bean.personName);
		
		TextView patSexTv=(TextView) findViewById(R.id.order_pat_sex_tv);
		patSexTv.setText(patSexTv.getText().toString()+" "+bean.personSex);
		
		TextView patNumberTv=(TextView) findViewById(R.id.order_pat_number_tv);
		patNumberTv.setText(patNumberTv.getText().toString()+" "+bean.personNumber);
		
		TextView patPhoneTv=(TextView) findViewById(R.id.order_pat_phone_tv);
		patPhoneTv.setText(patPhoneTv.getText().toString()+" "+bean.personPhoen);
	}
	
	
	@Override
	public void onClick(int flag) {
		String code;
		switch (flag) {
		case R.id.order_code_btn:
			checkData();
			break;
		case R.id.order_btn:
			code=captcha.getText().toString();
			// An empty captcha only shows a toast. Otherwise the captcha and a fresh token from
			// Constants are put on the bean right before sending.
			if (TextUtils.isEmpty(code)) {
				ToastUtils.showToast(R.string.toast_code_error);//验证码错误
			}else {
				bean.setCaptcha(code);
				bean.setToken(Constants.getToken());
				dataManager.setData(bean);
				dataManager.doRequest();
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {

		CaptchaData captchaData;
		switch (what) {
		case CaptchaDataManager.WHAT_GET_CODE_SOUCCE:
			codeBtn.setVisibility(View.VISIBLE);
			
			captchaData=(CaptchaData) obj;
			captchaget=captchaData.data.captcha;

			// The captcha string is turned into a bitmap by BaseBitMapUtile and shown in
			// captch_iv.
			captch_iv.setImageBitmap(BaseBitMapUtile.stringtoBitmap(captchaget));
			captch_iv.setVisibility(View.VISIBLE);
			isChick=false;
			break;
		case CaptchaDataManager.WHAT_GET_CODE_FAILED:
			codeBtn.setVisibility(View.VISIBLE);
			if (obj == null) {
				ToastUtils.showToast(R.string.toast_network_error);
			} else {
				captchaData = (CaptchaData) obj;
				ToastUtils.showToast(captchaData.msg);
			}
			break;
		case OrderDetailManager.WHAT_ORDER_SOUCCE:
			ToastUtils.showToast(R.string.toast_order_sure);
			// After a successful order the user goes to the order list.
			ActivityUtile.startActivityCommon(MyOrderActivity.class);
			
			break;
		case OrderDetailManager.WHAT_ORDER_FAILED:
			// A null obj means there was no server reply; otherwise its msg is shown.
			if (obj == null) {
				ToastUtils.showToast(R.string.toast_network_error);// 网络连接异常
			} else {
				OrderDetailData orderDetailData = (OrderDetailData) obj;
				ToastUtils.showToast(orderDetailData.msg);
			}
			
			break;
		default:
			break;
		}
	}

	private void keyboard(){
		KeyboardVisibilityEvent.getInstance().setEventListener(this, true, new KeyboardVisibilityEventListener() {

			@Override
			public void onVisibilityChanged(boolean isOpen, int keyboardHeight, int whichKeyboard) {
			}

			@Override
			public void onMove(float y, int keyboardHeight) {
				
				// The bottom padding follows y from the keyboard listener, and the view then
				// scrolls to its end so the captcha field and order button stay above the
				// keyboard.
				scrollView.setPadding(0, 0, 0, (int)y);
				
				scrollView.fullScroll(View.FOCUS_DOWN);
			}
		});
	}
	
}
