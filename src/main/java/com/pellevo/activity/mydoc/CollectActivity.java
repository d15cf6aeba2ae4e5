/*
 * Shows the user's collections as two swipeable tabs, each backed by a CollectPager, with a text
 * tab indicator bound to the same ViewPager. The shared mainApplication.isCollectChange flag is
 * cleared when the screen is created and checked on every resume, so after a change only the
 * visible tab is reloaded.
 */
package com.pellevo.activity.mydoc;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import cn.mellezo.ddyshz.tlzyy.R;

import com.pellevo.action.NormalActionBar;
import com.pellevo.adapter.ViewPagerStringAdapter;
import com.pellevo.pager.CollectPager;
import com.pellevo.pager.base.BasePager;
import com.viewpagerindicator.TextTabPageIndicator;

import java.util.ArrayList;

/**
 * @ClassName: CollectActivity
 * @Description:我的收藏页面
 */

public class CollectActivity extends NormalActionBar {

    private TextTabPageIndicator indicator;
    private ViewPager viewPager;
    /**
     * Tab labels are matched by position to the pagers built in getTab: index 0 pairs with the
     * pager created with 2, and index 1 with the pager created with 5.
     */
    private String[] titles = new String[]{ "医生", "资讯"};

    private ViewPagerStringAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonBarColor();

        setContentView(R.layout.collect_activity);

        settBarLeftBack();
        this.setBarTitle(R.string.collect_my);

        viewPager = (ViewPager) findViewById(R.id.pager_view);
        indicator = (TextTabPageIndicator) findViewById(R.id.pager_indicator);

        adapter = new ViewPagerStringAdapter(this.getTab(), titles);

        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);

        // The flag is cleared at creation so that onResume reloads a tab only for changes made
        // after this screen opened.
        mainApplication.isCollectChange = false;
    }

    private ArrayList<BasePager> getTab() {

        ArrayList<BasePager> listPager = new ArrayList<BasePager>();
        listPager.add(new CollectPager(this, 2));
        listPager.add(new CollectPager(this, 5));

        return listPager;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mainApplication.isCollectChange){
			/*收藏有变化时重新加载当前页*/
            mainApplication.isCollectChange = false;
            int index = viewPager.getCurrentItem();
            // Only the visible pager reloads, and the other tab is left as it was.
            adapter.listPager.get(index).lodingData();
        }
    }
}
