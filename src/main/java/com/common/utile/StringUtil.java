/*
 * Validates phone strings. matches() covers the whole input, so a prefix or a space fails.
 */
package com.common.utile;

/**
 * 字符串工具
 */
public class StringUtil {

	/** 11位大陆手机号码(1开头) */
	public static boolean isPhone(String phone) {
		return phone != null && phone.matches("1\\d{10}");
	}
}
