/*
 * Page showing a single image: onCreateView inflates the image layout and has BitmapMgr load url
 * into it, with a default ad image as placeholder.
 */
package com.pellevo.pager;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.piicmgr.BitmapMgr;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.pager.base.BasePager;

public class ImagePager extends BasePager {

	private BaseActivity activity;
	private String url;
	
	public ImagePager(BaseActivity activity,String url) {
		super(activity);
		this.activity=activity;
		this.url=url;
	}
	
	/**
	 * With this constructor url stays null.
	 */
	public ImagePager(BaseActivity activity) {
		super(activity);
		this.activity=activity;
	}

	@Override
	public View onCreateView() {
		View view=LayoutInflater.from(activity).inflate(R.layout.pager_image, null);
		ImageView imageiv=(ImageView)view.findViewById(R.id.home_hend_image_iv);
		
		BitmapMgr.loadSmallBitmap(imageiv, url, R.drawable.default_ad_image_bag);
		return view;
	
	}
	
	
}
