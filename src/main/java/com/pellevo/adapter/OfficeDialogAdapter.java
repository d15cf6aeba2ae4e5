/*
 * Grid adapter for choosing a department. Each cell is an inflated layout showing the Depart's
 * getKsmc value, and an extra entry can be pushed to the front of the list.
 */
package com.pellevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.pellevo.appNet.parameters.in.Depart;

/**
 * 科室选择框的适配器：每格显示科室名称
 */
public class OfficeDialogAdapter extends AdapterBase<Depart> {
	private Context context;

	public OfficeDialogAdapter(Context context) {
		this.context = context;
	}

	/** 加在第一个（如“所有科室”） */
	public void appentToList(Depart bean) {
		// Inserting at index 0 keeps this entry ahead of whatever setList loaded.
		appentToList(bean, 0);
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		// Recycled cells are reused as they are, and only their text is set again on each bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.office_grid_item, null);
		}
		((TextView) convertView.findViewById(R.id.office_name_tv)).setText(mList.get(position).getKsmc());
		return convertView;
	}

	/**
	 * No paging here: reaching the last cell does nothing.
	 */
	@Override
	protected void onReachBottom() {
	}
}
