// Stand-in for the Baidu map SDK's SDKInitializer: nothing native is loaded and no key is checked;
// it only keeps the application context for the stand-ins that need one (GeoCoder).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	private static Context context;

	private SDKInitializer() {
	}

	/** Keeps the application context; nothing else happens. */
	public static synchronized void initialize(Context ctx) {
		if (ctx == null) {
			return;
		}
		Context app = ctx.getApplicationContext();
		context = app != null ? app : ctx;
	}

	/** The context given to initialize, or null before it. */
	public static synchronized Context getContext() {
		return context;
	}
}
