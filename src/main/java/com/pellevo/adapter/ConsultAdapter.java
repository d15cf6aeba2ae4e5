/*
 * Lists consultation forms from AdapterBase's mList, masks other patients' names, and appends a
 * picture icon when a consultation has an image. setMeId sets the current user's id once, and
 * getExView compares it with each form's patient id. changeBean and deleteBean match forms by
 * consultId to update, insert or remove them, then refresh the list. isHome selects the
 * home-screen layout.
 */
package com.pellevo.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.piicmgr.BitmapMgr;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.UserConsultForm;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.data.DateUtile;

/**
 * 问诊咨询列表
 * 
 */
public class ConsultAdapter extends AdapterBase<UserConsultForm> {

	private Context context;
	/**
	 * Starts empty, so names are masked until setMeId fills it in, unless a patient id string is
	 * itself empty.
	 */
	private String meId = "";
	private boolean isHome;

	public ConsultAdapter(Context context) {
		this.context = context;
	}

	public ConsultAdapter(Context context, boolean isHome) {
		this.context = context;
		this.isHome = isHome;
	}

	public void setMeId(LoingUserBean user) {
		// Only the first non-null user is taken; once meId is set, later calls are ignored.
		if (user != null && TextUtils.isEmpty(meId)) {
			meId = String.valueOf(user.getYhid());
			notifyDataSetChanged();
		}
	}

	public void changeBean(UserConsultForm userConsultForm) {
		boolean isChange = false;
		for (int i = 0; i < mList.size(); i++) {
			UserConsultForm bean = mList.get(i);
			// Ids are compared as strings, so numeric and boxed ids match by value, and two null
			// ids ("null") also match.
			if(("" + bean.getConsultId()).equals("" + userConsultForm.getConsultId())) {
				bean.setReplyCount(userConsultForm.getReplyCount());
				isChange = true;
				break;
			}
		}
		// An unknown consultation is inserted at the top; a known one only gets its reply count
		// updated.
		if (!isChange) {
			mList.add(0, userConsultForm);
		}
		notifyDataSetChanged();
	}

	public void deleteBean(UserConsultForm userConsultForm) {
		// Removes only the first form with the same consultId. On an empty list it returns without
		// notifying.
		if (mList.size() == 0) {
			return;
		}
		for (int i = 0; i < mList.size(); i++) {
			UserConsultForm bean = mList.get(i);
			if(("" + bean.getConsultId()).equals("" + userConsultForm.getConsultId())) {
				mList.remove(i);
				break;
			}
		}
		notifyDataSetChanged();
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			int layoutId = R.layout.consult_listview_item;
			// The layout is chosen only when a row is first inflated and recycled rows keep it.
			// This is consistent because isHome is set only by the constructor.
			if (isHome) {
				layoutId = R.layout.consult_listview_home_item;
			}
			convertView = LayoutInflater.from(context).inflate(layoutId, null);
			viewHolder.sicker_img = (ImageView) convertView.findViewById(R.id.sicker_img);
			viewHolder.consult_listview_img = (ImageView) convertView.findViewById(R.id.consult_listview_img);
			viewHolder.sicker_name_tv = (TextView) convertView.findViewById(R.id.sicker_name_tv);
			viewHolder.sicker_dept_tv = (TextView) convertView.findViewById(R.id.sicker_dept_tv);
			viewHolder.message_num_tv = (TextView) convertView.findViewById(R.id.message_num_tv);
			viewHolder.consult_time_tv = (TextView) convertView.findViewById(R.id.consult_time_tv);

			viewHolder.suggest = (TextView) convertView.findViewById(R.id.suggest);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		UserConsultForm bean = mList.get(position);

		String name = bean.getPatName();
		String patId = String.valueOf(bean.getPatId());
		// 非本人提问时隐藏姓名
		if (!meId.equals(patId)) {
			// Keeps only the first character, so "张三" becomes "张**".
			name = name.charAt(0) + "**";
		}
		viewHolder.sicker_name_tv.setText(name);
		viewHolder.message_num_tv.setText("" + bean.getReplyCount());

		bean.getConsultTime();
		viewHolder.consult_time_tv.setText(DateUtile.getTimeMsg(bean.getConsultTime()));

		String deptName = bean.getDeptName();
		if (!TextUtils.isEmpty(deptName))
			viewHolder.sicker_dept_tv.setText(deptName);
		else {
			viewHolder.sicker_dept_tv.setText("未知");
		}

		SpannableStringBuilder content = new SpannableStringBuilder(bean.getConsultContentIcon());
		if (!TextUtils.isEmpty(bean.getConsultImg())) {
			// 有图片时在内容末尾追加图片图标
			content.append("0");
			int length = content.length();
			content.setSpan(new ImageSpan(context, R.drawable.consul_picture), length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			viewHolder.suggest.setText(content);
		} else {
			viewHolder.suggest.setText(content);
		}
		// Only "男" picks the male default avatar; null or any other value uses the female one.
		if(bean.getPatSex()!=null && bean.getPatSex().equals("男")){
			BitmapMgr.loadSmallBitmap(viewHolder.sicker_img, bean.getPatFaceUrl(), R.drawable.default_head_pat);
		}else{
			BitmapMgr.loadSmallBitmap(viewHolder.sicker_img, bean.getPatFaceUrl(), R.drawable.default_head_pat_women);
		}
		return convertView;
	}

	@Override
	protected void onReachBottom() {
	}

	class ViewHolder {
		ImageView sicker_img;// 头像
		ImageView consult_listview_img;// 咨询图片
		TextView sicker_name_tv;// 姓名
		TextView sicker_dept_tv;// 咨询科室
		TextView message_num_tv;// 消息数量
		TextView consult_time_tv;// 时间

		TextView suggest;// 咨询内容
	}

	class OnClick implements View.OnClickListener {
		private String urlImage;

		public OnClick(String urlImage) {
			this.urlImage = urlImage;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.consult_listview_img:
					// The cast requires the adapter to have been built with an Activity context.
					ActivityUtile.imageActivity((Activity) context, urlImage, "");
					break;
			}
		}
	}
}
