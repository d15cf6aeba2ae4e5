/*
 * Shows a single image in a zoomable view, taking it from a local file path when the launching
 * intent carries one and otherwise loading it from a URL with a default placeholder.
 */
package com.pellevo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.piicmgr.BitmapMgr;
import com.common.piicmgr.ImageUtils;
import com.pellevo.view.ZoomBitmapView;

/**
 * 图片展现页面
 * 
 */
public class ImageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image);

		Intent it = getIntent();
		if (it == null) {
			finish();
			return;
		}

		ZoomBitmapView iv = (ZoomBitmapView) findViewById(R.id.image_iv);
		String url = it.getStringExtra("url");
		String sdPath = it.getStringExtra("sdPath");
		// A non-empty sdPath wins over url; only the url branch hands the zoom view a second
		// ImageView from the layout before loading.
		if (!TextUtils.isEmpty(sdPath)) {
			iv.setImageBitmap(ImageUtils.getBitBitmap(sdPath));
		} else {
			ImageView testIv = (ImageView) findViewById(R.id.test);
			iv.setTestView(testIv);
			BitmapMgr.loadBigBitmap(iv, url, R.drawable.default_show_image);
		}
	}

}
