// Stand-in for the update service behind BmobUtile.apkUpdate: no server is asked. It answers the
// newest version it is set to with setNewestVersion, by default the installed one (so no update is offered).
package cn.bmob.update;

import android.content.Context;
import android.content.pm.PackageManager;

public class UpdateService {

	private static int newestVersionCode;
	private static String newestUrl;

	private UpdateService() {
	}

	/** Sets the newest version and where its APK is; a versionCode of 0 or less returns to the default. */
	public static synchronized void setNewestVersion(int versionCode, String url) {
		newestVersionCode = versionCode > 0 ? versionCode : 0;
		newestUrl = versionCode > 0 ? url : null;
	}

	/** The version set, else the installed version of the app (0 when it cannot be read). */
	@SuppressWarnings("deprecation")
	public static synchronized int getNewestVersionCode(Context context) {
		if (newestVersionCode > 0) {
			return newestVersionCode;
		}
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/** The APK address set with the version, else null. */
	public static synchronized String getNewestUrl() {
		return newestUrl;
	}
}
