/*
 * Checks mainland ID card numbers. An 18-character number must pass the region, birth date and
 * check character tests, while a 15-digit number passes only region and date. A separate helper
 * reads the gender digit from a fixed position.
 */
package com.common.utile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 居民身份证号校验(18位带校验位,15位旧号)
 */
public class IdCardUtils {

	/** 省级行政区代码 */
	private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String CHECK_CODES = "10X98765432";

	public static boolean validateCard(String idCard) {
		if (idCard == null) {
			return false;
		}
		// Trimming and upper-casing let a lowercase x and stray spaces through.
		String card = idCard.trim().toUpperCase();
		if (card.matches("\\d{17}[0-9X]")) {
			int sum = 0;
			for (int i = 0; i < 17; i++) {
				// Weighted sum of the first 17 digits. sum % 11 indexes CHECK_CODES: for example,
				// a sum of 100 gives 100 % 11 = 1, so the last character must be '0'.
				sum += (card.charAt(i) - '0') * WEIGHTS[i];
			}
			// The birth date is characters 6 to 13, read as yyyyMMdd.
			return isArea(card) && isBirthday(card.substring(6, 14)) && CHECK_CODES.charAt(sum % 11) == card.charAt(17);
		}
		if (card.matches("\\d{15}")) {
			// 15-digit numbers carry a two-digit year at characters 6 to 11, so "19" is put in
			// front to form yyyyMMdd.
			return isArea(card) && isBirthday("19" + card.substring(6, 12));
		}
		return false;
	}

	/** 性别：第17位(15位号为最后一位)奇数为男,偶数为女 */
	public static String getGenderByIdCard(String idCard) {
		if (idCard == null || (idCard.length() != 18 && idCard.length() != 15)) {
			return "";
		}
		// Index 16 for 18 characters and 14 for 15. The length check above guarantees that one of
		// the two applies.
		char c = idCard.charAt(idCard.length() == 18 ? 16 : 14);
		return (c - '0') % 2 == 1 ? "男" : "女";
	}

	private static boolean isArea(String card) {
		return PROVINCES.contains("," + card.substring(0, 2) + ",");
	}

	private static boolean isBirthday(String yyyyMMdd) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// Strict parsing rejects impossible dates such as February 30 instead of rolling them over
		// into the next month.
		format.setLenient(false);
		try {
			Date date = format.parse(yyyyMMdd);
			// The date must fall strictly after the literal lower bound and before the current
			// time.
			return date.before(new Date()) && date.after(format.parse("18991231"));
		} catch (ParseException e) {
			return false;
		}
	}
}
