/*
 * ListView that asks for the next page when scrolled to its end, and that can wire a
 * SwipeRefreshLayout for pull-to-refresh. setStart stores the OnRenovationBack callback and the
 * refresh layout. The scroll listener adds a loading footer and calls OnRenovationStart once per
 * load, and OnRenovationComplete removes that footer and stops the refresh spinner. When a
 * FloatingActionButton is set, each scroll also compares the position with the previous one and
 * calls its hide method with the scroll direction.
 */
package com.pellevo.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.utile.DLog;

/**
 * 功能描述:
 * 向上拉加载监听listview<br/>
 * 其它说明:使用setStart设置接口,swipeLayoutView<br/>
 * 最后一个boolean表示是否可以刷新<br/>
 */
public class LoadMoreList extends ListView implements SwipeRefreshLayout.OnRefreshListener {


    private OnRenovationBack onRenovationBack;
    private SwipeRefreshLayout swipeLayout;
    /**
     * Must be set true through setisLoadMore before reaching the end can trigger any load.
     */
    private boolean isLoadMore = false;
    private View loading;
    // 是否已记录过上一次滚动位置
    private boolean mUpdated;
    // 改变方向滚动
    private static final int DIRECTION_CHANGE_THRESHOLD = 1;

    private FloatingActionButton mFloatingActionButton;
    private int lastVisiblePosition;
    /**
     * True while the loading footer is attached; it blocks further load requests until
     * OnRenovationComplete clears it.
     */
    private boolean hasFootView;
    private int mPrevPosition;
    private int mPrevTop;

    public LoadMoreList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public LoadMoreList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadMoreList(Context context) {
        super(context);
        init();
    }

    private void init() {
        loading = LayoutInflater.from(getContext()).inflate(R.layout.footer_loading_small, null);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount includes the footer, and lastVisiblePosition comes from the latest
                // onScroll; e.g. with 20 rows the end is reached at position 19.
                if (lastVisiblePosition >= getCount() - 1) {
                    if (isLoadMore && !hasFootView) {
                        addFootView();
                        if (onRenovationBack != null) {
                            onRenovationBack.OnRenovationStart();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                lastVisiblePosition = getLastVisiblePosition();
                if (mFloatingActionButton != null) {
                    suspendScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    private void addFootView() {
        hasFootView = true;
        addFooterView(loading);
    }

    public void setisLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    /**
     * 设置监听刷新接口
     *
     * @param onRenovationBack
     * @param swipeLayoutView
     */
    public void setStart(OnRenovationBack onRenovationBack, SwipeRefreshLayout swipeLayoutView, boolean isRefreshLayout) {
        this.onRenovationBack = onRenovationBack;
        swipeLayout = swipeLayoutView;
        if (swipeLayout != null) {
            if (isRefreshLayout) {
                swipeLayout.setOnRefreshListener(LoadMoreList.this);
                swipeLayout.setColorSchemeColors(0xff0099cc);
                swipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
            } else {
                swipeLayout.setEnabled(false);
            }
        }
    }

    /**
     * Adding a throwaway header before super.setAdapter makes ListView wrap the adapter in a
     * header-and-footer adapter, so the loading footer can still be added after the adapter is
     * set; the header is removed right away.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        TextView tv = new TextView(getContext());
        addHeaderView(tv);
        super.setAdapter(adapter);
        removeHeaderView(tv);
    }

    public void OnRenovationComplete() {
        loadComplete();
    }

    /**
     * 加载完成
     */
    private void loadComplete() {
        if (hasFootView) {
            removeFooterView(loading);
            hasFootView = false;
        }
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * This is only registered as the refresh listener when setStart is called with isRefreshLayout
     * true, and that same call supplies the callback used here.
     */
    @Override
    public void onRefresh() {
        onRenovationBack.onRefresh();
    }

    public void setSuspendView(FloatingActionButton view) {
        mFloatingActionButton = view;
    }

    private void suspendScroll(AbsListView view, int firstVisibleItem,
                               int visibleItemCount, int totalItemCount) {
        // An empty list has no child 0, so its top counts as 0.
        final int currentFirstVisibleItemTop = (view.getChildAt(0) == null) ? 0 : view.getChildAt(0).getTop();
        // 是否向上滑动
        final boolean isScrollUp;
        // 是否改变滑动方向
        final boolean isDirectionChange;
        // Within the same first item, a top that drops from -10 to -25 means scrolling up and, at
        // 15 pixels, exceeds the 1-pixel threshold; a new first item always counts as a direction
        // change, upward when its position grew, e.g. from 3 to 5.
        if (mPrevPosition == firstVisibleItem) {
            // 在同一个view
            // 当前top小于之前记录的top代表向上滑动
            isScrollUp = currentFirstVisibleItemTop < mPrevTop;
            // 阀值判断是否改变方向
            isDirectionChange = Math.abs(mPrevTop - currentFirstVisibleItemTop) > DIRECTION_CHANGE_THRESHOLD;
        } else {
            // 不同view
            isScrollUp = firstVisibleItem > mPrevPosition;
            isDirectionChange = true;
        }
        // mUpdated is false only on the first call, so that call just records the position without
        // moving the button.
        if (isDirectionChange && mUpdated) {
            mFloatingActionButton.hide(isScrollUp);
        }
        mPrevPosition = firstVisibleItem;
        mPrevTop = currentFirstVisibleItemTop;
        mUpdated = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        DLog.e("LoadMoreList", "oldw:" + oldw + " oldh:" + oldh);
    }

    public interface OnRenovationBack {
        // 上拉 加载下一页
        void OnRenovationStart();
        //下拉刷新
        void onRefresh();
    }

}
