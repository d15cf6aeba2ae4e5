/*
 * Pager adapter whose tab titles come from a fixed string array indexed by page.
 */
package com.pellevo.adapter;

import com.pellevo.pager.base.BasePager;

import java.util.ArrayList;

/**
 * ViewPager的适配器：每页一个BasePager，标题由titles给出（供TextTabPageIndicator显示）
 */
public class ViewPagerStringAdapter extends ViewPagesAdapter {
	public ArrayList<BasePager> listPager;
	private String[] titles;

	public ViewPagerStringAdapter(ArrayList<BasePager> pagers, String[] titles) {
		// One list is shared by both fields, and titles needs one entry per page.
		listPager = basePagers = pagers;
		this.titles = titles;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
