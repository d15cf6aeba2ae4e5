/*
 * Shows one of two detail screens, chosen by the "str" extra. With "1", the views are filled from
 * the HospitalListResult held by mainApplication. With "2", they are filled from a Depart passed
 * as the "bean" serializable extra, and that screen still shows the hospital's getYymc value.
 * onCreate must run findView before either fill method, because both write straight into the views
 * it looks up.
 */
package com.pellevo.activity.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.piicmgr.BitmapMgr;
import com.pellevo.action.NormalActionBar;
import com.pellevo.appNet.parameters.in.Depart;
import com.pellevo.appNet.parameters.in.HospitalListResult;

public class HosIntroduceActivity extends NormalActionBar {

	/**
	 * 1医院介绍，2科室详情
	 */
	private String type;
	private TextView nameTv,levelTv,addTv,introduceTv,titleTv;
	private ImageView imageIv;

	private HospitalListResult hospital;
	private Depart office;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCommonBarColor();
		setContentView(R.layout.activity_hos_introduce);
		settBarLeftBack();
		Intent it = getIntent();
		if(it!=null) {
			type = it.getStringExtra("str");
		}
		// A null intent leaves type null, so this check also covers a missing intent and closes
		// the screen before any view is looked up.
		if(TextUtils.isEmpty(type)) {
			finish();
			return;
		}
		findView();
		// The hospital is read for both types because the office screen also puts its getYymc
		// value into addTv.
		hospital = mainApplication.getHos();
		if("1".equals(type)) {
			setBarTitle(R.string.hos_introduce_text);
			setDataHospital();
		}
		// Any other non-empty type matches neither branch, leaving the layout's default text and
		// no bar title.
		if("2".equals(type)) {
			setBarTitle("科室详情");
			// The intent cannot be null here, since a non-null type could only have come from it.
			office =  (Depart) it.getSerializableExtra("bean");
			setDataOffice();
		}
	}
	
	private void findView() {
		nameTv = (TextView) findViewById(R.id.hos_name_tv);
		levelTv = (TextView) findViewById(R.id.hos_level_tv);
		addTv = (TextView) findViewById(R.id.hos_add_tv);
		introduceTv = (TextView) findViewById(R.id.hos_introduce_tv);
		imageIv = (ImageView) findViewById(R.id.hos_headview_iv);
		titleTv = (TextView) findViewById(R.id.recommend_title_tv);
	}

	/**
	 * nameTv is hidden and levelTv is left untouched, so only the department title, picture,
	 * hospital value and description show.
	 */
	private void setDataOffice() {
		titleTv.setText(office.getKsmc());
		BitmapMgr.loadSmallBitmap(imageIv, office.getKstp(), R.drawable.hospital_banner__null);
		nameTv.setVisibility(View.GONE);
		addTv.setText(hospital.getYymc());
		String msg = office.getKsms();
		// An empty description skips the HTML step and leaves introduceTv with its layout text.
		if(!TextUtils.isEmpty(msg)) {
			// The text is parsed as HTML, so tags inside the description are rendered rather than
			// shown literally.
			msg = "<font style=letter-spacing:3px;>" + msg + "</font>";
			introduceTv.setText(Html.fromHtml(msg));
		}
		
	}



	private void setDataHospital() {
		titleTv.setText(R.string.hos_introduce_text);
		BitmapMgr.loadSmallBitmap(imageIv, hospital.getYytp(), R.drawable.hospital_banner__null);
		nameTv.setText(hospital.getYymc());
		addTv.setText(hospital.getYydz());
		levelTv.setText(hospital.getYydjmc());
		String yyms = hospital.getYyms();
		if(!TextUtils.isEmpty(yyms)) {
			yyms = "<font style=letter-spacing:3px;>" + yyms + "</font>";
			introduceTv.setText(Html.fromHtml(yyms));	
		}
	}


}
