/*
 * Backs a list of doctor rows. setData swaps in a caller's list and refreshes, getCount reports
 * its size, and getView inflates a row or reuses one, caching its child views in a Holder kept in
 * the view tag. Each row shows the doctor's fields and a description line. It also shows an action
 * label whose text and visibility depend on the mode set through setType and on the doctor's
 * getDocPatStatus value.
 */
package com.pellevo.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.piicmgr.BitmapMgr;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择医生列表适配器
 */
public class SelectDocAdapter extends BaseAdapter {

	/**
	 * Mode read by getView for the action label; 0, 1 and 2 are the values it checks, and any
	 * other value leaves the label as the layout or the recycled row had it.
	 */
	private int type;

	/**
	 * 医生列表
	 */
	public List<YyghYyysVoV2> docs = new ArrayList<YyghYyysVoV2>();

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Keeps the given list itself as the backing list, so later changes to that list show after
	 * the next refresh.
	 */
	public void setData(List<YyghYyysVoV2> docs) {
		this.docs = docs;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return docs.size();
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
		// Only a fresh row pays for inflation and view lookups; a recycled row gets its Holder
		// back from the tag set below.
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_doctor_item, null);
			holder.headIv = (ImageView) convertView.findViewById(R.id.doc_iv);
			holder.nameTv = (TextView) convertView.findViewById(R.id.doctor_name_tv);
			holder.workNameTv = (TextView) convertView.findViewById(R.id.doctor_job_tv);
			holder.learnTv = (TextView) convertView.findViewById(R.id.doctor_carrer_tv);
			holder.goodTv = (TextView) convertView.findViewById(R.id.doc_select_item_good_tv);
			holder.adrTv = (TextView) convertView.findViewById(R.id.doc_select_item_adr_tv);
			holder.officeTv = (TextView) convertView.findViewById(R.id.depart_belong_tv);
			holder.tagTv = (TextView) convertView.findViewById(R.id.order_btn);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		YyghYyysVoV2 doc = docs.get(position);
		holder.nameTv.setText(doc.getYsxm());
		holder.workNameTv.setText(doc.getYszc());
		holder.learnTv.setText(doc.getYsxl());
		holder.adrTv.setText(doc.getYymc());
		holder.officeTv.setText(doc.getKsmc());
		String goodat;
		int visibility;
		goodat = doc.getGoodat();
		// A null or empty getGoodat falls back to getYsjs with the 介绍: prefix; otherwise the text
		// gets the 擅长: prefix.
		if (TextUtils.isEmpty(goodat)) {
			goodat = "介绍:" + doc.getYsjs();
		} else {
			goodat = "擅长:" + goodat;
		}
		// INVISIBLE rather than GONE keeps the line's space in the layout when getYsid is null, so
		// the row height stays the same.
		visibility = (doc.getYsid() == null) ? View.INVISIBLE : View.VISIBLE;

		holder.goodTv.setText(goodat);
		holder.goodTv.setVisibility(visibility);
		BitmapMgr.loadSmallBitmap(holder.headIv, doc.getYstp(), R.drawable.doctor_photo_eg);
		// For type 1 the status picks the label: -1 gives the add_doc text, and 1 or 0 both give
		// 已加; any other status leaves the label's current text.
		String state = doc.getDocPatStatus();
		/** type为0是预约传值进来的 */
		if (type == 0) {
			holder.tagTv.setText(R.string.order);
		}
		/** type为1是加号传值进来的，而且是未加过的医生,即状态为-1 */
		if (type == 1 && state.equals("-1")) {
			holder.tagTv.setText(R.string.add_doc);
		}
		/*************** 加过号的医生和已经加过的医生一样都显示已加 ***********************************/
		/** type为1是加号传值进来的，而且是已加的医生,即状态为1 */
		if (type == 1 && state.equals("1")) {
			holder.tagTv.setText("已加");
		}
		/**
		 * type为1是加号传值进来的，而且是 加过号的医生，即状态为0
		 */
		if (type == 1 && state.equals("0")) {
			holder.tagTv.setText("已加");
		}

		/** type为2是逛一逛传值进来的 */
		if (type == 2) {
			// Only hides the label; its text stays as the layout or the recycled row left it.
			holder.tagTv.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	/**
	 * Per-row cache of child views, stored as the row's tag so getView skips findViewById when a
	 * row is reused.
	 */
	class Holder {
		public ImageView headIv;
		/**
		 * 姓名
		 */
		public TextView nameTv;
		/**
		 * 职位
		 */
		public TextView workNameTv;
		/**
		 * 学历
		 */
		public TextView learnTv;
		public TextView goodTv;
		public TextView adrTv;
		/**
		 * 所属科室
		 */
		public TextView officeTv;
		/**
		 * 状态显示
		 */
		public TextView tagTv;
	}

}
