/*
 * Adapts HosNewsVo news entries for a list view. setData replaces the list and appendData adds a
 * further page to it, and both redraw afterwards. getView binds a title, content, a cover image
 * and an optional hot badge, reusing inflated rows through a Holder kept in the view's tag.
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
import com.pellevo.appNet.parameters.in.HosNewsVo;

import java.util.ArrayList;
import java.util.List;

public class InformationAdapter extends BaseAdapter {

	public List<HosNewsVo> messages = new ArrayList<HosNewsVo>();
	/**
	 * This is set once in the constructor, and a value of 0 suppresses the hot badge for every
	 * row.
	 */
	private int type;

	public InformationAdapter(int type) {
		this.type = type;
	}

	public void setData(List<HosNewsVo> messages) {
		this.messages = messages;
		notifyDataSetChanged();
	}

	/**
	 * This adds to whatever list is current, which after setData is the caller's own list object,
	 * so that list grows too.
	 */
	public void appendData(List<HosNewsVo> messages) {
		this.messages.addAll(messages);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions past the end give null instead of throwing.
		if (position >= messages.size())
			return null;
		return messages.get(position);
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
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_massage_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.message_item_iv);
			holder.hot = (ImageView) convertView.findViewById(R.id.message_hot_iv);
			
			holder.title = (TextView) convertView.findViewById(R.id.message_title_tv);
			holder.content = (TextView) convertView.findViewById(R.id.message_content_tv);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		HosNewsVo bean = messages.get(position);
		// The badge shows only when getIsHot is exactly "Y" and type is not 0. Both branches set
		// visibility because rows are recycled.
		if(bean.getIsHot().equals("Y")&& type!=0){
            holder.hot.setVisibility(View.VISIBLE);
        }else {
            holder.hot.setVisibility(View.GONE);
        }
		
		holder.title.setText(bean.getNewsTitle());
		holder.content.setText(bean.getNewsContent());
		BitmapMgr.loadSmallBitmap(holder.image, bean.getNewsCoverImg(), 0);

		return convertView;
	}

	class Holder {
		public ImageView image;
		public ImageView hot;
		public TextView title;
		public TextView content;
	}
}
