/*
 * Shows a list of Depart entries, one text row each holding the getKsmc value, and reuses rows
 * through a Hold cached in the view tag.
 */
package com.pellevo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.pellevo.appNet.parameters.in.Depart;

import java.util.ArrayList;
import java.util.List;

public class SelectOfficesAdapter extends BaseAdapter {

	private List<Depart> smallOffices = new ArrayList<Depart>();

	/**
	 * A null list is ignored, which keeps the current entries and skips the refresh; a non-null
	 * list is used as is, not copied.
	 */
	public void setData(List<Depart> offices) {
		if (offices != null) {
			smallOffices = offices;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return smallOffices.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the Depart at that position, so callers of the list view's item lookup get the
		// entry itself.
		return smallOffices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Hold hold;
		if (convertView == null) {
			hold = new Hold();
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_office, null);
			hold.nameTv = (TextView) convertView.findViewById(R.id.office_name_tv);
			convertView.setTag(hold);
		} else {
			hold = (Hold) convertView.getTag();
		}
		Depart office = smallOffices.get(position);
		hold.nameTv.setText(office.getKsmc());
		return convertView;
	}

	/**
	 * Holds the single text view of a row, so a reused row skips the lookup.
	 */
	public class Hold {

		public TextView nameTv;
	}
}
