/*
 * Formats dates with the pattern constants, parses text back without throwing, and labels how long
 * ago a date was. Each call builds a new SimpleDateFormat with the China locale.
 */
package com.pellevo.utile.data;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与解析
 */
public class DateUtile {
	public static final String DATA_FORMAT_YMD = "yyyy-MM-dd";
	public static final String DATA_FORMAT_HM = "HH:mm";
	public static final String DATA_FORMAT_MD = "MM-dd";
	public static final String DATA_FORMAT_YMD_HM = "yyyy-MM-dd HH:mm";
	public static final String DATA_FORMAT_YMD_HMS = "yyyy-MM-dd HH:mm:ss";
	public static final String DATA_FORMAT_ZW_YMD = "yyyy年MM月dd日";

	/** date为null时返回"" */
	public static String getDateFormat(Date date, String format) {
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat(format, Locale.CHINA).format(date);
	}

	/** 解析"yyyy-MM-dd HH:mm:ss"或"yyyy-MM-dd"（如"24:00:00"宽松解析），失败返回def */
	public static Date stringToDate(String text, Date def) {
		if (text == null) {
			return def;
		}
		// The trimmed length picks the pattern: a 19-character time stamp uses the seconds pattern
		// and a 10-character date uses the date-only one; any parse error returns def.
		String format = text.trim().length() > DATA_FORMAT_YMD.length() ? DATA_FORMAT_YMD_HMS : DATA_FORMAT_YMD;
		try {
			return new SimpleDateFormat(format, Locale.CHINA).parse(text.trim());
		} catch (Exception e) {
			return def;
		}
	}

	/** 列表中的相对时间：刚刚、n分钟前、n小时前、昨天，更早显示日期；null为"" */
	public static String getTimeMsg(Date date) {
		if (date == null) {
			return "";
		}
		// Integer division truncates, so a date less than a minute ago, or any future date, gives
		// a count under 1 and shows 刚刚.
		long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
		if (minutes < 1) {
			return "刚刚";
		}
		if (minutes < 60) {
			return minutes + "分钟前";
		}
		if (minutes < 24 * 60) {
			return minutes / 60 + "小时前";
		}
		if (minutes < 48 * 60) {
			return "昨天";
		}
		return getDateFormat(date, DATA_FORMAT_YMD);
	}
}
