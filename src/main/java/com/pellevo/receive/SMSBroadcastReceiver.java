/*
 * Reads incoming SMS broadcasts, joins the bodies of all message parts, and passes the first
 * standalone run of 4 to 8 digits to the listener as a verification code. Nothing is passed when
 * no code is found or no listener is set.
 */
package com.pellevo.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短信接收：从短信内容中取出验证码(4到8位数字)交给监听
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {

	/**
	 * The lookarounds stop matches inside longer numbers: "code 482913." gives "482913", while a
	 * 10-digit number gives no match.
	 */
	private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,8}(?!\\d)");
	private MessageListener mMessageListener;

	public interface MessageListener {
		void onReceived(String message);
	}

	public void setOnReceivedMessageListener(MessageListener messageListener) {
		this.mMessageListener = messageListener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Object[] pdus = (Object[]) intent.getSerializableExtra("pdus");
		if (pdus == null) {
			return;
		}
		StringBuilder body = new StringBuilder();
		for (Object pdu : pdus) {
			// The format extra tells createFromPdu how each PDU is encoded.
			body.append(SmsMessage.createFromPdu((byte[]) pdu, intent.getStringExtra("format")).getMessageBody());
		}
		String code = getCode(body.toString());
		if (code != null && mMessageListener != null) {
			mMessageListener.onReceived(code);
		}
	}

	/** 短信内容中的验证码,没有时为null */
	public static String getCode(String body) {
		Matcher m = CODE.matcher(body);
		return m.find() ? m.group() : null;
	}
}
