/*
 * List adapter for doctor search rows. Each row reuses the doctor selection layout with its order
 * button hidden. It fills five text fields from a SysDocVoV2 and hands the photo to BitmapMgr with
 * a placeholder drawable.
 */
package com.pellevo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.piicmgr.BitmapMgr;
import com.pellevo.appNet.parameters.in.SysDocVoV2;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生搜索结果（及搜索历史）
 */
public class SearchDocAdapter extends BaseAdapter {

	private List<SysDocVoV2> docs = new ArrayList<SysDocVoV2>();

	public void setData(List<SysDocVoV2> docs) {
		// Stores the given list directly. It must not be null, since getCount calls size() on it.
		this.docs = docs;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return docs.size();
	}

	@Override
	public Object getItem(int position) {
		return docs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_doctor_item, null);
			// The button is hidden only at inflation, but recycled rows were inflated here too, so
			// it stays hidden. INVISIBLE still keeps its space in the layout.
			convertView.findViewById(R.id.order_btn).setVisibility(View.INVISIBLE);
		}
		// Every text field is set on each bind, so a recycled row never shows the previous
		// doctor's details.
		SysDocVoV2 doc = docs.get(position);
		((TextView) convertView.findViewById(R.id.doctor_name_tv)).setText(doc.getYsxm());
		((TextView) convertView.findViewById(R.id.doctor_job_tv)).setText(doc.getYszc());
		((TextView) convertView.findViewById(R.id.depart_belong_tv)).setText(doc.getKsmc());
		((TextView) convertView.findViewById(R.id.doc_select_item_adr_tv)).setText(doc.getYymc());
		((TextView) convertView.findViewById(R.id.doc_select_item_good_tv)).setText(doc.getGoodat());
		// Passes the row's image view, getYstp() and the doctor_photo_eg resource. What shows
		// while the photo loads, or if loading fails, is decided inside BitmapMgr.
		BitmapMgr.loadSmallBitmap((ImageView) convertView.findViewById(R.id.doc_iv), doc.getYstp(), R.drawable.doctor_photo_eg);
		return convertView;
	}
}
