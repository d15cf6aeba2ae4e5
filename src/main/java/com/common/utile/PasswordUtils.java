/*
 * Installs an input filter on a password field that drops every character outside printable ASCII.
 */
package com.common.utile;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 密码输入限制：只允许字母、数字和英文符号(不含空格和中文)
 */
public class PasswordUtils {

	public static void CheckPassword(EditText editText) {
		// setFilters replaces any filters already on the field, such as a length limit.
		editText.setFilters(new InputFilter[] { new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				StringBuilder sb = new StringBuilder();
				for (int i = start; i < end; i++) {
					char c = source.charAt(i);
					// Keeps '!' through '~'. Spaces, control characters and anything non-ASCII are
					// removed, so pasting "a b" inserts "ab".
					if (c > ' ' && c < 127) {
						sb.append(c);
					}
				}
				// Returning null tells Android to accept the text unchanged. Otherwise the
				// filtered string replaces the inserted span.
				return sb.length() == end - start ? null : sb.toString();
			}
		} });
	}
}
