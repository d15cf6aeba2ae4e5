/*
 * Renders YyghDdxx appointment orders, each row with the doctor and department line, the visit day
 * with its weekday and time, a pickup password and a status tag. getExView reads the order's
 * getDdzt status and, for open orders, compares the appointment day with the current time to
 * choose the tag's text, its background and a type code. The tag's OnClick listener hands the row
 * position and that code to the AdapterInterfaceWithType callback, so the owning screen decides
 * what a tap does.
 */
package com.pellevo.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.pellevo.appNet.parameters.in.YyghDdxx;
import com.pellevo.utile.data.CalendarUtile;
import com.pellevo.utile.data.DateUtile;

import java.util.Date;

public class OrderAdapter extends AdapterBase<YyghDdxx> {

    private Context context;
    /**
     * This is called on each tag tap with the row position and the type code worked out in
     * getExView.
     */
    private AdapterInterfaceWithType adapterInterface;

    public OrderAdapter(Context context, AdapterInterfaceWithType adapterInterface) {
        this.context = context;
        this.adapterInterface = adapterInterface;
    }

    @Override
    protected View getExView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.order_listview_item, null);
            viewHolder.docDetailsTv = (TextView) convertView
                    .findViewById(R.id.doc_details_tv);

            viewHolder.docTimeTv = (TextView) convertView
                    .findViewById(R.id.doc_time_tv);
            viewHolder.docPasswordTv = (TextView) convertView
                    .findViewById(R.id.doc_password_tv);
            viewHolder.docTagTv = (TextView) convertView
                    .findViewById(R.id.doc_tag_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        YyghDdxx bean = mList.get(position);
        // Uses HTML so the title and department render smaller than the doctor's name. The &nbsp
        // entries keep spacing that plain spaces would collapse.
        String docName = bean.getYsxm() + "&nbsp&nbsp&nbsp" + "  <small> <font>"
                + "主任医生" + "</font></small> " + "&nbsp&nbsp" + "  <small> <font>"
                + bean.getKsmc() + "</font></small> ";
        viewHolder.docDetailsTv.setText(Html.fromHtml(docName));
        String day = bean.getYyrq();
        String time = bean.getYysj();
        // The weekday is derived only when getYyrq is present. Otherwise only the label is shown,
        // and the time is dropped as well.
        if (!TextUtils.isEmpty(day)) {
            String week = "周" + CalendarUtile.getDayOfWeek(DateUtile.stringToDate(day, new Date()));
            viewHolder.docTimeTv.setText(context.getResources().getString(R.string.order_jzsj) + " " + day + "  " + week + " " + time);
        } else {
            viewHolder.docTimeTv.setText(context.getResources().getString(R.string.order_jzsj));
        }
        viewHolder.docPasswordTv.setText(context.getResources().getString(R.string.order_qhmm) + bean.getQhmm());
        // Status 0 is an open order, 1 to 3 show as cancelled and 4 as stopped. Any other value
        // keeps canCancel at 0 and leaves the tag's text and background as this recycled view last
        // had them.
        int type = bean.getDdzt().shortValue();
        // Passed to the click callback as its type. 0 means the order can be cancelled; -1 means
        // it is already cancelled or cannot be cancelled; 1 means it was seen and can be rated.
        int canCancel = 0;// 0可取消 -1已取消或者不能取消
        switch (type) {
            case 0:
                viewHolder.docTagTv.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.drawable.haveaccess_order_btn));
                viewHolder.docTagTv.setText(R.string.order_cancel);
                break;
            case 1:
            case 2:
            case 3:
                viewHolder.docTagTv.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.drawable.havecancel_order_btn));
                viewHolder.docTagTv.setText(R.string.order_have_cancel);
                canCancel = -1;
                break;
            case 4:
                viewHolder.docTagTv.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.drawable.havecancel_order_btn));
                viewHolder.docTagTv.setText(R.string.order_stop);
                canCancel = -1;
                break;
            default:
                break;
        }
        Date waitTime = null;
        Date date = new Date();
        String today = DateUtile.getDateFormat(date, DateUtile.DATA_FORMAT_YMD);
        long nowTime = date.getTime();
        // The end of the appointment day is taken as the day followed by 24:00:00. Only open
        // orders that have a day get a value here, and a null result skips both checks below.
        if (type == 0 && !TextUtils.isEmpty(day)) {
            String waitDay = day + " 24:00:00";
            waitTime = DateUtile.stringToDate(waitDay, null);
        }

        // An open order whose day is today and has not yet ended shows the waiting text and cannot
        // be cancelled from this row.
        if (type == 0 && waitTime != null && nowTime < waitTime.getTime()
                && today.equals(day)) {
            viewHolder.docTagTv.setBackgroundDrawable(context.getResources()
                    .getDrawable(R.drawable.havecancel_order_btn));
            viewHolder.docTagTv.setText(R.string.order_wait);
            canCancel = -1;
        }
        // Once the appointment day has ended, an open order shows as seen and cannot be cancelled;
        // until it is rated (pjzt 1) its tag passes 1, which opens the rating.
        if (type == 0 && waitTime != null && nowTime > waitTime.getTime()) {
            viewHolder.docTagTv.setBackgroundDrawable(context.getResources()
                    .getDrawable(R.drawable.havecancel_order_btn));
            viewHolder.docTagTv.setText(R.string.order_see);
            canCancel = bean.getPjzt() != null && bean.getPjzt() == 1 ? -1 : 1;
        }

        // A new listener is set on every bind, so the captured position and code always match the
        // data just bound.
        viewHolder.docTagTv.setOnClickListener(new OnClick(position, canCancel));
        return convertView;
    }

    @Override
    protected void onReachBottom() {

    }

    class ViewHolder {
        TextView docDetailsTv;
        TextView docHospitalTv;
        TextView docTimeTv;
        TextView docPasswordTv;
        TextView docTagTv;
    }

    /**
     * Holds the position and type code captured at bind time. Only taps on the doc_tag_tv view
     * reach the callback.
     */
    class OnClick implements View.OnClickListener {
        private int index;
        private int type;

        public OnClick(int index, int type) {
            this.index = index;
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.doc_tag_tv:
                    adapterInterface.OnClick(index, type);
                    break;
                default:
                    break;
            }
        }
    }
}
