/*
 * Shows the report editing layout with one button, which only displays a toast and starts no
 * request.
 */
package com.pellevo.activity.report;

import android.os.Bundle;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.NormalActionBar;
import com.pellevo.appNet.manage.ReportListDataManager;

public class ReportEditActivity extends NormalActionBar {

	private ReportListDataManager listDataManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_edit);
		settBarLeftBack();
		setBarTitle(R.string.report_text);
		findViewById(R.id.report_btn).setOnClickListener(this);
	}

	@Override
	protected void onClick(int id) {
		switch (id) {
		case R.id.report_btn:
			// The toast text is a fixed string here rather than a string resource.
			ToastUtils.showToast("该功能未开通");
			break;
		}
	}
}
