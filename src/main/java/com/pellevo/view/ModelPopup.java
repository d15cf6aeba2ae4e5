/*
 * A full-width popup inflated from dialog_get_image. Its album, camera and cancel rows call the
 * matching method of the listener given at construction, then close the popup.
 */
package com.pellevo.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import cn.mellezo.ddyshz.tlzyy.R;

/**
 * 选择图片：相册 / 拍照 / 取消
 */
@SuppressWarnings("deprecation")
public class ModelPopup extends PopupWindow implements View.OnClickListener {
	private OnDialogListener listener;

	/** 按钮点击接口 */
	public interface OnDialogListener {
		/** 相册 */
		void onChoosePhoto();

		/** 拍照 */
		void onTakePhoto();

		/** 取消 */
		void onCancel();
	}

	public ModelPopup(Activity context, OnDialogListener listener, boolean isShowMd) {
		super(context);
		this.listener = listener;
		View mPopView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.dialog_get_image, null);
		setContentView(mPopView);
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		mPopView.findViewById(R.id.image_album_tv).setOnClickListener(this);
		mPopView.findViewById(R.id.image_camera_tv).setOnClickListener(this);
		mPopView.findViewById(R.id.image_cancel_tv).setOnClickListener(this);
		// Being focusable and touchable outside lets a tap outside the rows or the back key close
		// the popup; the background is black with 0xB0 alpha.
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(0xB0000000));
	}

	@Override
	public void onClick(View v) {
		// The listener must not be null for the three known ids; every click, known or not, ends
		// in dismiss.
		switch (v.getId()) {
		case R.id.image_album_tv:
			listener.onChoosePhoto();
			break;
		case R.id.image_camera_tv:
			listener.onTakePhoto();
			break;
		case R.id.image_cancel_tv:
			listener.onCancel();
			break;
		default:
			break;
		}
		dismiss();
	}
}
