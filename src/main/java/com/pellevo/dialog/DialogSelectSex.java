/*
 * Shows a dialog for choosing sex by radio button and typing an age, and reports both as one
 * string. The caller supplies a callback and an initial sex through setData or show(int).
 * Selecting a radio button updates the sex field, where 1 means man and 2 means woman. Confirm
 * checks the age while the text field is visible, then passes "age-sex" to the callback. Showing
 * the dialog opens the soft keyboard, and dismissing or cancelling it hides the keyboard.
 */
package com.pellevo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.utile.NumberUtils;
import com.common.utile.ToastUtils;

/**
 * 选择性别并输入年龄
 */
public class DialogSelectSex extends Dialog implements View.OnClickListener,
        android.widget.RadioGroup.OnCheckedChangeListener {

    private DialogInterface dialogInterface;
    /**
     * 1 selects the man button; any other value selects the woman button.
     */
    private int sex;

    private TextView titleTv;
    private EditText et;
    private RadioGroup rg;
    private RadioButton manRb, womanRb;
    private TextView confirmTv, cancelTv;


    public DialogSelectSex(Context context) {
        super(context, R.style.CommonDialog);
    }

    /**
     * Must be called before confirming, since onClick calls dialogInterface without a null check.
     */
    public void setData(DialogInterface dialogInterface, int sex) {
        this.dialogInterface = dialogInterface;
        this.sex = sex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sex);
        titleTv = (TextView) findViewById(R.id.dlg_title_tv);
        et = (EditText) findViewById(R.id.dlg_et);
        rg = (RadioGroup) findViewById(R.id.dlg_rg);
        manRb = (RadioButton) findViewById(R.id.dlg_man_rb);
        womanRb = (RadioButton) findViewById(R.id.dlg_woman_rb);
        confirmTv = (TextView) findViewById(R.id.dlg_confirm_tv);
        cancelTv = (TextView) findViewById(R.id.dlg_cancel_tv);

        confirmTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        // The listener is attached before the initial check, so setChecked below also runs
        // onCheckedChanged and keeps sex consistent.
        rg.setOnCheckedChangeListener(this);
        if (sex == 1) {
            manRb.setChecked(true);
        } else {
            womanRb.setChecked(true);
        }
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlg_confirm_tv:
                String msg = et.getText().toString();
                // Age rules apply only while the field is visible. If it is hidden, an empty text
                // passes through and sex 2 yields "-2".
                if (et.getVisibility() == View.VISIBLE && TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(R.string.toast_age_et_empty);
                    return;
                }
                // Unparseable text becomes -1, which falls into the "under 18" message. For
                // example, "abc" gives -1 and shows toast_age_et_error_two, while "130" shows
                // toast_age_et_error.
                int number = NumberUtils.getIntDefault(msg, -1);
                if (et.getVisibility() == View.VISIBLE && (number < 18 || number > 120)) {
                    if (number < 18) {
                        ToastUtils.showToast(R.string.toast_age_et_error_two);
                    } else {
                        ToastUtils.showToast(R.string.toast_age_et_error);
                    }
                    return;
                }
                // 结果格式: 年龄-性别
                msg += "-" + sex;
                // For example, age "30" with the man button chosen sends "30-1".
                dialogInterface.onConfirm(msg);
                dismiss();
                break;
            case R.id.dlg_cancel_tv:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.dlg_man_rb:
                sex = 1;
                break;
            case R.id.dlg_woman_rb:
                sex = 2;
                break;
            default:
                break;
        }
    }

    /**
     * Views exist only after the first onCreate, so on the first show() the radio buttons are set
     * by onCreate, and on later calls they are set here.
     */
    public void show(int sex) {
        this.sex = sex;
        show();
        if (manRb != null && manRb != null) {
            if (sex == 1) {
                manRb.setChecked(true);
            } else {
                womanRb.setChecked(true);
            }
        }
    }

    @Override
    public void show() {
        super.show();
        showInput(et);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        hideInput(et);
    }

    @Override
    public void cancel() {
        super.cancel();
        hideInput(et);
    }

    /**
     * Fetched lazily on first use and reused for both showing and hiding the keyboard.
     */
    private InputMethodManager imm;

    public void hideInput(View view) {
        if (view != null) {
            if (imm == null) {
                imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void showInput(EditText view) {
        if (view != null) {
            if (imm == null) {
                imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            }
            imm.showSoftInput(view, 0);
        }
    }
}
