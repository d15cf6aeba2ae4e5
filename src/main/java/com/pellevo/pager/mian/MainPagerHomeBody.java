/*
 * Builds the home page body under the ad carousel: four fixed entries, then a grid of six items
 * laid out two per row. setData fills each entry's icon and HTML label and makes this object its
 * click listener. Each grid item's view id is set to its array index, so onClick can tell grid
 * items (ids 0 to 5) apart from the fixed entries (layout resource ids). Some clicks open web
 * pages or screens, some show a placeholder toast, and index 4 checks the network and location
 * permission first. Any other id goes to wantLogin, which needs a logged-in user.
 */
package com.pellevo.pager.mian;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.constants.ClientInfo;
import com.common.utile.ToastUtils;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.activity.history.ScheduleActivity;
import com.pellevo.activity.hospital.HospitalHostActivity;
import com.pellevo.activity.hospital.LocationActivity;
import com.pellevo.activity.hospital.WebActivity;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.Permission;

public class MainPagerHomeBody extends MainPagerHomeNew implements View.OnClickListener {

    public MainPagerHomeBody(BaseActivity activity) {
        super(activity);
    }

    /**
     * Overrides the empty hook that MainPagerHomeNew.onCreateView calls after the carousel is
     * built. The two entries given an empty msg get a title-only label, because setData skips the
     * second line when msg is empty.
     */
    @Override
    protected void initBody(View mBaseView) {
        View registrationTv, hostTv, healthTv, alertTv;
        registrationTv = mBaseView.findViewById(R.id.home_registration_tv);
        hostTv = mBaseView.findViewById(R.id.home_host_tv);
        healthTv = mBaseView.findViewById(R.id.home_health_tv);
        alertTv = mBaseView.findViewById(R.id.home_alert_tv);
        setData(registrationTv, R.drawable.home_registration, "预约挂号", "快速预约挂号");
        setData(hostTv, R.drawable.home_host, "医院主页", "重点科室,专家介绍");
        setData(healthTv, R.drawable.home_health, "健康百科", "");
        setData(alertTv, R.drawable.home_alert, "健康提醒", "");
        setListItm(mBaseView);
    }

    /**
     * titles, msgs and icons are parallel arrays read at the same index by setListItm, so they
     * must stay the same length. The loop runs over icons.length, so a shorter titles or msgs
     * would throw. The index also becomes the view id that onClick's cases 0 to 5 switch on, so
     * reordering an entry here changes which action it triggers.
     */
    private String[] titles = {"就医指南", "价格公开", "报告查询", "排队叫号",
            "医院导航", "医患友好度"};
    private String[] msgs = {"医院服务指南", "药品，治疗价格", "检查，检验单查询", "门诊、手术叫号",
            "医院地理位置", "医患友好度评测"};
    private int[] icons = {R.drawable.home_help, R.drawable.home_price,
            R.drawable.host_inform, R.drawable.host_order,
            R.drawable.host_navigation, R.drawable.home_amity};

    // Lays the grid items out two per row below the fixed entries
    private void setListItm(View mbaseView) {
        // Relies on the inflated root being a ScrollView whose first child is the vertical
        // LinearLayout that receives the rows; any other layout root fails this cast.
        ScrollView layout = (ScrollView) mbaseView;
        LinearLayout ll = (LinearLayout) layout.getChildAt(0);
        LinearLayout row = null;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        for (int i = 0; i < icons.length; i++) {
            // A new row starts on each even index: with six items, indices 0, 2 and 4 open rows
            // and 1, 3 and 5 fill their second slots. The grey row background shows through the
            // 2px top padding and the left item's 2px right margin as divider lines between the
            // white items.
            if (i % 2 == 0) {
                row = new LinearLayout(activity);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setBackgroundColor(0xffe5e5e5);
                row.setPadding(0, 2, 0, 0);
            }
            // A width of MATCH_PARENT with weight 1 on both items splits the row evenly. The
            // height is 80dp converted with the display density, for example 160px at density 2.0.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, dm),
                    1f);
            if (i % 2 == 0) {
                lp.rightMargin = 2;
            }
            View v = LayoutInflater.from(activity).inflate(
                    R.layout.home_item_type_right, null);
            v.setBackgroundColor(Color.WHITE);
            // The index used as id here is what onClick switches on.
            v.setId(i);
            setData(v, icons[i], titles[i], msgs[i]);
            row.addView(v, lp);
            // A row is added to the list only once it holds two children, so an odd item count
            // would leave the last row unattached; six items give three full rows.
            if (row.getChildCount() == 2) {
                ll.addView(row);

            }
        }
    }

    /**
     * Builds the label as HTML with the title large and dark. A line break and the smaller grey
     * msg are added only when msg is non-empty. Every view passed here routes its clicks to
     * onClick.
     */
    private void setData(final View view, final int imageId, String title,
                         String msg) {
        ImageView imageView = (ImageView) view
                .findViewById(R.id.home_item_icon_iv);
        TextView title_titv = (TextView) view
                .findViewById(R.id.home_item_name_tv);
        String t = "<big><font color=\"#333333\" size=\"16\" face=\"Helvetica\" >"
                + title + "</font></big>";
        String m = "";
        if (!TextUtils.isEmpty(msg)) {
            m = "<br/><font color=\"#999999\"  size=\"1\" face=\"Helvetica\">"
                    + msg + "</font>";
        }
        title_titv.setText(Html.fromHtml(t + m));
        imageView.setImageResource(imageId);
        view.setOnClickListener(this);
    }

    /**
     * Grid items carry ids 0 to 5 from setListItm, while the fixed entries keep their layout
     * resource ids. Unmatched ids, including home_alert_tv, fall through to wantLogin.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case 0:// 就医指南
                ActivityUtile.startActivityString(WebActivity.class,
                        "http://weixin.hospital.example/app/#/news/jyzn",
                        "就医指南");
                break;
            case 1:// 价格公开
                ActivityUtile.startActivityString(WebActivity.class,
                        "http://weixin.hospital.example/app/#/price",
                        "价格公开");
                break;
            case 2:// 报告查询
                ToastUtils.showToast("敬请期待!");
                break;
            case 3:// 排队呼号
                ToastUtils.showToast("敬请期待!");
                break;
            case 4:// 医院导航
                // 判断网络
                if (ClientInfo.getInstance().networkType == 0) {
                    ToastUtils.showToast("请打开网络");
                    return;
                }

                // 判断权限
                int isGrantedCoarse = Permission.getInstance()
                        .checkSelfPermission(activity,
                                Manifest.permission.ACCESS_COARSE_LOCATION);
                // If coarse location is not granted, this requests both coarse and fine location
                // and returns. LocationActivity opens only on a later tap, once the check passes.
                if (isGrantedCoarse != PackageManager.PERMISSION_GRANTED) {
                    Permission.getInstance().requestPermissions(activity,
                            isGrantedCoarse,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION);
                    return;
                }
                ActivityUtile.startActivityCommon(LocationActivity.class);
                break;
            case 5:// 医患友好度
                ActivityUtile.startActivityString(WebActivity.class,
                        "http://weixin.hospital.example/app/#/news/yhyhd",
                        "医患友好度");
                break;
            case R.id.home_registration_tv:
                ToastUtils.showToast("敬请期待!");
                break;
            case R.id.home_host_tv:
                ActivityUtile.startActivityCommon(HospitalHostActivity.class);
                break;
            case R.id.home_health_tv:
                ActivityUtile.startActivityString(WebActivity.class,
                        "http://weixin.hospital.example/app/#/news/jkbk", "健康百科");
                break;
            default:
                wantLogin(id);
                break;
        }
    }

    /**
     * With no login user, any id shows the login error toast and opens LoginActivity. When logged
     * in, only home_alert_tv has an action; any other id is ignored.
     */
    private void wantLogin(int id) {
        if (mainApplication.getLoginUser() == null) {
            ToastUtils.showToast(R.string.toast_login_error);
            ActivityUtile.startActivityCommon(LoginActivity.class);
        } else {
            switch (id) {
                case R.id.home_alert_tv:
                    ActivityUtile.startActivityCommon(ScheduleActivity.class);
                    break;
                default:
                    break;
            }

        }
    }

}
