/*
 * Screen base whose top bar is the action_bar_tab layout: every setContentView overload passes
 * that layout to BaseBarView. initView then wires the left view to back and binds the tab strip
 * for subclasses.
 */
package com.pellevo.action;

import android.view.View;

import cn.mellezo.ddyshz.tlzyy.R;

import com.pellevo.view.tabview.TabLinearLayout;

public class TabActionBar extends BaseBarView implements View.OnClickListener{

    protected TabLinearLayout bartabLinearLayout;

    public void setContentView(int layoutResID, boolean initLoading) {
        super.setContentView(layoutResID, R.layout.action_bar_tab, initLoading);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID, R.layout.action_bar_tab, false);
    }

    public void setContentView(View view, boolean initLoading) {
        super.setContentView(view, R.layout.action_bar_tab, initLoading);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view, R.layout.action_bar_tab, false);
    }

    @Override
    protected void initView(){
        findViewById(R.id.bar_left_tv).setOnClickListener(this);
        // Set only during setContentView, so subclasses can use it only after that call.
        bartabLinearLayout = (TabLinearLayout) findViewById(R.id.tab);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.bar_left_tv:
                back();
                break;
            default:
                // Clicks on anything other than the left view go to the onClick(int) hook.
                onClick(id);
                break;
        }
    }

    protected void back() {
        // Default back behavior, which subclasses can override to intercept the left view.
        super.onBackPressed();
    }

    protected void onClick(int id){

    }

}
