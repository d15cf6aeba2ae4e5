/*
 * Shows the "me" tab: the user's name and avatar, or a login prompt, plus rows that open account
 * screens. setUserData reads the application's login user into the user field and swaps which of
 * the login and exit entries is visible; onCreateView runs it once and lodingData runs it again to
 * refresh. onClick handles login, logout, avatar taps and the two developer buttons itself, and
 * passes every other row to onClickIsLogin. onClickIsLogin checks the cached user field, not the
 * application, so the field must be refreshed after the login state changes.
 */
package com.pellevo.pager.mian;

import android.app.Dialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.constants.Constants;
import com.common.piicmgr.BitmapMgr;
import com.common.utile.ToastUtils;
import com.pellevo.activity.MainActivity;
import com.pellevo.activity.ParameterActivity;
import com.pellevo.activity.account.ChangePasswordActivity;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.activity.account.UpdateMyInforActivity;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.activity.mydoc.CollectActivity;
import com.pellevo.activity.online.ConsultOnlineActivity;
import com.pellevo.activity.registration.MyOrderActivity;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.pager.base.BasePager;
import com.pellevo.utile.ActivityUtile;

public class MainPagerMe extends BasePager implements View.OnClickListener {

    private View viewExit, cutRl;
    private View viewLogin;
    private ImageView userHeadIv;
    private TextView userMsgTv;
    private LoingUserBean user;
    Dialog dialog;

    public MainPagerMe(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View onCreateView() {
        // 自定义实现view
        View mBaseView = LayoutInflater.from(activity).inflate(
                R.layout.main_pager_me, null);

        findView(mBaseView);
        setUserData();
        return mBaseView;
    }

    /**
     * The ids wired to this listener here are the only ones onClick can receive.
     */
    private void findView(View mBaseView) {
        viewExit = mBaseView.findViewById(R.id.setting_my_exit_layout);
        viewExit.setOnClickListener(this);
        viewLogin = mBaseView.findViewById(R.id.setting_my_login_layout);
        viewLogin.setOnClickListener(this);
        // 修改资料
        mBaseView.findViewById(R.id.my_infor_rl).setOnClickListener(this);
        // 修改密码
        mBaseView.findViewById(R.id.my_changepsd_rl).setOnClickListener(this);
        // 在线咨询
        mBaseView.findViewById(R.id.my_cosult_rl).setOnClickListener(this);
        // 我的预约
        mBaseView.findViewById(R.id.my_order_rl).setOnClickListener(this);
        // 我的收藏
        mBaseView.findViewById(R.id.my_collect_rl).setOnClickListener(this);


        cutRl = mBaseView.findViewById(R.id.cut_rl);
        // 开发者
        mBaseView.findViewById(R.id.cut_net_btn).setOnClickListener(this);
        mBaseView.findViewById(R.id.cut_show_parameter_btn).setOnClickListener(
                this); // 打开参数
        userMsgTv = (TextView) mBaseView.findViewById(R.id.user_msg_tv);
        userHeadIv = (ImageView) mBaseView.findViewById(R.id.my_pic_iv);
        userHeadIv.setOnClickListener(this);

    }

    /**
     * With no user, shows the default head image, a blank name, the login entry and no exit entry.
     * Otherwise it shows the name as HTML and loads the avatar from getYhtp with the default image
     * passed along, and shows exit instead of login.
     */
    private void setUserData() {
        user = mainApplication.getLoginUser();
        if (user == null) {
            userHeadIv.setImageResource(R.drawable.default_head_pat);
            userMsgTv.setText("");
            viewLogin.setVisibility(View.VISIBLE);
            viewExit.setVisibility(View.GONE);
        } else {
            userMsgTv.setText(Html.fromHtml(user.getYhxm()));// 用户名
            BitmapMgr.loadBigBitmap(userHeadIv, user.getYhtp(),
                    R.drawable.default_head_pat);
            viewExit.setVisibility(View.VISIBLE);
            viewLogin.setVisibility(View.GONE);
        }
    }

    /**
     * 单击事件处理
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.setting_my_login_layout:// 登录
                mainApplication.clearToken();
                ActivityUtile.startActivityCommon(LoginActivity.class);
                break;
            case R.id.setting_my_exit_layout:// 退出
                // The user, the Constants token and the application token are cleared before
                // setUserData, so the user field is already null before MainActivity.exit runs.
                mainApplication.setUser(null);
                Constants.setToken("");
                mainApplication.clearToken();
                setUserData();
                ((MainActivity) activity).exit();
                ToastUtils.showToast("退出成功");
                break;
            case R.id.my_pic_iv:
                // Tapping the avatar behaves like the edit-profile row, including its login check.
                onClickIsLogin(R.id.my_infor_rl);
                break;
            case R.id.cut_net_btn:
                Constants.cutNet();
                break;
            case R.id.cut_show_parameter_btn:
                ActivityUtile.startActivityCommon(ParameterActivity.class);
                break;
            default:
                onClickIsLogin(id);
                break;
        }
    }

    /**
     * A null user field sends the user to login whatever row was tapped. When logged in, each
     * handled row opens its screen and unknown ids are ignored.
     */
    private void onClickIsLogin(int id) {
        if (user == null) {
            ToastUtils.showToast(R.string.toast_login_error);
            ActivityUtile.startActivityCommon(LoginActivity.class);
        } else {
            switch (id) {
                case R.id.my_order_rl:
                    ActivityUtile.startActivityCommon(MyOrderActivity.class);
                    break;
                case R.id.my_cosult_rl:
                    ActivityUtile.startActivityString(ConsultOnlineActivity.class,
                            activity.getResources().getString(R.string.setting_my_cosult), "2");
                    break;
                case R.id.my_collect_rl:
                    ActivityUtile.startActivityCommon(CollectActivity.class);
                    break;
                case R.id.my_infor_rl:
                    ActivityUtile.startActivityCommon(UpdateMyInforActivity.class);
                    break;
                case R.id.my_changepsd_rl:
                    ActivityUtile.startActivityCommon(ChangePasswordActivity.class);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void lodingData() {
        user = mainApplication.getLoginUser();
        setUserData();
    }
}
