/*
 * An ImageView with one call that shows or hides it; hiding uses INVISIBLE, so the button keeps
 * its space in the layout and nearby views do not shift.
 */
package com.pellevo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 悬浮按钮：列表向上滑动时隐藏，向下滑动时显示（由 LoadMoreList.setSuspendView 连接）
 */
public class FloatingActionButton extends ImageView {

	public FloatingActionButton(Context context) {
		super(context);
	}

	public FloatingActionButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FloatingActionButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void hide(boolean hide) {
		setVisibility(hide ? INVISIBLE : VISIBLE);
	}
}
