/*
 * Bitmap helpers. One copies a bitmap onto a transparent ARGB canvas clipped to a rounded
 * rectangle. The others decode a file, shrunk by powers of two, so that it fits a size cap.
 */
package com.common.piicmgr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

/**
 * 图片处理：圆角（加载动画）与按尺寸解码
 */
public class ImageUtils {

	/** 圆角图片，num为0到100，圆角半径为短边一半的num% */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int num) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Example: a 200x100 bitmap with num 50 gives min 100, half 50, times 50% = radius 25.
		float radius = Math.min(w, h) / 2f * num / 100f;
		canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
		// The rounded rectangle drawn first acts as a mask. SRC_IN then keeps source pixels only
		// where that mask is opaque, which leaves the corners transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return output;
	}

	/** 缩小解码（不超过480x800） */
	public static Bitmap getSmallBitmap(String path) {
		return decode(path, 480, 800);
	}

	/** 查看大图时解码（不超过1080x1920） */
	public static Bitmap getBitBitmap(String path) {
		return decode(path, 1080, 1920);
	}

	private static Bitmap decode(String path, int maxWidth, int maxHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass fills only outWidth and outHeight and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// The sample size doubles until both sides fit. For example, 2000x3000 against 480x800
		// goes 1, 2, 4, 8 and decodes at 250x375.
		while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}
}
