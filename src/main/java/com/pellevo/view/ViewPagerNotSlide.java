/*
 * A ViewPager that neither intercepts nor consumes touch events, so swipes pass to child or parent
 * views and pages change only through code.
 */
package com.pellevo.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能滑动的 ViewPager：只由 setCurrentItem 翻页
 */
public class ViewPagerNotSlide extends ViewPager {

	public ViewPagerNotSlide(Context context) {
		super(context);
	}

	public ViewPagerNotSlide(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}
}
