/*
 * Keeps a list of DocSchedule entries sorted by time and shows each with its content, its hour and
 * minute, a reminder mark, and a date header at the first row of each day. setData and addData
 * replace or extend the list, while setDataChange merges new entries and setDataLocality loads
 * entries, and both of these can drop entries older than the time cutoff. Every path sorts through
 * listOrder, and getView relies on that order to group rows under headers.
 */
package com.pellevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.pellevo.appNet.parameters.in.DocSchedule;
import com.pellevo.utile.data.DateUtile;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScheduleAdapter extends BaseAdapter {
    public List<DocSchedule> list = new ArrayList<DocSchedule>();
    private Context context;
    private Date date=new Date();
    /**
     * The cutoff is one minute before the adapter was created. It is set once and does not move
     * while the adapter lives.
     */
    private long time=date.getTime()-60000;

    public ScheduleAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DocSchedule> dataList) {
        list = listOrder(dataList);
        notifyDataSetChanged();
    }

    public void addData(List<DocSchedule> dataList) {
        list.addAll(dataList);
        list = listOrder(list);
        notifyDataSetChanged();
    }

    /**
     * With an empty list this behaves like setData. Otherwise it drops incoming entries later than
     * the current last entry or earlier than the cutoff, then any whose getScheduleId is already
     * in the list, and it appends the rest and sorts the list in place. Entries are removed from
     * dataList itself, and there is no redraw when nothing is left.
     */
    public void setDataChange(List<DocSchedule> dataList) {
        if (list.size() == 0) {
            list = listOrder(dataList);
            notifyDataSetChanged();
        } else {
            DocSchedule bean = list.get(list.size() - 1);
            DocSchedule benTemp;
            for (int i = dataList.size() - 1; i >= 0; i--) {
                benTemp = dataList.get(i);
                if (benTemp.getScheduleTime().getTime() > bean.getScheduleTime().getTime()) {
                    dataList.remove(i);
                }else if(benTemp.getScheduleTime().getTime() <time){
                    dataList.remove(i);
                }
            }
            DocSchedule dateBean, listBean;
            for (int i = dataList.size() - 1; i >= 0; i--) {
                dateBean = dataList.get(i);
                for (int j = 0; j < list.size(); j++) {
                    listBean = list.get(j);
                    if (dateBean.getScheduleId().equals(listBean.getScheduleId())) {
                        dataList.remove(i);
                        break;
                    }
                }
            }
            if (dataList.size() > 0) {
                list.addAll(dataList);
                listOrder(list);
                notifyDataSetChanged();
            }
        }
    }
    /**
     * Entries before the cutoff are removed from dataList. If none remain, the current list is
     * kept instead of being emptied.
     */
    public void setDataLocality(List<DocSchedule> dataList) {
        DocSchedule  bean;
        for (int i = dataList.size() - 1; i >= 0; i--) {
            bean = dataList.get(i);
            if (bean.getScheduleTime().getTime() < time) {
                dataList.remove(i);
            }
        }
        if(dataList.size()!=0){
            list=listOrder(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * This is the same in-place ascending bubble sort as in MessageScheduleAdapter, and equal
     * times keep their order.
     */
    public List<DocSchedule> listOrder(List<DocSchedule> listTemp) {
        if (listTemp.size() != 0) {
            DocSchedule temp1 = null;
            DocSchedule temp2 = null;
            for (int i = 0; i < listTemp.size() - 1; i++) {
                for (int j = 0; j < listTemp.size() - 1 - i; j++) {  // j开始等于0
                    if (listTemp.get(j).getScheduleTime().getTime() > listTemp.get(j + 1).getScheduleTime().getTime()) {// 前一个时间大于后一个则交换位置,最终按时间从小到大排列
                        temp1 = listTemp.get(j);
                        temp2 = listTemp.get(j + 1);
                        listTemp.remove(j);
                        listTemp.add(j, temp2);
                        listTemp.remove(j + 1);
                        listTemp.add(j + 1, temp1);
                    }
                }
            }
        }
        return listTemp;
    }

    @Override
    public int getCount() {
        return list.size();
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
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.schedule_item, null);
            // title is the header container, which is hidden and shown as a whole.
            holder.title = convertView
                    .findViewById(R.id.item_title_ll);
            holder.titleTime = (TextView) convertView
                    .findViewById(R.id.item_title_time_tv);
            holder.item_remind_tv = (TextView) convertView
                    .findViewById(R.id.item_remind_tv);
            holder.msg = (TextView) convertView.findViewById(R.id.item_msg_tv);
            holder.time = (TextView) convertView
                    .findViewById(R.id.item_time_tv);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        DocSchedule bean = list.get(position);
        holder.msg.setText(bean.getSchContent());
        Date time = bean.getScheduleTime();
        holder.time.setText(DateUtile.getDateFormat(time, DateUtile.DATA_FORMAT_HM));
        String titleTime = DateUtile.getDateFormat(time, DateUtile.DATA_FORMAT_ZW_YMD);
        holder.titleTime.setText(titleTime);
        // A getPushPat value of "0" shows the reminder mark, and INVISIBLE keeps its space so rows
        // stay aligned.
        if (bean.getPushPat().equals("0")) {
            holder.item_remind_tv.setVisibility(View.VISIBLE);
        } else {
            holder.item_remind_tv.setVisibility(View.INVISIBLE);
        }

        // The header shows when this row's formatted day differs from the previous row's, and the
        // first row has an empty upTime so it always shows one. This grouping works only because
        // the list is kept sorted.
        String upTime = "";
        if (position > 0)
            upTime = DateUtile.getDateFormat(list.get(position - 1).getScheduleTime(), DateUtile.DATA_FORMAT_ZW_YMD);
        if (titleTime.equals(upTime)) {
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class Holder {
        public TextView titleTime;
        public View title;
        public TextView time;
        public TextView item_remind_tv;
        public TextView msg;
    }
}
