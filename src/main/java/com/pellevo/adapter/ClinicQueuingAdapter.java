/*
 * Provides a list adapter that sizes itself from a list of strings given through setData and
 * inflates clinic_queuing_item rows with a cached Holder.
 */
package com.pellevo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 就诊排队
 */
public class ClinicQueuingAdapter extends BaseAdapter {
	public List<String> queuing = new ArrayList<String>();
	
	/**
	 * Replaces the list reference instead of copying it, so later changes to docs appear after the
	 * next notify. A null list would make getCount throw.
	 */
	public void setData(List<String> docs) {
		this.queuing = docs;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return queuing.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// Each row is inflated once and its two text views are cached in the tag, so recycled rows
		// skip findViewById.
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.clinic_queuing_item, null);
			holder.clinic_num_tv = (TextView) convertView.findViewById(R.id.clinic_num_tv);
			holder.clinic_name_tv = (TextView) convertView.findViewById(R.id.clinic_name_tv);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		
		return convertView;
	}

	class Holder {
		public TextView clinic_num_tv;// 剩余号牌数
		public TextView clinic_name_tv;
	}
}
