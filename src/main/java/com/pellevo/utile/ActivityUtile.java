/*
 * Starts activities from the application context rather than from an activity, so every intent
 * built by intent() gets FLAG_ACTIVITY_NEW_TASK. The overloads differ only in the extras they
 * pass. startAcctivity adds flags that reuse an existing instance, and imageActivity starts from
 * the calling activity instead.
 */
package com.pellevo.utile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pellevo.MainApplication;
import com.pellevo.activity.ImageActivity;

/**
 * 打开页面：从MainApplication.mainContext以新任务启动。
 * 附加数据：Bundle整体放入，str为"str"，第二个字符串为"str1"，type为"type"。
 * startAcctivity把已打开的页面调到前面（onNewIntent收到附加数据）。
 */
public class ActivityUtile {

	private static Intent intent(Class<?> cls, Bundle bundle, String str, String str1, String type) {
		Intent it = new Intent(MainApplication.mainContext, cls);
		// Needed because a context that is not an activity cannot start an activity without a new
		// task.
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (bundle != null) {
			it.putExtras(bundle);
		}
		// These are written after the Bundle, so they override Bundle entries with the same names,
		// and they are put even when null.
		it.putExtra("str", str);
		it.putExtra("str1", str1);
		it.putExtra("type", type);
		return it;
	}

	private static void start(Intent it) {
		MainApplication.mainContext.startActivity(it);
	}

	public static void startActivityCommon(Class<?> cls) {
		start(intent(cls, null, null, null, null));
	}

	public static void startActivityCommon(Class<?> cls, Bundle bundle, String str) {
		start(intent(cls, bundle, str, null, null));
	}

	public static void startActivityCommon(Class<?> cls, Bundle bundle, String str, String type) {
		start(intent(cls, bundle, str, null, type));
	}

	public static void startActivityString(Class<?> cls, String str) {
		start(intent(cls, null, str, null, null));
	}

	public static void startActivityString(Class<?> cls, String str, String str1) {
		start(intent(cls, null, str, str1, null));
	}

	public static void startAcctivity(Class<?> cls) {
		startAcctivity(cls, null, null);
	}

	public static void startAcctivity(Class<?> cls, Bundle bundle, String str) {
		Intent it = intent(cls, bundle, str, null, null);
		// CLEAR_TOP closes the activities above an existing instance, and SINGLE_TOP then hands
		// the intent to that instance through onNewIntent instead of recreating it.
		it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		start(it);
	}

	/** 查看大图：sdPath不为空时显示本地图片，否则显示url */
	public static void imageActivity(Activity activity, String url, String sdPath) {
		// Started from the given activity, so it joins that activity's task without extra flags.
		Intent it = new Intent(activity, ImageActivity.class);
		it.putExtra("url", url);
		it.putExtra("sdPath", sdPath);
		activity.startActivity(it);
	}
}
