/*
 * An EditText whose content can be read in two forms. The server form writes each supplementary
 * character as its hex code point between EmojiIcon's markers, and the display form is what
 * EmojiIcon rebuilds from that server form.
 */
package com.pellevo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import cn.mellezo.ddyshz.tlzyy.R;

import com.pellevo.emoji.EmojiIcon;

/**
 * 可输入表情的输入框：发送时表情（BMP以外的字符）写成 [e]十六进制码[/e]，显示时由 EmojiIcon 换回
 */
public class EmojiEditText extends EditText {

	public EmojiEditText(Context context) {
		super(context);
	}

	public EmojiEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmojiEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** 发送给服务器的文字 */
	public String getSendInputMsg() {
		String text = getText().toString();
		StringBuilder sb = new StringBuilder();
		// Steps by code point so a surrogate pair counts as one character and i moves by two; e.g.
		// U+1F600 becomes lowercase 1f600 between the markers.
		for (int i = 0; i < text.length(); ) {
			int codePoint = text.codePointAt(i);
			if (Character.isSupplementaryCodePoint(codePoint)) {
				sb.append(EmojiIcon.START).append(Integer.toHexString(codePoint)).append(EmojiIcon.END);
			} else {
				sb.appendCodePoint(codePoint);
			}
			i += Character.charCount(codePoint);
		}
		return sb.toString();
	}

	/** 显示用的文字（SpannableStringBuilder） */
	public CharSequence getShowInputMsg() {
		return EmojiIcon.convertToEmoji(getSendInputMsg());
	}

	/** 默认提示语 */
	public void setHint() {
		setHint(R.string.consult_reply_hint);
	}
}
