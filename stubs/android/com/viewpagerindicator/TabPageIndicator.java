// Stand-in for ViewPagerIndicator's TabPageIndicator (a small replacement, not the library's code):
// one tab per page of a ViewPager, with the icon from an IconPagerAdapter (drawn above the title)
// and the title from getPageTitle when it is not null. Tapping a tab shows its page; the selected
// tab follows the pager (setSelected on the tab, so selector drawables change; text 0xff3da6d8,
// others 0xff333333). Page events are passed on to the listener set with setOnPageChangeListener.
package com.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabPageIndicator extends HorizontalScrollView {

	public static final int COLOR_SELECTED = 0xff3da6d8;
	public static final int COLOR_NORMAL = 0xff333333;

	private final LinearLayout tabLayout;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int selectedIndex = -1;

	private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			if (listener != null) {
				listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageSelected(int position) {
			selectTab(position);
			if (listener != null) {
				listener.onPageSelected(position);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (listener != null) {
				listener.onPageScrollStateChanged(state);
			}
		}
	};

	private final OnClickListener tabClickListener = new OnClickListener() {
		@Override
		public void onClick(View tab) {
			if (viewPager != null) {
				setCurrentItem((Integer) tab.getTag());
			}
		}
	};

	public TabPageIndicator(Context context) {
		this(context, null);
	}

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		setFillViewport(true);
		tabLayout = new LinearLayout(context);
		tabLayout.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** Builds the tabs for the pager's pages and follows the pager from now on. */
	public void setViewPager(ViewPager pager) {
		if (viewPager != null) {
			viewPager.removeOnPageChangeListener(pageListener);
		}
		viewPager = pager;
		if (pager != null) {
			pager.addOnPageChangeListener(pageListener);
		}
		notifyDataSetChanged();
	}

	/** Builds the tabs again from the pager's adapter (call it when the pages change). */
	public void notifyDataSetChanged() {
		tabLayout.removeAllViews();
		selectedIndex = -1;
		PagerAdapter adapter = viewPager != null ? viewPager.getAdapter() : null;
		if (adapter == null) {
			return;
		}
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			int icon = showsIcons() && adapter instanceof IconPagerAdapter ? ((IconPagerAdapter) adapter).getIconResId(i) : 0;
			tabLayout.addView(newTab(i, adapter.getPageTitle(i), icon),
					new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.MATCH_PARENT, 1f));
		}
		selectTab(viewPager.getCurrentItem());
		requestLayout();
	}

	/** Shows page item in the pager; its tab becomes the selected one. */
	public void setCurrentItem(int item) {
		if (viewPager == null) {
			throw new IllegalStateException("no ViewPager set");
		}
		viewPager.setCurrentItem(item);
		selectTab(item);
	}

	/** The listener hears the pager's page events after the indicator has followed them. */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	/** The tab view of page index (a TextView), or null. */
	public View getTab(int index) {
		return index >= 0 && index < tabLayout.getChildCount() ? tabLayout.getChildAt(index) : null;
	}

	/** Whether tabs show the IconPagerAdapter's icons. */
	protected boolean showsIcons() {
		return true;
	}

	private TextView newTab(int index, CharSequence title, int icon) {
		Context context = getContext();
		TextView tab = new TextView(context);
		int padding = dp(8);
		tab.setPadding(padding * 2, padding, padding * 2, padding);
		tab.setGravity(Gravity.CENTER);
		tab.setSingleLine(true);
		tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, icon != 0 ? 12 : 15);
		tab.setTextColor(COLOR_NORMAL);
		if (title != null) {
			tab.setText(title);
		}
		if (icon != 0) {
			tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
			tab.setCompoundDrawablePadding(title != null ? dp(2) : 0);
		}
		tab.setTag(index);
		tab.setFocusable(true);
		tab.setClickable(true);
		tab.setOnClickListener(tabClickListener);
		return tab;
	}

	private void selectTab(int index) {
		int count = tabLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = tabLayout.getChildAt(i);
			boolean selected = i == index;
			child.setSelected(selected);
			if (child instanceof TextView) {
				((TextView) child).setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
			}
		}
		if (index != selectedIndex && index >= 0 && index < count) {
			final View tab = tabLayout.getChildAt(index);
			post(new Runnable() {
				@Override
				public void run() {
					smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
				}
			});
		}
		selectedIndex = index;
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}
}
