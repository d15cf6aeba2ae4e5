/*
 * Null-tolerant helpers for parsing and formatting numbers that never throw on bad input. Each
 * parser starts from a fallback, overwrites it only when the parse succeeds, and swallows any
 * exception.
 */
package com.common.utile;

import android.text.TextUtils;

public class NumberUtils {
	
	
	/**
	 * Empty or null text returns def. So does text that Integer.parseInt rejects, such as "12a" or
	 * "3000000000".
	 */
	public static int getIntDefault(String intStr, int def){
		int result = def;
		if (!TextUtils.isEmpty(intStr)) {
			try {
				result = Integer.parseInt(intStr);
			} catch (Exception e) {
			}
		}
		return result;
	}
	
	/**
	 * A null Integer yields def as text, so null with 5 gives "5".
	 */
	public static String getIntegerDefault(Integer intStr, int def){
		String result = "" + def;
		if (intStr == null) {
			result = "" + def;
		}else {
			try {
				result = "" + intStr;
			} catch (Exception e) {
				result = "" + def;
			}
		}
		return result;
	}
	
	public static long getLong(Long intStr){
		long result = 0;
		if (intStr != null) {
			try {
				result = intStr;
			} catch (Exception e) {
			}
		}
		return result;
	}
	
	/**
	 * Unlike the two-argument form, failure here yields null, so "" or "x" returns null rather
	 * than a default.
	 */
	public static Long getStringToLong(String intStr){
		Long result = null;
		if (intStr != null) {
			try {
				result = Long.parseLong(intStr);
			} catch (Exception e) {
			}
		}
		return result;
	}
	
	public static long getStringToLong(String intStr, long def){
		long result = def;
		if (!TextUtils.isEmpty(intStr)) {
			try {
				result = Long.parseLong(intStr);
			} catch (Exception e) {
			}
		}
		return result;
	}

	
	public static String getString(Integer intStr){
		String result = "";
		if (intStr != null) {
			result = "" + intStr;
		}
		return result;
	}
	
	/**
	 * Returns the fixed 0xff666666 when the string is empty or not a valid int.
	 */
	public static int getClor(String intStr){
		int def = 0xff666666;
		if (!TextUtils.isEmpty(intStr)) {
			try {
				def = Integer.parseInt(intStr);
			} catch (Exception e) {
			}
		}
		return def;
	}
	
	public static float geFloat(String d){
		float df = 0f;
		if(TextUtils.isEmpty(d) ){
			return 0f;
		}

		// Non-empty text that fails to parse, such as "abc", returns -1, while empty text returned
		// 0 above, so the two cases give different results.
		df = -1f;
		try{
			df = Float.parseFloat(d);
		}catch(Exception e ){

			
		}
		return df;
		
	}

	public static long getLong(String data, long defout){
		long def = defout;
		if (!TextUtils.isEmpty(data)) {
			try {
				def = Long.parseLong(data);
			} catch (Exception e) {
			}
		}
		return def;
	}
}
