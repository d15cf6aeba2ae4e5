/*
 * Serves as the shared base for the app's screens. It records the resumed screen in the
 * application object and runs a looping loading animation on an inflated waiting overlay. It
 * routes data-manager callbacks and starts child screens with a request code. The animation
 * depends on call order: getLodingView must build the overlay before sendMag starts the message-1
 * loop. deleteMag, called from showWait, failuer and onDestroy, is what stops it.
 */
package com.pellevo.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.common.piicmgr.ImageUtils;
import com.common.utile.ToastUtils;
import com.pellevo.MainApplication;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.appNet.parameters.in.BasePushResult;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.parameters.in.UserConsultForm;
import com.pellevo.utile.ActivityUtile;

/**
 * Base screen for network callbacks. A callback code of WHAT_TOKEN sends the user to login, and
 * every other code is passed on to onBack.
 */
public class BaseActivity extends Activity implements DataManagerCallBack {

	/**
	 * Assigned in onCreate; onResume and onPause then read and write its activity field.
	 */
	protected MainApplication mainApplication;

	protected View waitingView;
	private View reloadView;

	/**
	 * imgProgress and bmp are filled only by getLodingView; until then a message-1 tick would
	 * dereference a null imgProgress.
	 */
	private ImageView imgProgress;
	private Bitmap bmp;
	/**
	 * Animation step passed as the second argument of ImageUtils.getRoundedCornerBitmap; reset to
	 * 0 when a retry starts.
	 */
	private int num = 0;

	// 循环刷新加载动画
	private Handler handler = new Handler() {
		// Message 1 advances num from 1 to 100 and wraps back to 0, redraws the image and posts
		// itself again after 5 ms. The loop only stops when deleteMag removes the pending message,
		// at the latest in onDestroy.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				num++;
				if (num > 100) {
					num = 0;
				}

				imgProgress.setImageBitmap(ImageUtils.getRoundedCornerBitmap(bmp, num));
				handler.sendEmptyMessageDelayed(1, 5);
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Request codes for activityForResult; only 103 and 104 attach an extra. Values 100 to 102
	 * equal PHOTO_ALBUM, PHOTO_CAMERA and PHOTO_CROP in GetImageBaseNewActivity.
	 */
	protected final int CODE_COMMUNITY_POST = 100;
	protected final int CODE_COMMUNITY_REPLY = 101;
	protected final int CODE_COMMUNITY_ADD = 102;
	protected final int CODE_CONXULT_ADD = 103;
	protected final int CODE_CONXULT_CHANGE = 104;
	protected final int CODE_SELECT_CITY = 105;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainApplication = (MainApplication) this.getApplication();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set on every resume and cleared on pause, so the application holds the screen in front.
		mainApplication.activity = this;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The field is left alone when another screen is already recorded there.
		if (mainApplication.activity == this) {
			mainApplication.activity = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes any pending tick so the loop stops posting to a destroyed screen.
		deleteMag();
	}

	public boolean pushData(BasePushResult result, boolean isClick) {
		return false;
	}

	/**
	 * The span covers the whole hint with a fixed 14 dip size (true means dip), so the hint's size
	 * does not follow the EditText's text size.
	 */
	protected void setHintEt(String hint, EditText view) {
		SpannableString ss = new SpannableString(hint);
		AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
		ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		view.setHint(new SpannedString(ss));
	}

	/**
	 * Each call inflates a new overlay and replaces waitingView, imgProgress, bmp and reloadView.
	 */
	public View getLodingView() {
		waitingView = LayoutInflater.from(this).inflate(R.layout.common_inner_waiting, null);
		imgProgress = (ImageView) waitingView.findViewById(R.id.img_progress);
		bmp = BitmapFactory.decodeResource(getResources(), R.drawable.base_loading_up_true);

		reloadView = waitingView.findViewById(R.id.inner_reload);
		ImageView imageview = (ImageView) reloadView.findViewById(R.id.failure_iv);
		imageview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Retry: hide the failure view, let the subclass reload through setReload, then
				// restart the animation from step 0.
				reloadView.setVisibility(View.GONE);
				setReload();
				num = 0;
				handler.sendEmptyMessageDelayed(1, 0);
			}
		});
		return waitingView;
	}

	protected void showWait() {
		// Hides the overlay and stops the animation; does nothing when no overlay was built or it
		// is already gone.
		if (waitingView != null && waitingView.getVisibility() != View.GONE) {
			waitingView.setVisibility(View.GONE);
			deleteMag();

		}
	}

	protected void failuer() {
		// reloadView is non-null only after getLodingView has also set waitingView, so the second
		// check cannot meet a null waitingView.
		if (reloadView != null && waitingView.getVisibility() == View.VISIBLE) {
			reloadView.setVisibility(View.VISIBLE);
			deleteMag();
		}
	}

	protected void setReload() {
	}

	@Override
	public void onBackBase(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case AbstractDataManager.WHAT_TOKEN:
			// The toast differs by whether a user is logged in; either way login opens and this
			// screen backs out.
			if (mainApplication.getLoginUser() == null) {
				ToastUtils.showToast(R.string.toast_login_error);
			} else {
				ToastUtils.showToast(R.string.toast_token_error);
			}
			ActivityUtile.startActivityCommon(LoginActivity.class);
			onBackPressed();
			break;
		default:
			onBack(what, arg1, arg2, obj);
			break;
		}
	}
	
	public void onBack(int what, int arg1, int arg2, Object obj) {

	}

	public void sendMag() {
		// Each call starts another self-reposting chain, so two calls run two loops;
		// removeMessages(1) in deleteMag clears all of them.
		handler.sendEmptyMessageDelayed(1, 0);
	}

	public void deleteMag() {
		handler.removeMessages(1);
	}

	public void activityForResult(Object obj, Class<?> activityCls, int code) {
		Intent it = new Intent();
		it.setClass(this, activityCls);
		Bundle bundle = new Bundle();

		// obj must match the code: a HospitalListResult under "hosbean" for 103, or a
		// UserConsultForm under "bean" for 104, or the cast throws. Other codes ignore obj and
		// send an empty bundle.
		if (code == CODE_CONXULT_ADD) {
			HospitalListResult consultBean = (HospitalListResult) obj;
			bundle.putSerializable("hosbean", consultBean);
		}
		if (code == CODE_CONXULT_CHANGE) {
			UserConsultForm consultBean = (UserConsultForm) obj;
			bundle.putSerializable("bean", consultBean);
		}

		it.putExtras(bundle);
		startActivityForResult(it, code);
	}

	/**
	 * Does not call super; subclasses receive results through their own override.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
