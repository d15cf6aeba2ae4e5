/*
 * Shows a push message as a system notification that opens PushActiivty with the message attached.
 * Stored settings decide whether it is shown at all, whether the current minute falls in the quiet
 * period, and whether sound and vibration are added. The notification id depends on the push type,
 * so a new message of the same kind replaces the earlier one.
 */
package com.pellevo.utile;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.utile.DataSave;
import com.pellevo.activity.base.PushActiivty;
import com.pellevo.appNet.parameters.in.BasePushResult;

import java.util.Calendar;

/**
 * 推送通知：按消息设置(新消息、声音、振动、免打扰时段)发出,点击打开PushActiivty
 */
public class NotificationManage {

	private static final String CHANNEL = "push";

	/** 发出推送通知;关闭新消息或在免打扰时段内时不发 */
	@SuppressWarnings("deprecation")
	public static void showNotification(Context context, BasePushResult result) {
		// Settings are stored as strings, and only "true" counts as on.
		if (!"true".equals(DataSave.readData(DataSave.GET_NEWMESSAGE))) {
			return;
		}
		Calendar now = Calendar.getInstance();
		if (isFreeTime(DataSave.readData(DataSave.TIME_FREE_START), DataSave.readData(DataSave.TIME_FREE_END),
				now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE))) {
			return;
		}
		// The id is also the PendingIntent request code; with FLAG_UPDATE_CURRENT, the older
		// pending intent receives the new bean.
		int id = BasePushResult.newSchedule.equals(result.getPushType()) ? BasePushResult.newScheduleId
				: BasePushResult.newReply3Id;
		Intent it = new Intent(context, PushActiivty.class);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		it.putExtra("bean", result);
		PendingIntent pi = PendingIntent.getActivity(context, id, it,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		int defaults = 0;
		if ("true".equals(DataSave.readData(DataSave.GET_VIOCE))) {
			defaults |= Notification.DEFAULT_SOUND;
		}
		if ("true".equals(DataSave.readData(DataSave.GET_ZD))) {
			defaults |= Notification.DEFAULT_VIBRATE;
		}
		NotificationManager nm = (NotificationManager) context.getApplicationContext()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder = new Notification.Builder(context);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// From Android 8 on, notifications need a channel; creating one that already exists
			// does not add a second.
			nm.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.app_name),
					NotificationManager.IMPORTANCE_DEFAULT));
			builder.setChannelId(CHANNEL);
		}
		builder.setSmallIcon(R.drawable.push_icon).setContentTitle(result.getTitle()).setContentText(result.getContent())
				.setDefaults(defaults).setAutoCancel(true).setContentIntent(pi);
		// Posted with tag "" and this id, so cancleNofication must be given the same pair.
		nm.notify("", id, builder.build());
	}

	/**
	 * 是否在免打扰时段内(时段可跨零点,如21:00到07:00)
	 * @param start 开始"HH:mm"
	 * @param end 结束"HH:mm"
	 * @param minute 当前时间(从零点起的分钟数)
	 */
	public static boolean isFreeTime(String start, String end, int minute) {
		int s = minutes(start), e = minutes(end);
		// Times that cannot be parsed, or equal start and end, mean there is no quiet period.
		if (s < 0 || e < 0 || s == e) {
			return false;
		}
		// Example: 21:00 to 07:00 gives s=1260 and e=420; at 23:30 (1410), 1410 >= 1260 holds,
		// while at 08:00 (480) neither test holds.
		return s < e ? minute >= s && minute < e : minute >= s || minute < e;
	}

	private static int minutes(String time) {
		try {
			String[] hm = time.split(":");
			// "7:05" gives 425; a missing part or a non-number throws and gives -1.
			return Integer.parseInt(hm[0].trim()) * 60 + Integer.parseInt(hm[1].trim());
		} catch (Exception e) {
			return -1;
		}
	}

	public static void cancleNofication(Context context, String tag, int id) {
		NotificationManager nm = (NotificationManager) context.getApplicationContext()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(tag, id);
	}
}
