/*
 * Shows a consultation thread from AdapterBase's mList, where row 0 is the original question and
 * every later row is a reply. Each row inflates one layout that holds both a question header and a
 * reply block, and getExView shows one block and hides the other by position. Names are masked
 * unless the form's patient id matches meId, which comes from the constructor or from the first
 * setMeId call. Tapping the question's image opens it through OnClick.
 */
package com.pellevo.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.piicmgr.BitmapMgr;
import com.common.utile.DLog;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.UserConsultReplyForm;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.data.DateUtile;

/**
 * 问诊咨询 详情回复
 * 
 */
public class ConsultDetailChangeAdapter extends AdapterBase<UserConsultReplyForm> {

	private String meId = "";

	private Context context;

	public ConsultDetailChangeAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Passing an id here means setMeId never replaces it, because setMeId only fills an empty
	 * meId.
	 */
	public ConsultDetailChangeAdapter(Context context, String id) {
		this.context = context;
		this.meId = id;
	}

	public void setMeId(LoingUserBean user) {
		if (user != null && TextUtils.isEmpty(meId)) {
			meId = String.valueOf(user.getYhid());
			notifyDataSetChanged();
		}
	}

	@SuppressLint("ResourceAsColor")
	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.consult_detail_listview_item_change, null);
			viewHolder.viewHead = convertView.findViewById(R.id.consult_detail_headview_il);
			viewHolder.sourceHead = (ImageView) convertView.findViewById(R.id.source_head_iv);
			viewHolder.sourceName = (TextView) convertView.findViewById(R.id.source_name_tv);
			viewHolder.sourceTime = (TextView) convertView.findViewById(R.id.source_time_iv);
			viewHolder.sourceMsg = (TextView) convertView.findViewById(R.id.source_msg_tv);
			viewHolder.sourceImage = (ImageView) convertView.findViewById(R.id.source_image_iv);

			viewHolder.viewCount = convertView.findViewById(R.id.consult_detail_countview_il);

			convertView.setTag(viewHolder);

			viewHolder.replyDoce = (ImageView) convertView.findViewById(R.id.reply_doc_tab_iv);
			viewHolder.replyHead = (ImageView) convertView.findViewById(R.id.reply_head_iv);
			viewHolder.replySex = (ImageView) convertView.findViewById(R.id.reply_sexs_iv);
			viewHolder.replyName = (TextView) convertView.findViewById(R.id.reply_name_tv);
			viewHolder.replyProfession = (TextView) convertView.findViewById(R.id.reply_profession_tv);
			viewHolder.replyTime = (TextView) convertView.findViewById(R.id.reply_time_tv);
			viewHolder.replyMsg = (TextView) convertView.findViewById(R.id.reply_msg_tv);
			viewHolder.sicker_dept_tv = (TextView) convertView.findViewById(R.id.sicker_dept_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		String imageUrl;
		String name;
		ImageView headIv;
		UserConsultReplyForm bean = mList.get(position);
		// Rows are recycled, so both visibilities are set on every bind. Skipping either would let
		// a reply row keep the question header, or the reverse.
		if (position == 0) {
			viewHolder.viewHead.setVisibility(View.VISIBLE);
			viewHolder.viewCount.setVisibility(View.GONE);

			headIv = viewHolder.sourceHead;
			imageUrl = bean.getReplyFaceUrl();
			name = bean.getReplyName();
			String patId = String.valueOf(bean.getPatId());
			DLog.e("ids", "patId:" + patId + "meId:" + meId);
			// Keeps only the first character, so "李四" becomes "李**".
			if (!meId.equals(patId)) {
				name = name.charAt(0) + "**";
			}
			viewHolder.sourceName.setText(name);
			// The question shows a full date in DATA_FORMAT_YMD_HMS, while replies use getTimeMsg.
			viewHolder.sourceTime.setText(DateUtile.getDateFormat(bean.getReplyTime(), DateUtile.DATA_FORMAT_YMD_HMS));
			SpannableStringBuilder msg = bean.getReplyContentIcon();
			// An empty message hides its text view, so a question with only an image shows no
			// blank text line.
			if (TextUtils.isEmpty(msg)) {
				viewHolder.sourceMsg.setVisibility(View.GONE);
			} else {
				viewHolder.sourceMsg.setVisibility(View.VISIBLE);
			}
			viewHolder.sourceMsg.setText(msg);
			if (bean.getDepartName() != null) {
				viewHolder.sicker_dept_tv.setText(bean.getDepartName());
			} else {
				viewHolder.sicker_dept_tv.setText("未知");
			}
			context.getString(R.string.consult_detail_hit);
			// The image view's visibility and listener are reset on every bind, and a new OnClick
			// holds this row's image address for the viewer.
			if (!TextUtils.isEmpty(bean.getImageUri())) {
				viewHolder.sourceImage.setVisibility(View.VISIBLE);
				BitmapMgr.loadSmallBitmap(viewHolder.sourceImage, bean.getImageUri(), R.drawable.default_show_image);
				viewHolder.sourceImage.setOnClickListener(new OnClick(bean.getImageUri()));
			} else {
				viewHolder.sourceImage.setVisibility(View.GONE);
			}
		} else {
			viewHolder.viewHead.setVisibility(View.GONE);
			viewHolder.viewCount.setVisibility(View.VISIBLE);
			headIv = viewHolder.replyHead;
			imageUrl = bean.getReplyFaceUrl();
			name = bean.getReplyName();
			String patId = String.valueOf(bean.getPatId());
			// Replies use the same patId test as the question, so whether a reply name is shown
			// depends on the form's patient id, not on who replied.
			if (!meId.equals(patId)) {
				name = name.charAt(0) + "**";
			}
			viewHolder.replyName.setText(name);
			SpannableStringBuilder msg = bean.getReplyContentIcon();
			viewHolder.replyMsg.setText(msg);
			viewHolder.replyTime.setText(DateUtile.getTimeMsg(bean.getReplyTime()));

			String type = bean.getReplyType();
			// 1:医生
			viewHolder.replyDoce.setVisibility(View.GONE);// 默认隐藏认证标志
			viewHolder.replyProfession.setVisibility(View.GONE);
			viewHolder.replyName.setTextColor(0xFF818181);// 姓名颜色灰色
			if ("1".equals(type)) {
				viewHolder.replyDoce.setVisibility(View.VISIBLE);// 显示医生认证标志
				viewHolder.replyName.setTextColor(0xFF3496E1);// 姓名颜色蓝色
				// For example, title "主任医师" and department "内科" give "主任医师 | 内科".
				String tag = bean.getDocTitle() + " | " + bean.getDocDeptName();
				viewHolder.replyProfession.setText(tag);
				viewHolder.replyProfession.setVisibility(View.VISIBLE);
			}
		}
		// headIv is whichever avatar view the branch above chose, so one call serves both layouts.
		// Only "男" gets the male default.
		if(bean.getSex()!=null && bean.getSex().equals("男")){
			BitmapMgr.loadSmallBitmap(headIv, imageUrl, R.drawable.default_head_pat);
		}else{
			BitmapMgr.loadSmallBitmap(headIv, imageUrl, R.drawable.default_head_pat_women);
		}
		
		return convertView;
	}

	@Override
	protected void onReachBottom() {
	}

	class ViewHolder {
		public View viewHead;// 如果是第一个时候显示。
		public ImageView sourceHead;
		public TextView sourceName;
		public TextView sourceTime;
		public TextView sourceMsg;
		public ImageView sourceImage;

		public View viewCount;

		public ImageView replyDoce;

		public ImageView replyHead;
		public ImageView replySex;
		public TextView replyName;
		public TextView replyProfession;
		public TextView replyTime;
		public TextView replyMsg;
		public TextView sicker_dept_tv;
	}

	class OnClick implements View.OnClickListener {
		private String urlImage;

		public OnClick(String urlImage) {
			this.urlImage = urlImage;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				// Only the question image gets this listener, so other ids are ignored. The cast
				// needs an Activity context.
				case R.id.source_image_iv:
					ActivityUtile.imageActivity((Activity) context, urlImage, "");
					break;
			}
		}
	}
}
