/*
 * Runs the home page's top ad carousel and leaves initBody as a hook for subclasses to build the
 * rest. onCreateView builds the carousel from ads cached under "home_ad", calls initBody, then
 * requests fresh ads; onBack shows the returned list and caches it again. ImageHandler advances
 * the pager every TIME ms and reschedules itself. Ticks are cancelled on touch down, on detach
 * from the window and at the start of each setImageData, and resumed on touch up, on re-attach
 * with more than one page, and after a rebuild with more than one page. The dot row follows the
 * current page through onPageSelected.
 */
package com.pellevo.pager.mian;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.utile.DataSave;
import com.common.utile.ToastUtils;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.adapter.ViewPagesAdapter;
import com.pellevo.appNet.manage.HomeAdDataManager;
import com.pellevo.appNet.parameters.in.AppAdSetting;
import com.pellevo.appNet.source.home.HomeAdData;
import com.pellevo.pager.ImagePager;
import com.pellevo.pager.base.BasePager;

import java.util.ArrayList;
import java.util.List;

public class MainPagerHomeNew extends BasePager implements View.OnTouchListener, ViewPager.OnPageChangeListener {
    private View hendvpRl;
    private LinearLayout circleLl;
    private ViewPager pager;
    private ViewPagesAdapter adapter;
    private HomeAdDataManager adDataManager;
    /**
     * The only message code the carousel uses; every schedule and every cancel goes through it.
     */
    private final int HANDLER_START = 1;
    // 定时器定时时间
    private final int TIME = 3000;
    /**
     * Built along with the pager object, so the no-argument Handler binds to the Looper of the
     * thread that constructs this pager.
     */
    private ImageHandler imageHandler = new ImageHandler();
    private ArrayList<ImageView> images;

    public MainPagerHomeNew(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View onCreateView() {
        // 自定义实现view
        View mBaseView = LayoutInflater.from(activity).inflate(
                R.layout.main_page_home_new, null);
        // 轮播图
        initImage(mBaseView);
        // The carousel is built before initBody, and adDataManager is created afterwards; it must
        // exist before setReload, which calls it.
        initBody(mBaseView);
        adDataManager = new HomeAdDataManager(this);
        setReload();
        return mBaseView;
    }


    @Override
    public void setReload() {
        // Requests ads for the current hospital's id; the reply arrives in onBack.
        adDataManager.doRequest(mainApplication.getHos().getYyid());
    }

    protected void initBody(View mBaseView) {

    }

    /******************
     * 轮播图
     *******************/
    private void initImage(View mBaseView) {
        // Starts from the cached list, which may be empty; getHomeAd also turns off the loading
        // view when the cache has entries.
        List<AppAdSetting> list = getHomeAd();
        hendvpRl = mBaseView.findViewById(R.id.hend_vp_rl);
        circleLl = (LinearLayout) mBaseView
                .findViewById(R.id.home_circle_ll);
        pager = (ViewPager) mBaseView.findViewById(R.id.hend_vp);

        adapter = new ViewPagesAdapter();
        pager.setAdapter(adapter);
        // 轮播只在页面显示时运行:离开窗口时停止,回到窗口时重新计时
        pager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                imageHandler.removeMessages(HANDLER_START);
                // Rescheduled only when there is more than one page, so a single page never
                // auto-scrolls.
                if (adapter.getCount() > 1) {
                    imageHandler.sendEmptyMessageDelayed(HANDLER_START, TIME);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                imageHandler.removeMessages(HANDLER_START);
            }
        });
        setImageData(list);
    }

    /**
     * Cancels any pending tick before rebuilding. A null or empty list is replaced with one blank
     * AppAdSetting, so by the visibility check the list has at least one entry and the header is
     * shown with one placeholder page.
     */
    private void setImageData(List<AppAdSetting> list) {
        imageHandler.removeMessages(HANDLER_START);
        if (list == null) {
            list = new ArrayList<AppAdSetting>();
        }
        if (list.size() == 0) {
            AppAdSetting ad = new AppAdSetting();
            list.add(ad);
        }
        if (list == null || list.size() == 0) {
            hendvpRl.setVisibility(View.GONE);
        } else {
            hendvpRl.setVisibility(View.VISIBLE);
            ArrayList<BasePager> basePagers = getImageView(list);

            adapter.setData(basePagers);
            // Dots, the timer and the touch and page listeners are set up only for two or more
            // pages.
            if (basePagers.size() != 1) {
                initCircle(basePagers.size(), circleLl);
                imageHandler.sendEmptyMessageDelayed(HANDLER_START, TIME);
                pager.setOnTouchListener(this);
                pager.addOnPageChangeListener(this);
            }
        }
    }

    /**
     * Makes one ImagePager per ad from its getClickVal value, in list order; a null list gives a
     * single page built with "".
     */
    private ArrayList<BasePager> getImageView(List<AppAdSetting> list) {
        ArrayList<BasePager> views = new ArrayList<BasePager>();
        if (list == null) {
            ImagePager basePager = new ImagePager(activity, "");
            views.add(basePager);

        } else {
            for (int i = 0; i < list.size(); i++) {
                String url = list.get(i).getClickVal();
                ImagePager basePager = new ImagePager(activity,
                        url);
                views.add(basePager);
            }
        }

        return views;
    }

    // 创建圆点
    private void initCircle(int picLength, LinearLayout circleLl) {
        circleLl.removeAllViews();
        images = new ArrayList<ImageView>();
        int i = 0;
        for (; i < picLength; i++) {
            ImageView dotIv = new ImageView(activity);
            dotIv.setId(i);
            dotIv.setScaleType(ImageView.ScaleType.FIT_XY);
            dotIv.setLayoutParams(new LinearLayout.LayoutParams(
                    24, 24));
            dotIv.setPadding(5, 5, 5, 5);
            if (i == 0) {
                dotIv.setImageResource(R.drawable.circle_select_true);
            } else {
                dotIv.setImageResource(R.drawable.circle_select_false);
            }
            images.add(dotIv);
            circleLl.addView(dotIv);
        }
    }

    /**
     * ViewPager触摸事件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // 按住
            case MotionEvent.ACTION_DOWN:
                imageHandler.removeMessages(HANDLER_START);
                break;
            // 松开
            case MotionEvent.ACTION_UP:
                imageHandler.sendEmptyMessageDelayed(HANDLER_START, TIME);
                break;
        }
        return false;
    }

    /**
     * ViewPager 页面滑动监听
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * ViewPager 页面改变
     */
    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < images.size(); i++) {
            if (i == position) {
                images.get(i).setImageResource(R.drawable.circle_select_true);
            } else {
                images.get(i).setImageResource(R.drawable.circle_select_false);
            }
        }
    }

    // 图片
    class ImageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // 最后一页的下标和当前页
            int i = adapter.basePagers.size() - 1;
            int j = pager.getCurrentItem();
            if (++j > i) {
                j = 0;
                pager.setCurrentItem(j, false);
            } else {
                pager.setCurrentItem(j, true);
            }
            // Reschedules itself, so the loop runs until removeMessages is called (at the latest
            // when the pager leaves its window).
            sendEmptyMessageDelayed(HANDLER_START, TIME);
        }

    }

    /**
     * Home 广告
     */
    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {
        // WHAT_AD_SUCCES shows the new ads and caches them. WHAT_AD_FAILED toasts the server
        // message when one came back.
        switch (what) {
            // The list is shown before it is cached, so the next onCreateView starts from this
            // list.
            case HomeAdDataManager.WHAT_AD_SUCCES:
                List<AppAdSetting> list = ((HomeAdData) obj).list;
                setImageData(list);
                setHomeAd(list);
                break;
            case HomeAdDataManager.WHAT_AD_FAILED:
                if (obj != null) {
                    ToastUtils.showToast(((HomeAdData) obj).msg);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the list under "home_ad", the same key getHomeAd reads.
     */
    public void setHomeAd(List<AppAdSetting> list) {
        DataSave.saveObjToData(list, "home_ad");
    }
    /**
     * 获取广告数据
     * */
    public List<AppAdSetting> getHomeAd() {
        // Unchecked cast; the stored object is expected to be the list written by setHomeAd.
        List<AppAdSetting> list = (List<AppAdSetting>) DataSave
                .getObjectFromData("home_ad");
        if (list == null) {
            list = new ArrayList<AppAdSetting>();
        }
        // When cached ads exist, the loading view is hidden at once instead of waiting for the
        // network reply.
        if (list.size() > 0) {
            setShowLoading(false);
        }
        return list;
    }
}
