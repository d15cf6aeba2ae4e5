/*
 * Lists Hyxx number slots as rows, each with a time, a 1-based sequence number and a selection
 * image, and tracks one selected row in upIndex. setData drops slots whose getHyzt is "1" before
 * storing the list. Tapping a row toggles its selection through OnClick, which redraws so that
 * getView can swap in the selected or unselected image.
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

import com.common.utile.ToastUtils;
import com.pellevo.appNet.parameters.in.Hyxx;

import java.util.ArrayList;
import java.util.List;

public class OrderMessageAdapter extends BaseAdapter {

	public List<Hyxx> messages = new ArrayList<Hyxx>();
    /**
     * Position of the selected row, or -1 when none is selected.
     */
    public int upIndex=-1;

	private Activity activity;

	public OrderMessageAdapter(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Entries with state "1" are removed from the passed list itself, walking backwards so that
	 * removals do not shift the indexes still to be checked. A null argument leaves the current
	 * data untouched.
	 */
	public void setData(List<Hyxx> messages) {
        if(messages !=null){
            for (int i = messages.size() - 1; i >= 0; i--) {
                String state =messages.get(i).getHyzt();
                if ("1".equals(state)) {
                    messages.remove(i);
                }
            }
            this.messages = messages;
            notifyDataSetChanged();
        }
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
			convertView = LayoutInflater.from(activity).inflate(R.layout.register_choose_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.depart_change);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.state = (TextView) convertView.findViewById(R.id.register_able);
			holder.tagTv=(TextView) convertView.findViewById(R.id.depart_tag_tv);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		Hyxx doc = messages.get(position);

		String time = doc.getQhsj();
		// getQhsj is read as four digits, hour then minute, so "0830" becomes 08:30. Shorter or
		// empty values leave whatever text the recycled view already had.
		if (!TextUtils.isEmpty(time) && time.length() >= 4) {
			String timeT = time.substring(0, 2) + ":" + time.substring(2, 4);
			holder.time.setText(timeT);
		}
		String state = doc.getHyzt();
		
		// State "1" shows the tag text instead of the image, and state "0" does the reverse. Other
		// states leave both as the recycled view had them.
		if ("1".equals(state)) {
		    holder.image.setVisibility(View.GONE);
		    holder.tagTv.setVisibility(View.VISIBLE);
		}
		if ("0".equals(state)) {
		    holder.tagTv.setVisibility(View.GONE);
		    holder.image.setVisibility(View.VISIBLE);
		}
		holder.state.setText(String.valueOf(position+1));
		
        if (position == upIndex) {
            holder.image.setImageResource(R.drawable.number_select_true);
        } else {
            holder.image.setImageResource(R.drawable.number_select_false);
        }
        
        convertView.setOnClickListener(new OnClick(position));
		return convertView;
	}
	class OnClick implements View.OnClickListener {
        private int index;

        public OnClick(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            String state =messages.get(index).getHyzt();
            if ("1".equals(state)) {
                ToastUtils.showToast("该号源不能预约");
            }else{
                if (upIndex == index) {
                    upIndex = -1;
                } else {
                    upIndex = index;
                }
                notifyDataSetChanged();
            }
        }
    }

	class Holder {
	    
		public ImageView image;
		public TextView time;
		public TextView number;
		public TextView state;
		public TextView tagTv;
        
	}
}
