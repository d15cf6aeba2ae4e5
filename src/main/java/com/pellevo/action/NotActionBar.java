/*
 * Base for screens with no top bar: each setContentView overload first makes the status bar
 * translucent. It then builds the layout with bar id 0, so no top bar is added. Every click is
 * forwarded by its id to onClick(int).
 */
package com.pellevo.action;

import android.view.View;

public class NotActionBar extends BaseBarView implements View.OnClickListener {

    public void setContentView(int layoutResID, boolean initLoading) {
        // The translucent flag is added before the layout is built.
        notStatus();
        super.setContentView(layoutResID, 0, initLoading);
    }

    @Override
    public void setContentView(int layoutResID) {
        notStatus();
        super.setContentView(layoutResID, 0, false);
    }

    public void setContentView(View view, boolean initLoading) {
        notStatus();
        super.setContentView(view, 0, initLoading);
    }

    @Override
    public void setContentView(View view) {
        notStatus();
        super.setContentView(view, 0, false);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        onClick(id);
    }

    /**
     * Empty hook; subclasses override it to handle clicks by view id.
     */
    protected void onClick(int id) {

    }
}
