/*
 * Shows a name and an image loaded from a URL, and closes when its container layout is tapped.
 * setData stores the callback, name and url, and onCreate applies them. Because of that, data set
 * after the first show does not reach the views. The layout is the only view with a click
 * listener, and a tap calls onConfirm with null.
 */
package com.pellevo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.piicmgr.BitmapMgr;

/**
 * 推荐弹出框，显示名称和二维码
 */
public class RecommendDialog extends Dialog implements View.OnClickListener {

    private DialogInterface dialogInterface;

    private String name, url;

    private TextView doc_name_tv;

    private ImageView doc_erweima_iv;

    private LinearLayout commend_lin;

    public RecommendDialog(Context context) {
        // Uses its own RecommendDialog style rather than the CommonDialog style the other dialogs
        // share.
        super(context, R.style.RecommendDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommend_dialog);

        doc_name_tv = (TextView) findViewById(R.id.doc_name_tv);
        doc_erweima_iv = (ImageView) findViewById(R.id.doc_erweima_iv);
        commend_lin = (LinearLayout) findViewById(R.id.commend_lin);
        commend_lin.setOnClickListener(this);

        doc_name_tv.setText(name);
        // The image load is handed to BitmapMgr with the stored url, so url must be set before the
        // first show.
        BitmapMgr.loadSmallBitmap(doc_erweima_iv, url, 0);
    }

    public void setData(DialogInterface dialogInterface, String name, String url) {
        this.dialogInterface = dialogInterface;
        this.name = name;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commend_lin:
                // Closing happens before onConfirm, so the callback sees the dialog already
                // dismissed.
                dismiss();
                dialogInterface.onConfirm(null);
                break;
            default:
                break;
        }
    }
}
