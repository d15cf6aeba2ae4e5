/*
 * Registers an account by phone number, password and SMS code. When the server confirms a code was
 * sent, the activity stores "phone-time-2" under DataSave.CODE_AND_TIME. On submit it reads that
 * record back and sends the register request only when the record is under thirty minutes old and
 * names the same phone. An SMS receiver is registered in onCreate and unregistered in onDestroy,
 * and it writes received message text into the code field. Results from both data managers arrive
 * in onBack, which closes the waiting dialog and clears the stored record after a successful
 * registration.
 */
package com.pellevo.activity.account;

import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.utile.DataSave;
import com.common.utile.PasswordUtils;
import com.common.utile.StringUtil;
import com.common.utile.ToastUtils;
import com.pellevo.action.NormalActionBar;
import com.pellevo.appNet.manage.CaptchaDataManager;
import com.pellevo.appNet.manage.RegisterDataManager;
import com.pellevo.appNet.source.account.CaptchaData;
import com.pellevo.appNet.source.account.RegisterData;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.receive.SMSBroadcastReceiver;
import com.pellevo.utile.data.NumberUtile;
import com.pellevo.view.TimeButton;

import java.util.Date;

/**
 * 注册
 */
public class RegisterActivity extends NormalActionBar implements TimeButton.OnCode {

    private EditText nameEt, passwordEt, msgEt;
    private Dialog dialog;
    private RegisterDataManager registerDataManager;
    private CaptchaDataManager captchaDataManager;
    /**
     * The phone number last read from nameEt, by getCode or by the register click. onBack builds
     * the stored record from it, so the record names whatever number was in the field when getCode
     * last ran.
     */
    private String phone;
    private TimeButton timeBtn;

    // 短信接收广播
    private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";
    // 注册的短信监听
    private SMSBroadcastReceiver mSMSBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonBarColor();
        setContentView(R.layout.activity_register);
        settBarLeftBack();
        setBarTitle(R.string.register_title_a);
        nameEt = (EditText) findViewById(R.id.registe_name_et);
        passwordEt = (EditText) findViewById(R.id.registe_password_et);
        msgEt = (EditText) findViewById(R.id.registe_msg_et);
        timeBtn = (TimeButton) findViewById(R.id.registe_code_btn);
        // The button calls back getCode on this activity through TimeButton.OnCode. Its countdown
        // is started only from onBack, after the server reports the code as sent.
        timeBtn.init(this);
        findViewById(R.id.register_btn).setOnClickListener(this);
        // 请求注册
        registerDataManager = new RegisterDataManager(this);
        dialog = DialogUtils.createWaitingDialog(this);
        PasswordUtils.CheckPassword(passwordEt);
        broadcastReceiver();
    }

    /**
     * 功能：短信接收的广播
     */
    private void broadcastReceiver() {
        mSMSBroadcastReceiver = new SMSBroadcastReceiver();
        //实例化过滤器并设置要过滤的广播
        IntentFilter intentFilter = new IntentFilter(ACTION);
        // SMS_RECEIVED is an ordered broadcast, so the highest priority asks for delivery ahead of
        // lower-priority receivers of the same broadcast.
        intentFilter.setPriority(Integer.MAX_VALUE);
        //注册广播
        this.registerReceiver(mSMSBroadcastReceiver, intentFilter);
        mSMSBroadcastReceiver.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {
            @Override
            public void onReceived(String message) {
                // Whatever string SMSBroadcastReceiver hands over replaces the code field's text
                // as it is.
                msgEt.setText(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销广播
        unregisterReceiver(mSMSBroadcastReceiver);
    }

    @Override
    public void onClick(int id) {
        switch (id) {
            case R.id.register_btn:
                String pwd = passwordEt.getText().toString();
                String code = msgEt.getText().toString();
                phone = nameEt.getText().toString();
                // Checks stop at the first failure, in this order: empty phone, phone format, a
                // password that is empty or shorter than 6 characters, then an empty code. A
                // password of "12345" fails the third check.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(R.string.toast_phone_error);
                    return;
                } else if (!StringUtil.isPhone(phone)) {
                    ToastUtils.showToast("请输入11位手机号码");
                    return;
                } else if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
                    ToastUtils.showToast(R.string.toast_passwprd_error);
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(R.string.toast_code_error);
                    return;
                }
                // 提交信息
                String msg = DataSave.readData(DataSave.CODE_AND_TIME);
                String codePhone = "";
                long time = 0;
                String[] msgs = null;
                if (!TextUtils.isEmpty(msg)) {// 判断是否为空
                    msgs = msg.split("-");
                }
                if (msgs != null && msgs.length == 3 && "2".equals(msgs[2])) {
                    codePhone = msgs[0];
                    // A millis part that cannot be parsed becomes 0, so time equals the current
                    // epoch millis, far beyond thirty minutes.
                    long getTime = NumberUtile.getLongDefault(msgs[1], 0);
                    long nowTime = new Date().getTime();
                    time = nowTime - getTime;
                }
                boolean valid = false;// 是否在有效期半个小时,默认不在有效期
                // 发过验证码,且时间小于半个小时
                if (time < 30 * 60 * 1000 && !TextUtils.isEmpty(codePhone)) {
                    valid = true;
                }
                // The client checks only freshness and whether the phone matches; whether the code
                // itself is correct is left to the server.
                if (valid && phone.equals(codePhone)) {// 在有效期且是收验证码的号码,验证码由服务器核对
                    dialog.show();
                    registerDataManager.setData(phone, pwd, code);
                    registerDataManager.doRequest();
                } else if (valid && !phone.equals(codePhone)) {// 在有效期但验证码不是发给这个号码的
                    ToastUtils.showToast(R.string.toast_code_contrast_error);
                } else {// 不在有效期
                    ToastUtils.showToast(R.string.toast_phone_code_error);
                }
                break;
        }
    }

    @Override
    public boolean getCode() {
        // 每次请求都读取电话号码
        phone = nameEt.getText().toString();
        if (!StringUtil.isPhone(phone)) {
            ToastUtils.showToast(R.string.toast_phone_error);
            return false;
        }
        // Created on the first code request and reused on later taps.
        if (captchaDataManager == null) {
            captchaDataManager = new CaptchaDataManager(this);
        }
        captchaDataManager.setData(phone, "1", "3", "", "");
        captchaDataManager.doRequest();
        // Returns false without sending anything when the phone is invalid. It returns true once
        // the request is sent, even though the countdown waits for the success callback.
        return true;
    }

    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {
        // Dismissed on every callback, including code-request results, although the dialog is
        // shown only before the register request.
        dialog.dismiss();
        CaptchaData captchaData;
        switch (what) {
            case RegisterDataManager.WHAT_REGISTER_SUCCES:// 注册成功
                ToastUtils.showToast(R.string.toast_register_complete);
                // Clearing the record means any later registration attempt needs a new code.
                DataSave.saveData(DataSave.CODE_AND_TIME, "");
                finish();
                break;
            case RegisterDataManager.WHAT_REGISTER_FAILED:// 注册失败
                // A null obj is treated as a network failure; otherwise the server's own message
                // is shown.
                if (obj == null) {
                    ToastUtils.showToast(R.string.toast_network_error);
                } else {
                    RegisterData rd = (RegisterData) obj;
                    ToastUtils.showToast(rd.msg);
                }
                break;
            case CaptchaDataManager.WHAT_GET_CODE_SOUCCE:// 验证码接收成功
                // The trailing "2" is what onClick requires in the third part. For example, a
                // phone of 13800000000 is stored as "13800000000-<current millis>-2".
                String msg = phone + "-" + new Date().getTime() + "-2";// 手机号-时间-2,验证码只发到手机
                DataSave.saveData(DataSave.CODE_AND_TIME, msg);
                timeBtn.startTime();
                ToastUtils.showToast("验证码发送成功，请注意查收");
                break;
            case CaptchaDataManager.WHAT_GET_CODE_FAILED:// 验证码接收失败
                captchaData = (CaptchaData) obj;
                if (captchaData == null) {
                    ToastUtils.showToast(R.string.toast_network_error);
                } else {
                    CaptchaData cd = (CaptchaData) obj;
                    ToastUtils.showToast(cd.msg);
                }
                break;

        }
    }
}
