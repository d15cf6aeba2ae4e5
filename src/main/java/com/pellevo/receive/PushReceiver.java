/*
 * Handles push broadcasts. An intent that carries a client id only uploads that id. An intent that
 * carries a payload is read as UTF-8 JSON into a BasePushResult and offered to the current screen;
 * a notification is shown only when that screen does not handle it.
 */
package com.pellevo.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.nio.charset.Charset;

import com.pellevo.MainApplication;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.appNet.parameters.in.BasePushResult;
import com.pellevo.utile.JsonUtile;
import com.pellevo.utile.NotificationManage;

/**
 * 个推消息接收：clientid上传服务器;透传payload(JSON)先交给当前界面处理,未处理时发通知
 */
public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		MainApplication app = (MainApplication) context.getApplicationContext();
		String clientId = intent.getStringExtra("clientid");
		if (clientId != null) {
			app.uploadingPushId(clientId);
			return;
		}
		byte[] payload = intent.getByteArrayExtra("payload");
		if (payload == null) {
			return;
		}
		// JsonUtile returns null for unreadable JSON, so a bad payload is dropped without a
		// notification.
		BasePushResult result = JsonUtile.json2Obj(new String(payload, Charset.forName("UTF-8")), BasePushResult.class);
		if (result == null) {
			return;
		}
		// pushData returning true means the screen has consumed the message; other screens, or no
		// screen, lead to a notification.
		if (app.activity instanceof BaseActivity && ((BaseActivity) app.activity).pushData(result, false)) {
			return;
		}
		NotificationManage.showNotification(context, result);
	}
}
