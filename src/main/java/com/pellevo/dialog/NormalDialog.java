/*
 * Shows a yes/no prompt with a title and reports the choice through DialogInterface. The title is
 * stored by setData and written to the view only in onCreate, so setData has to come before the
 * dialog is first shown. Both buttons close the dialog before the callback runs.
 */
package com.pellevo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

public class NormalDialog extends Dialog implements View.OnClickListener {

    private DialogInterface dialogInterface;
    /**
     * Holds the title until onCreate copies it into titleTv.
     */
    private String titile;
    private TextView titleTv;
    private TextView confirmTv, cancelTv;

    public NormalDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_normal);
        titleTv = (TextView) findViewById(R.id.normal_title);
        confirmTv = (TextView) findViewById(R.id.grouping_dialog_confirm_tv);
        cancelTv = (TextView) findViewById(R.id.grouping_dialog_cancel_tv);
        cancelTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
        titleTv.setText(titile);
    }

    public void setData(String title, DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
        this.titile = title;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the callback runs with the dialog already closed, so it can
        // safely open another dialog.
        dismiss();
        switch (v.getId()) {
            case R.id.grouping_dialog_confirm_tv:
                // Both callbacks receive null because this dialog collects no input.
                dialogInterface.onConfirm(null);
                break;
            case R.id.grouping_dialog_cancel_tv:
                dialogInterface.onCancel(null);
                break;
            default:
                break;
        }
    }
}
