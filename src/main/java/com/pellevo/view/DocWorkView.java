/*
 * Compound view that shows one department's schedule as a collapsible title over a grid: a header
 * row with the next seven days, then a morning row and an afternoon row. Construction inflates the
 * layout and fills the header, recording each column's weekday number in workWeeks. setData then
 * matches each Pbxx entry's weekday to a column and marks a cell in one row. setTitle must run
 * before opening, closing or clicking, because it sets titleTv. A shared click listener passes
 * title taps through OnSelectWork.onSelectUnfold before toggling, and passes a tapped cell's Pbxx
 * to OnSelectWork.
 */
package com.pellevo.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.utile.DLog;
import com.pellevo.appNet.parameters.in.Pbxx;
import com.pellevo.utile.data.CalendarUtile;
import com.pellevo.utile.data.DateUtile;

import java.util.Date;
import java.util.List;

/**
 * 功能描述:医生排班展示
 */
public class DocWorkView extends LinearLayout {
    /**
     * Row containers: index 0 is the morning row and index 1 the afternoon row, both filled by
     * initWorkTvs.
     */
    private View[] views = new View[2];
    /**
     * Weekday number of each of the seven date columns; slot i belongs to cell ids[i + 1].
     */
    private int[] workWeeks = new int[7];
    /**
     * Cell ids inside a row; cell 0 is the label column and cells 1 to 7 are the day columns.
     */
    private int[] ids = new int[]{R.id.one_tv, R.id.two_tv, R.id.three_tv, R.id.four_tv,
            R.id.five_tv, R.id.six_tv, R.id.seven_tv, R.id.eight_tv};
    private TextView titleTv;
    private String officeId;
    private int index;
    private OnClick onClick = new OnClick();
    private OnSelectWork onSelectWork;

    public DocWorkView(Context context) {
        super(context);
        init();
    }

    public DocWorkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DocWorkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        View rootView = View.inflate(getContext(), R.layout.doc_work_view, this);
        initWorkTvs(rootView.findViewById(R.id.row_one_il), 0);
        initWorkTvs(rootView.findViewById(R.id.row_two_il), 1);
        initWorkTvs(rootView.findViewById(R.id.row_three_il), 2);
    }

    /**
     * type 0 is the header row, 1 the morning row and 2 the afternoon row; init passes each type
     * once.
     */
    private void initWorkTvs(View view, int type) {
        switch (type) {
            case 0:
                for (int i = 0; i < 8; i++) {
                    TextView tv = (TextView) view.findViewById(ids[i]);
                    if (i == 0) {
                        tv.setBackgroundResource(R.drawable.doc_work_item_left_top_bg);
                    } else {
                        // Column i shows the date that CalendarUtile.getTomorrowTime(i) returns,
                        // labelled 周 plus the weekday text above a small month-day line.
                        Date tomorrowTime = CalendarUtile.getTomorrowTime(i);
                        String week = CalendarUtile.getDayOfWeek(tomorrowTime);
                        workWeeks[i - 1] = CalendarUtile.getDayOfWeekNumber(tomorrowTime);
                        String time = DateUtile.getDateFormat(tomorrowTime, DateUtile.DATA_FORMAT_MD);
                        String timeHtml = "<small> <font>" + time + "</font></small> ";
                        String html = "周" + week + "<br/>" + timeHtml;
                        tv.setText(Html.fromHtml(html));
                        tv.setBackgroundColor(0xfff1f1f1);
                        tv.setTextColor(0xff333333);
                        // The last column then replaces the flat background with its corner
                        // drawable.
                        if (i == 7) {
                            tv.setBackgroundResource(R.drawable.doc_work_item_right_top_bg);
                        }
                    }
                }
                break;
            case 1:
                views[0] = view;
                TextView amOneTv = (TextView) view.findViewById(ids[0]);
                amOneTv.setText("上午");
                amOneTv.setTextColor(0xff999999);
                break;
            case 2:
                views[1] = view;
                TextView pmOneTv = (TextView) view.findViewById(ids[0]);
                pmOneTv.setText("下午");
                pmOneTv.setTextColor(0xff999999);
                break;
        }
    }

    public void setIds(String officeId, int index) {
        this.officeId = officeId;
        this.index = index;
    }

    /**
     * The title's plain tag holds the collapsible doc_work_ll container, and a keyed tag under
     * R.drawable.arrows_down holds the open flag as a Boolean; itemOpen, itemClose and the title
     * click all read these.
     */
    public void setTitle(String titleName, boolean isOpen) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        titleTv.setText(titleName);
        View view = findViewById(R.id.doc_work_ll);
        titleTv.setTag(view);
        titleTv.setOnClickListener(onClick);
        if (isOpen) {
            itemOpen();
        } else {
            itemClose();
        }

    }

    public void itemClose() {
        // Closing puts the down arrow at the title's right and hides the container; itemOpen
        // clears the arrow and shows the container.
        titleTv.setTag(R.drawable.arrows_down, false);
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.arrows_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleTv.setCompoundDrawables(null, null, drawable, null);
        ((View) titleTv.getTag()).setVisibility(GONE);
    }

    public void itemOpen() {
        titleTv.setTag(R.drawable.arrows_down, true);
        titleTv.setCompoundDrawables(null, null, null, null);
        ((View) titleTv.getTag()).setVisibility(VISIBLE);
    }

    /**
     * A null list is ignored; entries whose weekday has no column are skipped, and a later entry
     * for the same cell overwrites an earlier one.
     */
    public void setData(List<Pbxx> works) {
        if (works != null) {
            for (int i = 0; i < works.size(); i++) {
                setWorkTvData(works.get(i));
            }
        }
    }

    private void setWorkTvData(final Pbxx workData) {
        int week = workData.getXqxh();
        int index = -1;
        // The first column whose weekday equals getXqxh wins; when none matches, index stays -1
        // and nothing is drawn.
        for (int i = 0; i < workWeeks.length; i++) {
            if (workWeeks[i] == week) {
                index = i;
                break;
            }
        }

        DLog.e("科室："+workData.getKsmc()+" week:"+week," 号源日期："+workData.getHyrq());
        
        if (index != -1) {
            int am = workData.getSwhy();
            int pm = workData.getXwhy();
            View tvsView = null;
            // When both counts are positive the afternoon row wins, because it is checked last.
            // An entry with neither has no row and is left out.
            if (am > 0) {
                tvsView = views[0];
            }
            if (pm > 0) {
                tvsView = views[1];
            }
            if (tvsView == null) {
                return;
            }

            // index + 1 skips the label cell; the Pbxx tag is what the click handler later reads
            // back.
            TextView workTv = (TextView) tvsView.findViewById(ids[index + 1]);
            workTv.setTag(workData);
            workTv.setText(workData.getTextHint());
            workTv.setTextColor(Color.WHITE);
            // Only a filled afternoon cell in the last column, the grid's bottom-right corner,
            // gets the corner drawable.
            if (index == workWeeks.length - 1 && pm > 0) {
                workTv.setBackgroundResource(R.drawable.doc_work_item_right_bottom_bg);
            } else {
                workTv.setBackgroundColor(0xff387bf0);
            }
            workTv.setOnClickListener(onClick);
        }
    }

    public void setOnSelectWork(OnSelectWork onSelectWork) {
        this.onSelectWork = onSelectWork;
    }

    public interface OnSelectWork {
        public boolean onSelectUnfold(boolean isShow, String officeId, int index);

        public void OnSelectWork(Pbxx workData);
    }

    class OnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.title_tv:
                    if (onSelectWork != null) {
                        boolean isOpen = (boolean) titleTv.getTag(R.drawable.arrows_down);
                        // The callback receives the state being requested, the opposite of the
                        // current flag, and the view toggles only if it returns true; with no
                        // callback the title does nothing.
                        boolean canToggle = onSelectWork.onSelectUnfold(!isOpen, officeId, DocWorkView.this.index);
                        if (canToggle) {
                            if (isOpen) {
                                itemClose();
                            } else {
                                itemOpen();
                            }
                        }
                    }
                    break;
                default:
                    // Any other clicked view is treated as a day cell; only cells set up by
                    // setWorkTvData carry a Pbxx tag and reach OnSelectWork.
                    Object tag = v.getTag();
                    Pbxx workData = null;
                    if (tag != null) {
                        workData = (Pbxx) tag;
                    }
                    if (workData != null) {
                        if (onSelectWork != null) {
                            onSelectWork.OnSelectWork(workData);
                        }
                    }

            }

        }

    }
}
