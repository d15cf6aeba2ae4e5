/*
 * Shows DocSchedule entries in time order, each row giving a day label and the schedule content.
 * addList sorts a new list and makes it mList, the list inherited from AdapterBase that getExView
 * reads. changeBean updates or removes one entry in place by its schedule id. getTime turns an
 * entry's date into 今天 or 明天 plus the hour and minute, or into month and day otherwise, caching
 * today's and tomorrow's date strings in two fields between calls.
 */
package com.pellevo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.pellevo.appNet.parameters.in.DocSchedule;
import com.pellevo.utile.data.DateUtile;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MessageScheduleAdapter extends AdapterBase<DocSchedule> {

    private Context context;
    /**
     * These are cached date strings set by getTime, and they stay null until its first call.
     */
    private String tomorrow;
    private String today;

    public MessageScheduleAdapter(Context context) {
        this.context = context;
    }

    /**
     * listOrder sorts the given list in place and returns it, so mList becomes the caller's list
     * object.
     */
    public void addList(List<DocSchedule> list) {
        mList = listOrder(list);
        notifyDataSetChanged();
    }

    /**
     * Entries are matched by getScheduleId. On a match the old entry is removed and, if
     * bean.isChange is set, the new bean takes its index; otherwise the entry is simply dropped.
     * With no match nothing changes, though the view is still redrawn.
     */
    public void changeBean(DocSchedule bean) {
        int index = -1;
        DocSchedule tempbean = null;
        for (int i = 0; i < mList.size(); i++) {
            tempbean = mList.get(i);
            if (bean.getScheduleId().equals(tempbean.getScheduleId())) {
                index = i;
                break;
            }
        }
        if (index > -1) {
            mList.remove(index);
            if (bean.isChange) {
                mList.add(index, bean);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Bubble sort by getScheduleTime in ascending order, done in place on the given list, which is
     * then returned. A swap happens only when the earlier item is strictly later, so entries with
     * equal times keep their order, and each swap is two remove-and-add pairs at j and j+1. For
     * times 5, 3, 4 the first pass gives 3, 5, 4 and then 3, 4, 5.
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
    protected void onReachBottom() {

    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.message_schedule_listview_item, null);
            viewHolder.time = (TextView) convertView
                    .findViewById(R.id.message_sehedule_item_date_tv);
            viewHolder.msg = (TextView) convertView
                    .findViewById(R.id.message_sehedule_item_num_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DocSchedule bean = mList.get(position);
        viewHolder.time.setText(getTime(bean.getScheduleTime()));
        viewHolder.msg.setText(bean.getSchContent());

        return convertView;
    }

    class ViewHolder {

        public TextView time;
        public TextView msg;
    }

    private String getTime(Date date) {
        // today and tomorrow are built on the first call and rebuilt once the day has changed.
        if (TextUtils.isEmpty(tomorrow) || !today.equals(DateUtile.getDateFormat(new Date(), DateUtile.DATA_FORMAT_YMD))) {
            // 日历类
            Calendar lastDate = Calendar.getInstance();
            // 把日期往后增加一天.整数往后推,负数往前移动
            lastDate.add(Calendar.DATE, 1);
            // 这个时间就是日期往后推一天的结果
            int year = lastDate.get(Calendar.YEAR);
            int month = lastDate.get(Calendar.MONTH) + 1;
            int day = lastDate.get(Calendar.DATE);
            // The string is built by hand as the year, then month and day each zero-padded to two
            // digits, so month 3 and day 7 end in -03-07. It has to match DateUtile's YMD output
            // for the 明天 check to succeed.
            tomorrow = year + "";
            if (month < 10) {
                tomorrow = tomorrow + "-0" + month;
            } else {
                tomorrow = tomorrow + "-" + month;
            }
            if (day < 10) {
                tomorrow = tomorrow + "-0" + day;
            } else {
                tomorrow = tomorrow + "-" + day;
            }
            today = DateUtile.getDateFormat(new Date(),
                    DateUtile.DATA_FORMAT_YMD);
        }
        String ymd = DateUtile.getDateFormat(date, DateUtile.DATA_FORMAT_YMD);
        String time = DateUtile.getDateFormat(date, DateUtile.DATA_FORMAT_HM);
        String s;
        if (ymd.equals(today)) {
            s = "今天   " + time;
        } else if (ymd.equals(tomorrow)) {
            s = "明天   " + time;
        } else {
            // Any other day is split on "-", and its second and third pieces are shown as month
            // and day with 月 and 日 before the time.
            String[] ts = ymd.split("-");
            s = ts[1] + "月" + ts[2] + "日   " + time;
        }
        return s;
    }

}
