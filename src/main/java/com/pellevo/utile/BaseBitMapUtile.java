/*
 * Decodes a Base64 string into a Bitmap, returning null when decoding throws or when the bytes are
 * not an image.
 */
package com.pellevo.utile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class BaseBitMapUtile {

	/** Base64 文本 → 图片；不能解码时为 null */
	public static Bitmap stringtoBitmap(String string) {
		try {
			byte[] bytes = Base64.decode(string, Base64.DEFAULT);
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (Exception e) {
			return null;
		}
	}
}
