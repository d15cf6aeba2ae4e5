/*
 * Pager adapter for the home tabs that also gives each page an icon resource for the indicator.
 */
package com.pellevo.adapter;

import com.pellevo.pager.base.BasePager;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;

/**
 * 首页底部tab的适配器：每页一个图标
 */
public class ViewPagerImageAdapter extends ViewPagesAdapter implements IconPagerAdapter {
	public ArrayList<BasePager> listPager;
	private ArrayList<Integer> icons;

	public ViewPagerImageAdapter(ArrayList<BasePager> listPager, ArrayList<Integer> icons) {
		this.listPager = listPager;
		this.icons = icons;
		// listPager and basePagers start as the same list. A later setData replaces only
		// basePagers, which leaves listPager on the old list.
		basePagers = listPager;
	}

	@Override
	public int getIconResId(int index) {
		// icons must have an entry for every page position.
		return icons.get(index);
	}
}
