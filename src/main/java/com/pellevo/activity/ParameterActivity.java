/*
 * Shows the request base URL, API path, package name and current hospital id as one text block.
 */
package com.pellevo.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.constants.ClientInfo;
import com.common.constants.Constants;
import com.pellevo.action.NormalActionBar;

/**
 * 查看参数页面Activity
 * 
 */
public class ParameterActivity extends NormalActionBar {

	/**
	 * 显示请求地址、包名和医院id
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 通过setContentView函数将显示Activity的布局文件
		setContentView(R.layout.activity_parameter);
		settBarLeftBack();
		setBarTitle(R.string.cut_parameter);

		TextView tv = (TextView) findViewById(R.id.tv);

		// Each value goes on its own line, joined with newline characters into a single string for
		// the TextView.
		String str = "请求url:" + Constants.SEARVICE;
		str += "\n请求api:" + Constants.SEARVICE_API;
		str += "\n包名:" + ClientInfo.getInstance().packageName;
		str += "\nhostId:" + mainApplication.getHos().getYyid();

		tv.setText(str);

	}

}
