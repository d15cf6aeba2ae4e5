/*
 * Edits the logged-in user's profile. Fields are filled from the user object, sex is picked from a
 * two-item dialog and the birth date from a picker. The bar's right button sends only the changed
 * fields through ModperinfoDataManager with client string "info". The head image goes through the
 * inherited pick-and-upload flow, and OnSendData then sends the uploaded URL with client string
 * "image". Both requests share one manager and return in onBack, which tells them apart by the
 * clientStr in the response, copies server values into the user object and stores it back in
 * mainApplication.
 */
package com.pellevo.activity.account;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.net.AbstractDataManager;
import com.common.piicmgr.BitmapMgr;
import com.common.utile.IdCardUtils;
import com.common.utile.ToastUtils;
import com.pellevo.Keyboard.KeyboardVisibilityEvent;
import com.pellevo.Keyboard.KeyboardVisibilityEventListener;
import com.pellevo.activity.base.GetImageBaseNewActivity;
import com.pellevo.appNet.manage.ModperinfoDataManager;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.out.ModperinfoBean;
import com.pellevo.appNet.source.account.ModperinfoData;
import com.pellevo.appNet.uploading.UploadingTask;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.data.DateTimeUtile;
import com.pellevo.utile.data.DateUtile;

import java.util.Date;

/**
 * 修改个人信息
 */
public class UpdateMyInforActivity extends GetImageBaseNewActivity {

    private ImageView userHeadIv;
    private EditText userNameEt, userPhoneEt, userNumberEt, userSafeguardEt;
    private TextView userSexTv, userBirthTv;
    private ModperinfoDataManager modperinfoDataManager;
    private Dialog dialog;
    private LoingUserBean user;
    /**
     * Set after a successful image update. It lets the finish button report completion even when
     * no text field changed.
     */
    private boolean headChangeComplete;
    /**
     * Passed to the inherited image-selection setup and also padded by the keyboard listener.
     */
    private ScrollView rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonBarColor();
        setContentView(R.layout.activity_user_info_edit);
        settBarLeftBack();
        setBarTitle(R.string.my_mime_info);
        setBarTv(false, R.string.my_update);
        findView();
        initData();
        keyboard();
    }

    private void findView() {
        rootView = (ScrollView) findViewById(R.id.root_ll);

        userHeadIv = (ImageView) findViewById(R.id.user_photo);
        userNameEt = (EditText) findViewById(R.id.user_name);
        userSexTv = (TextView) findViewById(R.id.user_sex);
        userBirthTv = (TextView) findViewById(R.id.user_birth);
        userPhoneEt = (EditText) findViewById(R.id.user_phone);
        userNumberEt = (EditText) findViewById(R.id.user_id);
        userSafeguardEt = (EditText) findViewById(R.id.user_health_card);
        findViewById(R.id.user_sex_lay).setOnClickListener(this);
        findViewById(R.id.user_birth_lay).setOnClickListener(this);
        initSeteleView(rootView, true, new int[]{300, 300}, "1", UploadingTask.UPLODING_7N_IMAGE);
        TextView imageTv = (TextView) findViewById(R.id.load_image_tv);
        setView(userHeadIv, imageTv);
    }

    private void initData() {
        // The same user object is changed in onBack and handed back through
        // mainApplication.setUser.
        user = mainApplication.getLoginUser();
        setAllMessage();
        modperinfoDataManager = new ModperinfoDataManager(this);
        dialog = DialogUtils.createWaitingDialog(this);
    }

    /**
     * Empty stored values leave a field at its layout default. The birthday is formatted with
     * DATA_FORMAT_YMD, the same format checkData compares against, so an untouched date never
     * counts as a change.
     */
    private void setAllMessage() {
        if (!TextUtils.isEmpty(user.getYhxm())) {
            userNameEt.setText(user.getYhxm());
        }
        if (!TextUtils.isEmpty(user.getYhxb())) {
            userSexTv.setText(user.getYhxb());
        }
        Date userBirthday = user.getBirthday();
        if (user.getBirthday() != null) {
            String userBirthdayStr = DateUtile.getDateFormat(userBirthday, DateUtile.DATA_FORMAT_YMD);
            userBirthTv.setText(userBirthdayStr);
        }
        if (!TextUtils.isEmpty(user.getSjhm())) {
            userPhoneEt.setText(user.getSjhm());
            // A non-empty getSjhm value makes the phone field read-only.
            userPhoneEt.setFocusable(false);
            userPhoneEt.setFocusableInTouchMode(false);
        }
        String userNumber = user.getZjhm();
        // The getZjhm value is locked and greyed with back_6 only when it is longer than 10
        // characters. An 18-character value is locked; an empty or shorter one stays editable.
        if (!TextUtils.isEmpty(userNumber) && userNumber.length() > 10) {
            userNumberEt.setText(userNumber);
            userNumberEt.setTextColor(getResources().getColor(R.color.back_6));
            userNumberEt.setFocusable(false);
            userNumberEt.setFocusableInTouchMode(false);
        }
        String ybkh = user.getYbkh();
        if (!TextUtils.isEmpty(ybkh)) {
            userSafeguardEt.setText(ybkh);
        }
        // Seeds the inherited imageUrl with the current getYhtp value before any new upload.
        imageUrl = user.getYhtp();
        BitmapMgr.loadBigBitmap(userHeadIv, user.getYhtp(), R.drawable.default_head_pat);
    }

    private void createDialog() {
        final CharSequence[] items = {"男", "女"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                // The picked text is stored as shown and compared as-is with getYhxb in checkData.
                userSexTv.setText(items[item]);
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * 功能：检查数据，并返回值
     */
    private ModperinfoBean checkData() {
        // Returns null after showing a toast when a required field is empty, when the card field
        // fails its check, or when nothing changed. Otherwise it returns a bean holding only the
        // changed fields.
        String name = userNameEt.getText().toString();
        String sex = userSexTv.getText().toString();
        String birth = userBirthTv.getText().toString();
        String number = userNumberEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入您的名称");
            return null;
        } else if (TextUtils.isEmpty(sex)) {
            ToastUtils.showToast("请选择您的性别");
            return null;
        } else if (TextUtils.isEmpty(birth)) {
            ToastUtils.showToast("请选择您的生日");
            return null;
        } else if (TextUtils.isEmpty(number)) {
            ToastUtils.showToast("请输入您的身份证号");
            return null;
        }
        /* 验证结束 */
        String userName = user.getYhxm();
        String userSex = user.getYhxb();
        Date userBirthday = user.getBirthday();
        String userBirthdayStr = "";
        if (userBirthday != null) {
            userBirthdayStr = DateUtile.getDateFormat(userBirthday, DateUtile.DATA_FORMAT_YMD);
        }
        String userNumber = user.getZjhm();//身份证
        ModperinfoBean bean = new ModperinfoBean();
        bean.setPatId(user.getYhid());
        bean.setType("2");
        bean.setClientStr("info");
        boolean isChange = false;//判断是不是有数据的修改
        // Each field is compared with its stored value and set on the bean only if it differs. A
        // null stored value never equals the non-empty input, so it counts as a change. If only
        // the name changed, the bean carries the name plus patId, type and clientStr.
        if (!name.equals(userName)) {
            bean.setName(name);
            isChange = true;
        }
        if (!sex.equals(userSex)) {
            bean.setSex(sex);
            isChange = true;
        }
        if (!birth.equals(userBirthdayStr)) {
            bean.setBirthday(birth);
            isChange = true;
        }
        if (!number.equals(userNumber)) {
            bean.setZjhm(number);
            isChange = true;
        }
        String safeguard = userSafeguardEt.getText().toString();//医保
        String userYbk = user.getYbkh();//原来的医保
        // An empty card field is rejected unless the stored value is exactly "". A null stored
        // value therefore also rejects an empty field.
        if (TextUtils.isEmpty(safeguard) && !safeguard.equals(userYbk)) {
            ToastUtils.showToast("请输入您的医保卡号");
            return null;
        }
        if (!safeguard.equals(userYbk)) {
            bean.setYbkh(safeguard);
            // ybklx is always sent as "2" together with a changed card number.
            bean.setYbklx("2");
            isChange = true;
        }
        // With no change the bean becomes null and the user sees the no-change toast, even if the
        // head image was already updated.
        if (!isChange) {
            bean = null;
        }
        if (bean == null) {
            ToastUtils.showToast("您的信息没有修改");
        }
        return bean;
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.bar_right_tv:// 完成
                ModperinfoBean bean = checkData();
                // When only the head image was changed earlier, this reports completion, and no
                // request is sent.
                if (headChangeComplete && bean == null) {
                    ToastUtils.showToast("修改完成");
                }
                // 提交
                if (bean != null) {
                    String number = bean.getZjhm();
                    // The ID check runs only when the ID changed, because setZjhm is called on the
                    // bean only in that case.
                    if (!TextUtils.isEmpty(number) && !IdCardUtils.validateCard(number)) {// 身份证号验证
                        ToastUtils.showToast(R.string.toast_check_idcard_message);
                        return;
                    }
                    // The waiting dialog is shown only for the info request; the image request in
                    // OnSendData does not show it, although onBack dismisses it for both.
                    dialog.show();
                    modperinfoDataManager.setData(bean);
                    modperinfoDataManager.doRequest();
                }
                break;
            case R.id.user_sex_lay:
                createDialog();
                break;
            case R.id.user_birth_lay:
                // The chosen date is written into userBirthTv, which checkData later compares with
                // the stored birthday.
                DateTimeUtile.getTime(this, userBirthTv, "所选时间不能大于现在时间", 1);
                break;
        }
    }

    @Override
    public void OnSendData(String url, boolean isSuc, String path) {
        // A failed upload only hides the upload text; no profile request is sent.
        if (!isSuc) {// 上传失败
            imageTv.setVisibility(View.GONE);
        } else {
            ModperinfoBean bean = new ModperinfoBean();
            bean.setPatId(user.getYhid());// id
            bean.setFaceUrl(url);
            bean.setType("2");
            bean.setClientStr("image");// 头像
            // Reuses the manager used by the info request; onBack tells the two apart by
            // clientStr.
            modperinfoDataManager.setData(bean);
            modperinfoDataManager.doRequest();
        }
    }

    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {
        dialog.dismiss();
        switch (what) {
            case AbstractDataManager.WHAT_SUCCESS:
                ModperinfoData data = (ModperinfoData) obj;
                LoingUserBean getuser = data.data;
                // The image branch copies only getYhtp and breaks without finishing, so the screen
                // stays open for further edits.
                if ("image".equals(data.clientStr)) {
                    user.setYhtp(getuser.getYhtp());
                    mainApplication.setUser(user);
                    imageTv.setVisibility(View.GONE);
                    headChangeComplete = true;
                    ToastUtils.showToast("头像修改完成");
                    break;
                } else if ("info".equals(data.clientStr)) {
                    // Copies the fields from the server's response rather than from the sent bean,
                    // so user ends up holding the server's values before the screen closes.
                    user.setZjhm(getuser.getZjhm());
                    user.setYhxm(getuser.getYhxm());
                    user.setBirthday(getuser.getBirthday());
                    user.setYhxb(getuser.getYhxb());
                    user.setYbklx(getuser.getYbklx());
                    user.setYbkh(getuser.getYbkh());
                    mainApplication.setUser(user);
                    ToastUtils.showToast("修改完成");
                    finish();
                }
                break;
            case AbstractDataManager.WHAT_FAILED:
                // On WHAT_FAILED the message comes from the response object; WHAT_NETERR uses the
                // fixed network-error text.
                ModperinfoData mod = (ModperinfoData) obj;
                ToastUtils.showToast(mod.msg);
                break;
            case AbstractDataManager.WHAT_NETERR:
                ToastUtils.showToast(R.string.toast_network_error);
                break;
        }
    }

    /**
     * 软键盘弹出的时候整个ScroolView往上移动
     */
    private void keyboard() {
        KeyboardVisibilityEvent.getInstance().setEventListener(this, true,
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen, int keyboardHeight, int status) {

                    }

                    @Override
                    public void onMove(float move, int moveLength) {
                        View focusView = UpdateMyInforActivity.this.getCurrentFocus();
                        // Bottom padding grows by the move distance so the scroll view can scroll
                        // its content above the keyboard.
                        rootView.setPadding(0, 0, 0, (int) move);
                        rootView.fullScroll(ScrollView.FOCUS_DOWN);
                        if (focusView != null) {
                            // fullScroll can move focus to another view, so the previously focused
                            // field asks for focus again afterwards.
                            focusView.requestFocus();
                        }
                    }
                });
    }
}
