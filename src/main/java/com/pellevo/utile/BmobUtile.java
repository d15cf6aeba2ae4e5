/*
 * Asks the update service for the newest version code. Only when that is higher than the installed
 * versionCode does it show a confirm dialog, and confirming opens the download URL in a viewer.
 */
package com.pellevo.utile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pellevo.dialog.DialogInterface;
import com.pellevo.dialog.DialogUtils;

import cn.bmob.update.UpdateService;

/**
 * 软件更新：向更新服务询问最新版本，比已安装的新时用NormalDialog提示下载
 */
public class BmobUtile {

	public static void apkUpdate(final Activity activity, int type) {
		try {
			int installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
			if (UpdateService.getNewestVersionCode(activity) <= installed) {
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		DialogUtils.normalDialog(activity, "发现新版本，是否更新？", new DialogInterface() {
			@Override
			public void onConfirm(Object obj) {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UpdateService.getNewestUrl())));
			}

			@Override
			public void onCancel(Object obj) {
			}
		}).show();
	}
}
