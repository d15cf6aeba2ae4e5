/*
 * PagerAdapter whose pages are the views of BasePager objects. The view itself is the page key,
 * and views are attached to and detached from the container. Every page is rebuilt on each data
 * change.
 */
package com.pellevo.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.pellevo.pager.base.BasePager;

import java.util.ArrayList;

/**
 * ViewPager的适配器：每页是一个BasePager的视图
 */
public class ViewPagesAdapter extends PagerAdapter {
	public ArrayList<BasePager> basePagers = new ArrayList<BasePager>();

	public void setData(ArrayList<BasePager> basePagers) {
		this.basePagers = basePagers;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return basePagers.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = basePagers.get(position).getView();
		// A BasePager keeps a single view. If that view still sits in a container, addView would
		// throw, so it is detached first.
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// object is the view that instantiateItem returned.
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and re-create every page after notifyDataSetChanged,
		// so a replaced list shows at once.
		return POSITION_NONE;
	}
}
