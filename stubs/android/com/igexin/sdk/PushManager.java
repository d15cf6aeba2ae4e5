// Stand-in for the Getui push SDK's PushManager: no push service is reached. It hands the app's own
// receiver, by a broadcast limited to the app's package:
//   action  "com.igexin.sdk.action.PUSH"  (PushManager.ACTION_PUSH)
//   extra   "clientid" (String): the client id, a random 32-hex string made once per process,
//           sent by every initialize(Context);
//   extra   "payload"  (byte[]): a pushed message, sent by sendPayload(Context, byte[]) while push is on.
// Push is on from the first initialize until turnOffPush, and again after turnOnPush.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.security.SecureRandom;

public class PushManager {

	public static final String ACTION_PUSH = "com.igexin.sdk.action.PUSH";
	public static final String EXTRA_CLIENT_ID = "clientid";
	public static final String EXTRA_PAYLOAD = "payload";

	private static final PushManager INSTANCE = new PushManager();

	private String clientId;
	private boolean initialized;
	private boolean turnedOn = true;

	private PushManager() {
	}

	public static PushManager getInstance() {
		return INSTANCE;
	}

	/** Starts the stand-in service and broadcasts the client id (the same one for the whole process). */
	public synchronized void initialize(Context context) {
		initialized = true;
		Intent intent = newIntent(context);
		intent.putExtra(EXTRA_CLIENT_ID, clientId());
		context.sendBroadcast(intent);
	}

	/** The client id, made on first use. */
	private synchronized String clientId() {
		if (clientId == null) {
			byte[] bytes = new byte[16];
			new SecureRandom().nextBytes(bytes);
			StringBuilder hex = new StringBuilder(32);
			for (byte b : bytes) {
				hex.append(String.format("%02x", b & 0xff));
			}
			clientId = hex.toString();
		}
		return clientId;
	}

	public synchronized void turnOnPush(Context context) {
		turnedOn = true;
	}

	public synchronized void turnOffPush(Context context) {
		turnedOn = false;
	}

	/** True after initialize while push is turned on. */
	public synchronized boolean isPushTurnedOn(Context context) {
		return initialized && turnedOn;
	}

	/**
	 * What the push service would do when a message arrives: broadcasts it to the app's receiver
	 * (extra "payload") when push is on. Returns whether it was handed on.
	 */
	public boolean sendPayload(Context context, byte[] payload) {
		if (!isPushTurnedOn(context)) {
			return false;
		}
		Intent intent = newIntent(context);
		intent.putExtra(EXTRA_PAYLOAD, payload);
		context.sendBroadcast(intent);
		return true;
	}

	private static Intent newIntent(Context context) {
		Intent intent = new Intent(ACTION_PUSH);
		intent.setPackage(context.getPackageName());
		return intent;
	}
}
