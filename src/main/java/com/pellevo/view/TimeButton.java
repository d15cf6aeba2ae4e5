/*
 * A button that counts down sixty seconds in one-second steps, shows the remaining seconds as its
 * text, and restores the register_get_code label when done. init must be called before startTime
 * because it creates both the timer and the click handler. isRun is set by startTime and cleared
 * in onFinish. While it is true, clicks are ignored and a second countdown cannot start.
 */
package com.pellevo.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.constants.ClientInfo;
import com.common.utile.ToastUtils;

public class TimeButton extends Button {
	private CountDown countDown;
	private OnCode onCode;
	private boolean isRun;

	public interface OnCode {
		public boolean getCode();
	}

	public TimeButton(Context context) {
		super(context);
	}

	public TimeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(OnCode onCode) {
		this.onCode = onCode;
		countDown = new CountDown(60000, 1000);

		setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!isRun) {
					// 0 means no network connection
					if (ClientInfo.getInstance().networkType == 0) {
						ToastUtils.showToast(R.string.toast_network_error);
					} else {
						if (TimeButton.this.onCode.getCode()) {
						}
					}
				}
			}
		});
	}

	public void startTime() {
		if (!isRun) {
			isRun = true;
			countDown.start();
		}
	}

	class CountDown extends CountDownTimer {

		public CountDown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			isRun = false;
			setText(getContext().getString(R.string.register_get_code));
		}

		@Override
		public void onTick(long millisUntilFinished) {
			String time = "";
			// Integer division drops the fraction, so 9500 ms gives 9, which is shown as "09".
			// Values of 10 and above get no padding.
			long seconds = millisUntilFinished / 1000;
			if (seconds < 10) {
				time = "0";
			}
			time = time + seconds;
			setText(time);
		}
	}
}
