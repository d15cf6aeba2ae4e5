/*
 * Turns text in which emoji are written as [e]hex code[/e] back into emoji characters, copying the
 * text between codes unchanged.
 */
package com.pellevo.emoji;

import android.text.SpannableStringBuilder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情：发送的文字中表情写成 [e]十六进制码[/e]（见 EmojiEditText.getSendInputMsg），显示时换回表情字符
 */
public class EmojiIcon {
	public static final String START = "[e]";
	public static final String END = "[/e]";
	private static final Pattern CODE = Pattern.compile("\\[e\\]([0-9a-fA-F]{1,6})\\[/e\\]");

	/** 把表情码换成表情；null 得到空的 */
	public static SpannableStringBuilder convertToEmoji(String text) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		if (text == null) {
			return builder;
		}
		Matcher m = CODE.matcher(text);
		int last = 0;
		while (m.find()) {
			// The pattern allows at most six hex digits, so parseInt cannot overflow.
			int codePoint = Integer.parseInt(m.group(1), 16);
			builder.append(text, last, m.start());
			// Example: "a[e]41[/e]b" gives "aAb"; a code beyond the Unicode range, such as
			// [e]FFFFFF[/e], stays as written.
			builder.append(Character.isValidCodePoint(codePoint) ? new String(Character.toChars(codePoint)) : m.group());
			last = m.end();
		}
		builder.append(text, last, text.length());
		return builder;
	}
}
