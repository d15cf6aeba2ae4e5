/*
 * Feeds a list view with YyghYyks rows, one inflated item per entry showing an image, a name, an
 * optional tag, a title and a content line. setData swaps in a new list and triggers a redraw.
 * getView reuses recycled rows through a Holder stored as the view's tag, so the view lookups run
 * once per inflated row.
 */
package com.pellevo.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.piicmgr.BitmapMgr;
import com.pellevo.appNet.parameters.in.YyghYyks;

import java.util.ArrayList;
import java.util.List;

public class EmphasisOfficeAdapter extends BaseAdapter {

	/**
	 * setData replaces this list as a whole, and getCount and getView read it directly, so it must
	 * not be null.
	 */
	public List<YyghYyks> messages = new ArrayList<YyghYyks>();

	private Activity activity;

	public EmphasisOfficeAdapter(Activity activity) {
		this.activity = activity;
	}

	public void setData(List<YyghYyks> messages) {
		this.messages = messages;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return messages.size();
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
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.list_emphasis_office_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.emphasis_item_iv);
			
			holder.name = (TextView) convertView.findViewById(R.id.emphasis_name_tv);
			holder.tag = (TextView) convertView.findViewById(R.id.emphasis_tag_btn);
			holder.tle = (TextView) convertView.findViewById(R.id.emphasis_tle_tv);
			holder.content = (TextView) convertView.findViewById(R.id.emphasis_content_tv);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		YyghYyks bean = messages.get(position);
		String tag = bean.getTsksmc();
		// An empty or null getTsksmc value hides the tag with INVISIBLE, which keeps its space so
		// the row layout does not shift. The else branch has to set VISIBLE again because a
		// recycled row may still carry the hidden state.
		if (TextUtils.isEmpty(tag)) {
			holder.tag.setVisibility(View.INVISIBLE);
		} else {
			holder.tag.setText(tag);
			holder.tag.setVisibility(View.VISIBLE);
		}
		
		holder.tle.setText(bean.getYymc());
		holder.content.setText(bean.getKsms());
		
		holder.name.setText(bean.getKsmc());
		BitmapMgr.loadSmallBitmap(holder.image, bean.getKstp(), R.drawable.default_show_image);

		return convertView;
	}

	class Holder {
		public ImageView image;
		public TextView name;
		public TextView tag;
		public TextView tle;
		public TextView content;
	}
}
