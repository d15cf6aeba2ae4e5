/*
 * Resolves cache folders under the app's cache and external files directories, creating them on
 * demand. It saves bitmaps there as PNG and copies asset files into the database folder.
 */
package com.common.utile;

import android.content.Context;
import android.graphics.Bitmap;

import com.pellevo.MainApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 缓存目录、图片保存和assets文件复制
 */
public class FileUtil {

	private static String dir(File parent, String name) {
		File file = new File(parent, name);
		// Missing parent folders are created too. When the folder already exists nothing changes,
		// and the same path comes back.
		file.mkdirs();
		return file.getAbsolutePath();
	}

	/** 应用私有的图片缓存目录 */
	public static String getImageCachePathPrivate() {
		return dir(MainApplication.mainContext.getCacheDir(), "image");
	}

	/** 外部存储上的图片缓存目录 */
	public static String getImageCachePathPublic() {
		return dir(MainApplication.mainContext.getExternalFilesDir(null), "image");
	}

	public static String getVoiceCacheFilePath() {
		return dir(MainApplication.mainContext.getCacheDir(), "voice");
	}

	/** 保存为私有图片缓存目录下的name.png，返回路径，失败返回null */
	public static String saveBitmap(Bitmap bitmap, String name) {
		File file = new File(getImageCachePathPrivate(), name + ".png");
		try {
			OutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality value 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 把assets中的assetName复制为数据库目录下的fileName（已有且不覆盖时不复制） */
	public static File getFile(Context context, String fileName, String assetName, boolean overwrite) {
		File file = context.getDatabasePath(fileName);
		// With overwrite false, an existing file is returned as it is, so the asset is copied only
		// the first time.
		if (file.exists() && !overwrite) {
			return file;
		}
		// getDatabasePath only builds a path and does not create the folder, so the folder is made
		// here before the output stream opens.
		file.getParentFile().mkdirs();
		try {
			InputStream in = context.getAssets().open(assetName);
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int len;
			// Copies in 4 KB chunks until read returns -1 at the end of the asset.
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			out.close();
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return file;
	}
}
