/*
 * Shows a report menu with check and test entries and opens ReportEditActivity for either one.
 */
package com.pellevo.activity.report;

import android.os.Bundle;

import cn.mellezo.ddyshz.tlzyy.R;

import com.pellevo.action.NormalActionBar;
import com.pellevo.utile.ActivityUtile;

public class ReportChooseActivity extends NormalActionBar {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_choose);
        settBarLeftBack();
        setBarTitle(R.string.report_text);
        findViewById(R.id.check_lin).setOnClickListener(this);
        findViewById(R.id.test_lin).setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.check_lin:
                // Both cases launch the same screen with no extras, so ReportEditActivity is not
                // told which entry was tapped.
                ActivityUtile.startActivityCommon(ReportEditActivity.class);
                break;
            case R.id.test_lin:
                ActivityUtile.startActivityCommon(ReportEditActivity.class);
                break;
        }
    }
}
