/*
 * Gives one lazily created shared object for runtime permissions that works on every API level:
 * below Android M each check reports granted and a request does nothing, because those versions
 * grant permissions at install time.
 */
package com.pellevo.utile;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 运行时权限
 */
public class Permission {
	/** 请求码：调用者给出的为负数（检查结果）时使用 */
	public static final int REQUEST_CODE = 1;
	private static Permission instance;

	public static synchronized Permission getInstance() {
		if (instance == null) {
			instance = new Permission();
		}
		return instance;
	}

	/** 0为已授权（PackageManager.PERMISSION_GRANTED） */
	public int checkSelfPermission(Activity activity, String permission) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return PackageManager.PERMISSION_GRANTED;
		}
		return activity.checkSelfPermission(permission);
	}

	public void requestPermissions(Activity activity, int requestCode, String... permissions) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// A negative code falls back to REQUEST_CODE, so the result callback always gets a
			// usable code.
			activity.requestPermissions(permissions, requestCode < 0 ? REQUEST_CODE : requestCode);
		}
	}
}
