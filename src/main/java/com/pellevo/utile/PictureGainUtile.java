/*
 * Starts the system intents that pick an image from the gallery, take a photo into a file, or crop
 * an image, and maps a picked image Uri to a file path. The camera method returns the file Uri it
 * handed to the camera, because afterwards the photo can be found only through that Uri.
 */
package com.pellevo.utile;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.common.utile.FileUtil;

import java.io.File;

/**
 * 获取图片：相册、拍照(存到文件Uri)、裁剪(return-data返回Bitmap)
 */
public class PictureGainUtile {

	/** 打开相册 */
	public static void pictureToAlbum(Activity activity, int requestCode) {
		Intent it = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		it.setType("image/*");
		activity.startActivityForResult(it, requestCode);
	}

	/** 拍照,返回照片保存的Uri */
	public static Uri pictureToCamera(Activity activity, int requestCode) {
		Uri uri = Uri.fromFile(new File(FileUtil.getImageCachePathPrivate(), System.currentTimeMillis() + ".jpg"));
		Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		it.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		activity.startActivityForResult(it, requestCode);
		return uri;
	}

	/** 裁剪,xy为输出宽高 */
	public static void pictureCrop(Activity activity, Uri uri, int[] xy, int requestCode) {
		Intent it = new Intent("com.android.camera.action.CROP");
		it.setDataAndType(uri, "image/*");
		it.putExtra("crop", "true");
		// xy sets both the aspect ratio and the output size, so {300, 300} gives a square 300 by
		// 300 crop; the array needs at least two entries.
		it.putExtra("aspectX", xy[0]);
		it.putExtra("aspectY", xy[1]);
		it.putExtra("outputX", xy[0]);
		it.putExtra("outputY", xy[1]);
		// return-data asks for the cropped Bitmap to come back in the result Intent's data extra.
		it.putExtra("return-data", true);
		activity.startActivityForResult(it, requestCode);
	}

	/** Uri转文件路径 */
	public static String pictureUriToPath(Activity activity, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		// Reached only for non-file Uris: the path is read from the content resolver's DATA
		// column, and the method returns null when there is no cursor or no row.
		String path = null;
		Cursor cursor = activity.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			cursor.close();
		}
		return path;
	}
}
