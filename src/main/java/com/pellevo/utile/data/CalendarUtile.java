/*
 * Date helpers for today plus n days and for a date's weekday, given as a Chinese character or as
 * a Monday-first number.
 */
package com.pellevo.utile.data;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期、星期。星期编号与排班 Pbxx.xqxh 相同：周一 1 … 周日 7。
 */
public class CalendarUtile {
	private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};

	/** 今天之后第 n 天 */
	public static Date getTomorrowTime(int n) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, n);
		return c.getTime();
	}

	/** 中文星期（"一" … "日"） */
	public static String getDayOfWeek(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1];
	}

	/** 周一 1 … 周日 7 */
	public static int getDayOfWeekNumber(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int d = c.get(Calendar.DAY_OF_WEEK) - 1;
		// Calendar counts Sunday as 1, so after subtracting one Sunday is 0 and becomes 7, and
		// Monday's 2 becomes 1.
		return d == 0 ? 7 : d;
	}
}
