/*
 * Binds followed-doctor entries (UserFavorite items in AdapterBase's mList) into
 * collect_listview_item rows. Taps on a row's tag view are reported to the AdapterInterface given
 * at construction. getExView fills the name, title, hospital and department, a specialty or
 * introduction line, and the photo. OnClick carries the row position back to the caller.
 */
package com.pellevo.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.piicmgr.BitmapMgr;
import com.pellevo.appNet.parameters.in.DocDepHosEssay;
import com.pellevo.appNet.parameters.in.UserFavorite;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注医生的适配器
 */
public class CollectAdapter extends AdapterBase<UserFavorite> {
	public List<YyghYyysVoV2> docs = new ArrayList<YyghYyysVoV2>();
    private AdapterInterface adapterInterface;
	private int collectType;
	
	public CollectAdapter(AdapterInterface adapterInterface,int collectType){
		this.adapterInterface = adapterInterface;
		this.collectType = collectType;
	}
	
	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.collect_listview_item, null);
			viewHolder.headIv = (ImageView) convertView.findViewById(R.id.doc_iv);
			viewHolder.nameTv = (TextView) convertView.findViewById(R.id.doc_name_tv);
			viewHolder.tagTv = (TextView) convertView.findViewById(R.id.doc_tag_tv);
			viewHolder.jobTv = (TextView) convertView.findViewById(R.id.doctor_job_tv);
			viewHolder.hospitalTv = (TextView) convertView.findViewById(R.id.doc_hospital_tv);
			viewHolder.goodTv = (TextView) convertView.findViewById(R.id.doc_good_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		UserFavorite bean = mList.get(position);
		// Title, description and photo come from the nested obj, while name, hospital and
		// department come from the favorite itself, so obj must be non-null.
		DocDepHosEssay obj = bean.getObj();
		viewHolder.nameTv.setText(bean.getYsxm());
		// 设置职称
		String job = obj.getYszc();
		viewHolder.jobTv.setText(job);
		// 设置医院
		String hospital = bean.getYymc()+" "+bean.getKsmc();
		viewHolder.hospitalTv.setText(hospital);
		// 设置擅长或介绍
		String goodat = obj.getGoodat();
		// When no specialty is given, the introduction is shown instead: an empty goodat with ysjs
		// "X" shows "介绍:X". Otherwise "擅长:" is prefixed.
		if(TextUtils.isEmpty(goodat)){
			goodat = "介绍:"+obj.getYsjs();
		}else{
			goodat = "擅长:"+goodat;
		}
		viewHolder.goodTv.setText(goodat);
		// A new listener is set on each bind, so a recycled row reports its current position and
		// not the one it was first built for.
		viewHolder.tagTv.setOnClickListener(new OnClick(position));
		// 设置图片
		BitmapMgr.loadSmallBitmap(viewHolder.headIv, obj.getYstp(), R.drawable.doctor_photo_eg);
		return convertView;
	}

	@Override
	protected void onReachBottom() {
	}

	/** ViewHolder用于缓存UI的容器。 */
	class ViewHolder {
		public ImageView headIv;
		public TextView nameTv;
		public TextView tagTv;
		public TextView jobTv;
		public TextView hospitalTv;
		public TextView goodTv;
	}

	/** 操作类 */
	class OnClick implements View.OnClickListener {
		private int index;

		public OnClick(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View view) {
			// index is the position in mList at bind time. The callback receives no item, so the
			// receiver must look it up.
			adapterInterface.OnClick(index);
		}
	}
}
