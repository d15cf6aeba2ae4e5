/*
 * A horizontal row of equal-size text tabs built in code. Taps and setSelect mark a tab and notify
 * the listener, while selectTab only recolors. The colors are chosen against the nearest ancestor
 * that has a plain color background.
 */
package com.pellevo.view.tabview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 顶部切换tab：setView建立tab，点击或setSelect选中并回调OnTabCut，selectTab只改选中状态
 */
public class TabLinearLayout extends LinearLayout implements View.OnClickListener {
	private static final int COLOR_SELECT = 0xff3da6d8;
	private static final int COLOR_NORMAL = 0xffffffff;
	private OnTabCutListener listener;
	/**
	 * Stays -1 until setView, which marks tab 0 without calling the listener.
	 */
	private int selectIndex = -1;

	public interface OnTabCutListener {
		void OnTabCut(int index);
	}

	public TabLinearLayout(Context context) {
		super(context);
	}

	public TabLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 建立count个宽width、高height（dp）的tab */
	public void setView(int width, int height, int count) {
		removeAllViews();
		setOrientation(HORIZONTAL);
		for (int i = 0; i < count; i++) {
			TextView tv = new TextView(getContext());
			tv.setGravity(Gravity.CENTER);
			tv.setTag(i);
			tv.setOnClickListener(this);
			addView(tv, new LayoutParams(dp(width), dp(height)));
		}
		selectTab(0);
	}

	private int dp(int value) {
		// Converts dp to pixels by screen density and truncates; e.g. 45 dp at density 1.5 gives
		// 67.5, kept as 67.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	public void setText(int index, String text) {
		((TextView) getChildAt(index)).setText(text);
	}

	public void setOnTabCutListener(OnTabCutListener listener) {
		this.listener = listener;
	}

	/** 选中并回调 */
	public void setSelect(int index) {
		selectTab(index);
		if (listener != null) {
			listener.OnTabCut(index);
		}
	}

	/** 只改选中状态：选中的tab用与底色相反的颜色填充（蓝色栏上为白色，白色底上为蓝色） */
	public void selectTab(int index) {
		selectIndex = index;
		boolean onBlue = backColor() == COLOR_SELECT;
		for (int i = 0; i < getChildCount(); i++) {
			TextView tv = (TextView) getChildAt(i);
			tv.setSelected(i == index);
			// A tab is white exactly when its selected state equals onBlue. On a main-blue parent
			// the selected tab is white with blue text and the others are blue; on any other
			// background it is the reverse.
			boolean white = (i == index) == onBlue;
			tv.setBackgroundColor(white ? COLOR_NORMAL : COLOR_SELECT);
			tv.setTextColor(white ? COLOR_SELECT : COLOR_NORMAL);
		}
	}

	/** 最近的纯色背景（顶部栏或界面），没有时为白色 */
	private int backColor() {
		// Climbs the parents until one has a ColorDrawable background; the walk ends at the root,
		// whose parent is not a View.
		for (ViewParent p = getParent(); p instanceof View; p = p.getParent()) {
			if (((View) p).getBackground() instanceof ColorDrawable) {
				return ((ColorDrawable) ((View) p).getBackground()).getColor();
			}
		}
		return COLOR_NORMAL;
	}

	public int getSelectIndex() {
		return selectIndex;
	}

	@Override
	public void onClick(View v) {
		setSelect((Integer) v.getTag());
	}
}
