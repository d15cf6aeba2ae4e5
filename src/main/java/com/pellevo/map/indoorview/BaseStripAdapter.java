/*
 * List adapter for the floor strip of an indoor map: each floor name is shown as a centred
 * TextView, and the position given to setSelectFloor is drawn highlighted. Setting a new list
 * clears the selection.
 */
package com.pellevo.map.indoorview;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 室内图楼层条，选中的楼层高亮
 */
public class BaseStripAdapter extends BaseAdapter {

	private ArrayList<String> mFloorList = new ArrayList<String>();
	/**
	 * -1 means no floor is selected, since it matches no position.
	 */
	private int selectFloor = -1;

	public void setmFloorList(ArrayList<String> floorList) {
		// Null becomes an empty list, so getCount and getView still work.
		mFloorList = floorList != null ? floorList : new ArrayList<String>();
		selectFloor = -1;
		notifyDataSetChanged();
	}

	public void setSelectFloor(int position) {
		selectFloor = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mFloorList.size();
	}

	@Override
	public Object getItem(int position) {
		return mFloorList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are the TextViews built below, so the cast holds for views that came from
		// this adapter.
		TextView tv = (TextView) convertView;
		if (tv == null) {
			tv = new TextView(parent.getContext());
			tv.setGravity(Gravity.CENTER);
			// -1 is MATCH_PARENT for the width; the height is 100 pixels.
			tv.setLayoutParams(new AbsListView.LayoutParams(-1, 100));
		}
		tv.setText(mFloorList.get(position));
		boolean selected = position == selectFloor;
		tv.setSelected(selected);
		// Both colours are set on every bind, so a recycled view does not keep the previous
		// floor's highlight.
		tv.setBackgroundColor(selected ? Color.parseColor("#3F51B5") : Color.WHITE);
		tv.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
		return tv;
	}
}
