/*
 * Shows a full-width popup of six record-type entries and forwards a tap to the matching
 * OnRecordDialogListener method. The constructor inflates the layout and registers this popup as
 * the click handler for each entry. onClick maps the clicked view's id to one callback and then
 * dismisses the popup, even when the id matches no case.
 */
package com.pellevo.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import cn.mellezo.ddyshz.tlzyy.R;

@SuppressWarnings("deprecation")
public class RecordPopup extends PopupWindow implements View.OnClickListener {
	private OnRecordDialogListener listener;
	private View mPopView;

	/** 按钮点击接口 */
	public interface OnRecordDialogListener {
		/** 门诊就医 */
		void onVisit();

		/** 检验检测 */
		void onTest();

		/** 处方消息 */
		void onRecipe();

		/** 治疗信息 */
		void onTreat();

		/** 住院信息 */
		void onState();

		/** 既往病史 */
		void onRecordBack();
	}

	public RecordPopup(Context context, OnRecordDialogListener listener, boolean isShowMd) {
		super(context);
		this.listener = listener;
		mPopView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.dialog_add_record, null);
		setContentView(mPopView);
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		
		// Each of these six ids must also appear as a case in onClick, or tapping it will only
		// close the popup.
		mPopView.findViewById(R.id.record_visit_image_ll).setOnClickListener(
				this);
		mPopView.findViewById(R.id.record_test_image_ll).setOnClickListener(
				this);
		mPopView.findViewById(R.id.record_recipe_image_ll).setOnClickListener(
				this);
		mPopView.findViewById(R.id.record_treat_image_ll).setOnClickListener(
				this);
		mPopView.findViewById(R.id.record_state_image_ll).setOnClickListener(
				this);
		mPopView.findViewById(R.id.record_back_image_ll).setOnClickListener(
				this);
		setFocusable(true);
		setOutsideTouchable(true);
		setAnimationStyle(R.style.PopupAnimation);
		// Unlike the office popup, this backdrop is semi-opaque black: an alpha of 0xB0 is 176 of
		// 255, about 69% opacity.
		setBackgroundDrawable(new ColorDrawable(0xB0000000));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.record_visit_image_ll:
			listener.onVisit();
			break;
		case R.id.record_test_image_ll:
			listener.onTest();
			break;
		case R.id.record_recipe_image_ll:
			listener.onRecipe();
			break;
		case R.id.record_treat_image_ll:
			listener.onTreat();
			break;
		case R.id.record_state_image_ll:
			listener.onState();
			break;
		case R.id.record_back_image_ll:
			listener.onRecordBack();
			break;

		default:
			break;
		}
		// Runs after every branch, so the popup closes once the chosen callback has returned.
		dismiss();
	}
}
