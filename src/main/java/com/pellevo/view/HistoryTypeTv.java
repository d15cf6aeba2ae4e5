/*
 * Compound view pairing a name TextView and a count TextView, inflated from case_type_item, whose
 * text colour switches between a selected and an unselected value.
 */
package com.pellevo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

/**
 * 功能描述:首页 历史消息 类别控件
 */
public class HistoryTypeTv extends LinearLayout {

    private TextView nameTv,numberTv;

    public HistoryTypeTv(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HistoryTypeTv(Context context) {
        super(context);
        init(context);
    }

    /**
     * name is passed to setText(int), so it must be a string resource id; each call also resets
     * both texts to the unselected colour.
     */
    public void setData(int name,String number){
        nameTv.setText(name);
        numberTv.setText(number);
        selectTrue(false);
    }

    /**
     * Both texts always take the same colour, so the pair reads as one item.
     */
    public void selectTrue(boolean isSelect){
        if(isSelect){
            nameTv.setTextColor(0xff3eaf40);
            numberTv.setTextColor(0xff3eaf40);
        }else{
            nameTv.setTextColor(0xff333333);
            numberTv.setTextColor(0xff333333);
        }
    }

    private void init(final Context context) {
        // 获取LayoutInflater对象
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // 加载布局文件
        inflater.inflate(R.layout.case_type_item, this);

        nameTv = (TextView) findViewById(R.id.type_name_tv);
        numberTv = (TextView) findViewById(R.id.type_number_tv);
    }


}
