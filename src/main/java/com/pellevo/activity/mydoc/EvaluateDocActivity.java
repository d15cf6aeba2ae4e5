/*
 * Lets the user rate a booked visit's doctor on four rating bars, write a short comment, and
 * submit both through AccessDataManager. The booking object arrives as the "bean" intent extra.
 * initData loads it and creates the manager, findView fills the header from it, and onClick checks
 * the input before sending. The server answer comes back in onBack, which marks the booking as
 * rated, stores it in mainApplication.ddxx and closes the screen. A TextWatcher caps the comment
 * by weighted length, and touch dispatch hides the keyboard when a tap lands outside the focused
 * EditText.
 */
package com.pellevo.activity.mydoc;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.net.AbstractDataManager;
import com.common.utile.ToastUtils;
import com.pellevo.action.NormalActionBar;
import com.pellevo.appNet.manage.AccessDataManager;
import com.pellevo.appNet.parameters.in.YyghDdxx;
import com.pellevo.appNet.source.order.AccessData;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.data.DateUtile;

import java.util.Date;

/**
 * @ClassName: EvaluateDocActivity
 * @Description:评价医生界面
 */
public class EvaluateDocActivity extends NormalActionBar {

    private RatingBar access_dyfw_ratingbar;//答疑服务
    private RatingBar access_yyhj_ratingbar;//用药环境
    private RatingBar access_ystd_ratingbar;//医生态度
    private RatingBar access_zlxg_ratingbar;//治疗效果
    private EditText access_content_tv;//评论的内容
    private TextView count_tv = null; //文本内容字数
    private Button submit_btn;//提交评论的内容

    private TextView access_dept;// 科室
    private TextView access_doc;// 医生
    private TextView access_hospital;// 医院

    private YyghDdxx bean;
    private AccessDataManager manager;
    private Dialog dialog;
    /**
     * The limit is in weighted units from calculateLength, not in chars, so 50 units allow up to
     * 100 ASCII characters or 50 other characters.
     */
    private static final int MAX_COUNT = 50;//评论的最大字数


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonBarColor();

        setContentView(R.layout.activity_access_doc);

        settBarLeftBack();
        this.setBarTitle(R.string.access_doc);
        // initData can call finish when the intent or its bean is missing, and this check then
        // stops findView, which reads bean, from running.
        initData();
        if (isFinishing()) {
            return;
        }
        findView();
        initListener();
    }

    private void findView() {

        access_zlxg_ratingbar = (RatingBar) findViewById(R.id.access_zlxg_ratingbar);
        access_ystd_ratingbar = (RatingBar) findViewById(R.id.access_ystd_ratingbar);
        access_yyhj_ratingbar = (RatingBar) findViewById(R.id.access_yyhj_ratingbar);
        access_dyfw_ratingbar = (RatingBar) findViewById(R.id.access_dyfw_ratingbar);

        access_content_tv = (EditText) findViewById(R.id.access_content_tv);
        count_tv = (TextView) findViewById(R.id.count_tv);

        submit_btn = (Button) findViewById(R.id.sumit_btn);

        access_hospital = (TextView) findViewById(R.id.access_hospital);
        access_dept = (TextView) findViewById(R.id.access_dept);
        access_doc = (TextView) findViewById(R.id.access_doc);

        //显示预约的医生医院
        access_hospital.setText(bean.getYymc());
        access_dept.setText(bean.getKsmc());
        access_doc.setText(bean.getYsxm());
    }

    private void initData() {
        Intent it = getIntent();
        if (it == null) {
            finish();
        } else {
            bean = (YyghDdxx) it.getSerializableExtra("bean");
            if (bean == null) {
                finish();
            } else {
                manager = new AccessDataManager(this);
                dialog = DialogUtils.createWaitingDialog(this);
            }
        }
    }

    private void initListener() {
        submit_btn.setOnClickListener(this);
        access_content_tv.addTextChangedListener(mTextWatcher);
        // The cursor moves to the end of any existing text, and setLeftCount shows the starting
        // remaining count.
        access_content_tv.setSelection(access_content_tv.length());
        setLeftCount();

    }

    @Override
    public void onClick(int id) {

        switch (id) {
            case R.id.sumit_btn:
                // The cast drops any fraction, so a half-star rating such as 0.5 becomes 0 and
                // fails the zero check below.
                int zlxg = (int) access_zlxg_ratingbar.getRating();//治疗效果
                int ystd = (int) access_ystd_ratingbar.getRating();//医生态度
                int yyhj = (int) access_yyhj_ratingbar.getRating();//用药环境
                int dyfw = (int) access_dyfw_ratingbar.getRating();//答疑服务
                String content = access_content_tv.getText().toString();// 评论内容
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(R.string.toast_check_all_message);
                    break;
                }
                // This minimum counts raw characters, unlike the weighted maximum that is enforced
                // while typing.
                if (content.length() < 10) {
                    ToastUtils.showToast(R.string.toast_check_access_message);
                    break;
                }

                if (zlxg == 0 || ystd == 0 || yyhj == 0 || dyfw == 0) {
                    ToastUtils.showToast(R.string.toast_check_all_message);
                    break;
                }

                dialog.show();
                // The appointment date string is parsed by DateUtile and sent as epoch
                // milliseconds from getTime. The argument order here must match the parameter
                // order of setData.
                manager.setData(bean.getYsid(), bean.getYyid(), bean.getKsid(), dyfw, zlxg, ystd, yyhj, bean.getHzid(),
                        content,bean.getDdid(),DateUtile.stringToDate(bean.getYyrq(), new Date()).getTime()
                        );
                manager.doRequest();
                break;
        }
    }

    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {
        // 取消等待的dialog
        if (dialog != null) {
            // The dialog is dismissed first so the waiting dialog closes for every outcome,
            // including a what code that no case matches.
            dialog.dismiss();
        }

        switch (what) {
            case AbstractDataManager.WHAT_SUCCESS: // 成功
                ToastUtils.showToast(R.string.toast_pj_success);
                bean.setPjzt((short)1); //当前对象的设置为已评论
                // The updated booking is stored on the shared application object before this
                // activity finishes.
                mainApplication.ddxx = bean;
                finish();
                break;
            case AbstractDataManager.WHAT_FAILED:// 错误
                // For a failure, obj is read as an AccessData that carries the server message.
                ToastUtils.showToast(((AccessData) obj).msg);
                break;
            case AbstractDataManager.WHAT_NETERR:// 网络错误
                ToastUtils.showToast(R.string.toast_network_error);
                break;
        }

    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            editStart = access_content_tv.getSelectionStart();
            editEnd = access_content_tv.getSelectionEnd();

            // The watcher is removed while editing so the deletions and setText below don't
            // re-enter it, and it is added back afterwards.
            access_content_tv.removeTextChangedListener(mTextWatcher);

            // Each pass deletes the character just before the cursor and moves the cursor back
            // one, until the weighted length fits. For example, 101 ASCII characters weigh 50.5,
            // which rounds to 51, so the last one typed is removed to reach 50.
            while (calculateLength(s.toString()) > MAX_COUNT) { // 当输入字符个数超过限制的大小时，进行截断操作

                s.delete(editStart - 1, editEnd);
                editStart--;
                editEnd--;

            }

            // The trimmed text is written back, and the cursor returns to where the deletions
            // stopped.
            access_content_tv.setText(s);
            access_content_tv.setSelection(editStart);
            access_content_tv.addTextChangedListener(mTextWatcher);

            setLeftCount();
        }
    };

    /**
     * Characters with codes 1 to 126 count as half a unit and all others as one, and the total is
     * then rounded half up. For example, "abc" gives 1.5, which rounds to 2, while two Chinese
     * characters give 2.
     */
    private long calculateLength(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }
        return Math.round(len);
    }

    // 设置剩余字数
    private void setLeftCount() {
        // The count shown is MAX_COUNT minus the weighted length, so 20 ASCII characters leave 40.
        count_tv.setText(String
                .valueOf((MAX_COUNT - getInputCount())));
    }

    private long getInputCount() {
        return calculateLength(access_content_tv.getText().toString());
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the keyboard is hidden when the tap falls outside the focused EditText,
        // and the event still goes through the normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions skip the activity's own dispatch and go straight to the window, then to
        // onTouchEvent if nothing consumed them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * This returns true only when v is an EditText and the event lies strictly outside its window
     * bounds. A point on the edge counts as outside, and a null view or a view that is not an
     * EditText gives false.
     */
    public  boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
