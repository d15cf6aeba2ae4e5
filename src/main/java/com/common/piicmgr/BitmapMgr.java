/*
 * Shows a remote image in an ImageView through a lazily created, shared Universal Image Loader
 * with memory and disk caching. All three public load methods pass their arguments unchanged to
 * imageLoading.
 */
package com.common.piicmgr;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

@TargetApi(12)
public class BitmapMgr {

    private static DisplayImageOptions.Builder options;

    private static ImageLoader imageLoader;

    public static void loadBitmap(ImageView iv, String url, int defID) {
        imageLoading(iv, url, defID);
    }

    public static void loadBigBitmap(ImageView iv, String url, int defID) {
        imageLoading(iv, url, defID);
    }

    public static void loadSmallBitmap(ImageView iv, String url, int defID) {
        imageLoading(iv, url, defID);
    }

    public static void imageLoading(ImageView iv, String url, int defID) {
        // A defID of 0 falls back to the default head drawable, used both as the stub and as the
        // empty-url image.
        if (defID == 0) {
            defID = R.drawable.default_head_pat;
        }
        if (TextUtils.isEmpty(url)) {
            if (iv != null) {
                iv.setImageResource(defID);
            }
            return;
        }
        if (iv != null) {
            // The first call with a URL and a view creates the loader and the shared options
            // builder; RGB_565 stores 2 bytes per pixel.
            if (imageLoader == null) {
                imageLoader = ImageLoader.getInstance();
                options = new DisplayImageOptions.Builder();
                options.cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565);
            }
            // The builder is shared, so each call resets the stub image before building its own
            // options.
            options.showStubImage(defID);
            if (TextUtils.isEmpty(url)) {
                url = "" + defID;
            }

            imageLoader.displayImage(url, iv, options.build());
        }
    }
}
