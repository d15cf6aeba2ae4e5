/*
 * Final step of a password reset. The phone number and code arrive joined as "phone-code" in the
 * "str" extra, and the user types the new password twice. phone, the password and the code then go
 * through ResetPasswordDataManager. The activity finishes at once if the intent or the extra is
 * missing. onBack handles the result: on success it clears the stored code record and opens
 * LoginActivity.
 */
package com.pellevo.activity.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.utile.DataSave;
import com.common.utile.PasswordUtils;
import com.common.utile.ToastUtils;
import com.pellevo.action.NormalActionBar;
import com.pellevo.appNet.manage.ResetPasswordDataManager;
import com.pellevo.appNet.source.account.ResetPasswordData;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.ActivityUtile;

public class ResetPasswordActivity extends NormalActionBar {

    private EditText passwordOneEt, passwordTwoEt;
    private String phone, code;
    private ResetPasswordDataManager resetPasswordDataManager;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonBarColor();
        setContentView(R.layout.activity_reset_password);
        // bar
        settBarLeftBack();
        setBarTitle(R.string.phone_title);
        // 电话和验证码
        Intent it = getIntent();
        if (it == null) {
            finish();
            return;
        }
        String tag = it.getStringExtra("str");
        if (TextUtils.isEmpty(tag)) {
            finish();
            return;
        }

        // The extra is split on "-": the first part becomes the phone and the second the code. For
        // example, "13800000000-123456" gives phone 13800000000 and code 123456.
        String[] tags = tag.split("-");
        phone = tags[0];
        code = tags[1];
        passwordOneEt = (EditText) findViewById(R.id.phone_password_one_et);
        passwordTwoEt = (EditText) findViewById(R.id.phone_password_two_et);
        PasswordUtils.CheckPassword(passwordOneEt);
        PasswordUtils.CheckPassword(passwordTwoEt);
        findViewById(R.id.phone_confirm_btn).setOnClickListener(this);
        // dialog
        dialog = DialogUtils.createWaitingDialog(this);
        resetPasswordDataManager = new ResetPasswordDataManager(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.phone_confirm_btn:
                String pwdOne = passwordOneEt.getText().toString();
                String pwdTwo = passwordTwoEt.getText().toString();
                // Checks run in order and stop at the first failure: the first field empty or
                // under 6 characters, then the second field, then whether the two match.
                if (TextUtils.isEmpty(pwdOne) || pwdOne.length() < 6) {
                    ToastUtils.showToast(R.string.toast_passwprd_error);
                    return;
                } else if (TextUtils.isEmpty(pwdTwo) || pwdTwo.length() < 6) {
                    ToastUtils.showToast(R.string.toast_passwprd_again_error);
                    return;
                } else if (!pwdOne.equals(pwdTwo)) {
                    ToastUtils.showToast(R.string.toast_password_difference);
                    return;
                }
                // 请求修改密码
                dialog.show();
                // Only pwdOne is sent; by this point it equals pwdTwo.
                resetPasswordDataManager.setData(phone, pwdOne, code);
                resetPasswordDataManager.doRequest();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {
        // The dialog was shown in onClick just before the request, so every result closes it
        // first.
        dialog.dismiss();
        switch (what) {
            case ResetPasswordDataManager.WHAT_RESET_PASSWORD_SUCCES:// 请求成功
                ToastUtils.showToast(R.string.toast_reset_password_complete);
                // Clears the same DataSave.CODE_AND_TIME record that the registration flow uses to
                // check how fresh a code is.
                DataSave.saveData(DataSave.CODE_AND_TIME, "");
                // LoginActivity is started without finishing this activity here.
                ActivityUtile.startAcctivity(LoginActivity.class);
                break;
            case ResetPasswordDataManager.WHAT_RESET_PASSWORD_FAILED:// 请求失败
                // A null obj means no server response, so a generic network message is shown
                // instead of rpd.msg.
                if (obj == null) {
                    ToastUtils.showToast(R.string.toast_network_error);
                } else {
                    ResetPasswordData rpd = (ResetPasswordData) obj;
                    ToastUtils.showToast(rpd.msg);
                }
                break;
        }
    }
}
