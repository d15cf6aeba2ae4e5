/*
 * Modal waiting dialog built in code: a spinner above one line of white text on a dark backdrop,
 * with setWaitInfo replacing the text from a string resource.
 */
package com.pellevo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

/**
 * 等待框：转圈和一行提示（默认"请稍候..."）
 */
public class CustomWaitingDialog extends Dialog {
	private TextView infoTv;

	public CustomWaitingDialog(Context context) {
		super(context, R.style.CommonDialog);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setPadding(40, 40, 40, 40);
		// In ARGB, alpha 0xcc over black makes the backdrop partly transparent.
		layout.setBackgroundColor(0xcc000000);
		layout.addView(new ProgressBar(context));
		infoTv = new TextView(context);
		infoTv.setTextColor(Color.WHITE);
		infoTv.setText("请稍候...");
		layout.addView(infoTv);
		setContentView(layout);
		// Touches outside do not dismiss it; other ways of cancelling stay at the Dialog default.
		setCanceledOnTouchOutside(false);
	}

	public void setWaitInfo(int resId) {
		infoTv.setText(resId);
	}
}
