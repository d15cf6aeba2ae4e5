/*
 * Builds a portal grid of eight entries plus a hospital logo that is refreshed from the network.
 * onCreate first shows the logo from the hospital already cached in mainApplication, then starts
 * HosDescManager. When onBack succeeds, it stores the fresh result back into mainApplication and
 * reloads the logo. Each grid cell's view id is its array index, and onClick switches on that
 * index to pick the action.
 */
package com.pellevo.activity.hospital;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.constants.ClientInfo;
import com.common.net.AbstractDataManager;
import com.common.piicmgr.BitmapMgr;
import com.common.utile.ToastUtils;
import com.pellevo.action.NormalActionBar;
import com.pellevo.activity.online.ConsultOnlineActivity;
import com.pellevo.appNet.manage.HosDescManager;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.source.hosptial.HosDescData;
import com.pellevo.utile.ActivityUtile;

/**
 * 医院门户
 *
 */
public class HospitalHostActivity extends NormalActionBar {

	private HospitalListResult hospital;
	private HosDescManager manager;
	private ImageView logoIv;
	/**
	 * 医院门户数据
	 */
	private String[] titles = {"医院介绍","医院导航","科室介绍","专家介绍","预约挂号","报告查询","排队叫号","互动咨询"};
	/**
	 * titles, msgs and icons are read in parallel by index, and the loop is bounded by
	 * icons.length, so all three must stay the same length and in the order the onClick cases
	 * expect.
	 */
	private String[] msgs = {"医院介绍详情","医院地理位置","重点科室介绍","桐庐专家介绍","快速预约挂号","检查，检验，查询","排队信息准确","与医生互动交流"};
	private int[] icons = {R.drawable.host_introduce,R.drawable.host_navigation, R.drawable.host_offices, R.drawable.host_expert, 
			R.drawable.host_make,R.drawable.host_inform,  R.drawable.host_order, R.drawable.host_msg };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCommonBarColor();
		setContentView(R.layout.activity_hospital_host);
		settBarLeftBack();
		setBarTitle(R.string.hospital_host_title);
		logoIv = (ImageView) findViewById(R.id.host_logo_iv);
		setListItem();
		hospital = mainApplication.getHos();
		manager = new HosDescManager(this);
		// The hospital id must be handed to the manager before doRequest fires.
		manager.setData(hospital.getYyid());
		doRequest();
		BitmapMgr.loadSmallBitmap(logoIv, hospital.getYytp(), R.drawable.hospital_banner__null);
	}
	
	/**
	 * Cells are paired into horizontal rows. The grey row background shows through the 2px top
	 * padding and the 2px right margin on even cells, drawing divider lines. A row is attached
	 * only once it holds two cells, so the eight entries become four rows, added at i = 1, 3, 5
	 * and 7.
	 */
	private void setListItem() {
		LinearLayout ll = (LinearLayout) findViewById(R.id.host_content_ll);
		LinearLayout lineLayout = null;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		for (int i = 0; i < icons.length; i++) {
			if (i % 2 == 0) {
				lineLayout = new LinearLayout(this);
				lineLayout.setOrientation(LinearLayout.HORIZONTAL);
				lineLayout.setBackgroundColor(0xFFE5E5E5);
				lineLayout.setPadding(0, 2, 0, 0);
			}
			// Each cell is 80dp converted to pixels, and the equal weight of 1 splits the row
			// width evenly between the two cells.
			LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, dm), 1.0f);
			if (i % 2 == 0) {
				lParams.rightMargin = 2;
			}
			View view = LayoutInflater.from(this).inflate(R.layout.home_item_type_right,null);
			view.setBackgroundColor(Color.WHITE);
			// The id is the array index, which onClick uses to choose what the cell opens.
			view.setId(i);
			setData(view,icons[i],titles[i],msgs[i]);
			lineLayout.addView(view, lParams);
			if (lineLayout.getChildCount() == 2) {
				ll.addView(lineLayout);
			}
		}
	}
	
	private void setData(View view, int icon, String title, String msg) {
		ImageView iv = (ImageView) view.findViewById(R.id.home_item_icon_iv);
		TextView t = (TextView) view.findViewById(R.id.home_item_name_tv);
		String text = "<big><font color=\"#333333\" size=\"16\" face=\"Helvetica\" >" + title + "</font></big>";
		String subText = "";
		if (!TextUtils.isEmpty(msg)) {
			subText = "<br/><font color=\"#999999\"  size=\"1\" face=\"Helvetica\">" + msg + "</font>";
		}
		t.setText(Html.fromHtml(text + subText));
		iv.setImageResource(icon);
		view.setOnClickListener(this);
	}
	
	@Override
	public void doRequest() { 
		manager.doRequest();
	}

	@Override
	protected void onClick(int id) {
		switch (id) {
		case 0://医院简介
			ActivityUtile.startActivityCommon(HosIntroduceActivity.class, null,"1");
			break;
		case 1://医院导航
			// When networkType is 0, a toast is shown and navigation does not open.
			if(ClientInfo.getInstance().networkType == 0){
				ToastUtils.showToast("请打开网络");
				return;
			}
			ActivityUtile.startActivityCommon(LocationActivity.class);
			break;
		case 2://科室介绍
			String deptUrl = "http://portal.example/clinic/#/dept/goDetail";
			ActivityUtile.startActivityString(WebActivity.class, deptUrl, "科室介绍");
			break;
		case 3://专家介绍
			String docUrl = "http://portal.example/clinic/#/dept/goDoc";
			ActivityUtile.startActivityString(WebActivity.class, docUrl, "专家介绍");
			break;
		case 4://预约挂号
			ToastUtils.showToast("敬请期待!");
			break;
		case 5://报告查询
			ToastUtils.showToast("敬请期待!");
			break;
		case 6://排队叫号
			ToastUtils.showToast("敬请期待!");
			break;
		case 7://互动咨询
			// The consult screen receives the consul_title string and the flag "1".
			ActivityUtile.startActivityString(ConsultOnlineActivity.class, getResources().getString(R.string.consul_title), "1");
			break;
		default:
			break;
		}
	}

	@Override
	public void onBack(int flag, int arg1, int arg2, Object obj) {
		switch (flag) {
		case AbstractDataManager.WHAT_SUCCESS:
			// A success replaces both the local and the application-wide hospital, so
			// HosIntroduceActivity later reads the refreshed data through getHos.
			hospital = ((HosDescData)obj).obj;
			mainApplication.setHos(hospital);
			BitmapMgr.loadSmallBitmap(logoIv, hospital.getYytp(), R.drawable.hospital_banner__null);
			loadingSucceed();
			break;
			
		case AbstractDataManager.WHAT_FAILED:
			// On failure, the message carried in the result is shown before the loading failure
			// state is set.
			ToastUtils.showToast(((HosDescData)obj).msg);
			loadingFailed();
			break;
			
		case AbstractDataManager.WHAT_NETERR:
			ToastUtils.showToast(R.string.toast_network_error);
			loadingFailed();
			break;
		default:
			break;
		}
		
	}




}
