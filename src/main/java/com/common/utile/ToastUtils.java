/*
 * Shows short toasts with the application context. Each one is posted to a main-looper Handler, so
 * callers on background threads work too.
 */
package com.common.utile;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.pellevo.MainApplication;

/**
 * 提示：任何线程都可调用，null不提示
 */
public class ToastUtils {
	private static final Handler handler = new Handler(Looper.getMainLooper());

	public static void showToast(int resId) {
		// The string resource is resolved on the calling thread before the toast is posted.
		showToast(MainApplication.mainContext.getString(resId));
	}

	public static void showToast(final String msg) {
		if (msg == null) {
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(MainApplication.mainContext, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
