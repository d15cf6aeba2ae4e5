/*
 * Hosts the app's three main tabs in a ViewPager driven by a TabPageIndicator, starts push,
 * location and update checks on creation, and handles a double-press exit. The pager list and icon
 * list are built in the same order, so position i of each belongs to the same tab. indexTab
 * remembers the selected tab so its data is reloaded on every page change and again on resume.
 */
package com.pellevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.NormalActionBar;
import com.pellevo.adapter.ViewPagerImageAdapter;
import com.pellevo.pager.base.BasePager;
import com.pellevo.pager.mian.MainPagerHomeBody;
import com.pellevo.pager.mian.MainPagerMe;
import com.pellevo.pager.mian.MainPagerMessage;
import com.pellevo.utile.BmobUtile;
import com.pellevo.map.location.LocationManager;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class MainActivity extends NormalActionBar {
	// 界面总pager
	private ViewPager pager;
	private TabPageIndicator indicator;
	private ViewPagerImageAdapter adapter;
	/**
	 * Indexed by page position; only index 1 is read for a title because pages 0 and 2 hide the
	 * bar.
	 */
	private int[] titles = {R.string.main_title_doc, R.string.main_title_message, R.string.main_title_community};
	// 上一次在哪个Tab
	private int indexTab;

	// 退出时间
	private long exitTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setMainBarColor();
		setContentView(R.layout.activity_main);
		barViewGone();
		statusGone();
		mainApplication.startPush();
		mainApplication.isMain = true;

		pager = (ViewPager) findViewById(R.id.pager);
		indicator = (TabPageIndicator) findViewById(R.id.indicator);

		adapter = new ViewPagerImageAdapter(getView(), getIcon());
		pager.setAdapter(adapter);
		indicator.setViewPager(pager);

		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int index) {
				// Tabs 0 and 2 hide both the status area and the action bar; tab 1 shows them and
				// takes its title from titles.
				if (index == 0 || index == 2) {
					statusGone();
					barViewGone();
				} else {
					statusVisible(0);
					barViewShow();
					setBarTitle(titles[index]);
				}
				indexTab = index;
				adapter.listPager.get(index).lodingData();
			}

			@Override
			public void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		LocationManager.getInstance().initLocation(this, null);

		// 软件更新
		BmobUtile.apkUpdate(this, 1);

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	private ArrayList<BasePager> getView() {
		ArrayList<BasePager> listPager = new ArrayList<BasePager>();
		listPager.add(new MainPagerHomeBody(this));
		listPager.add(new MainPagerMessage(this));
		listPager.add(new MainPagerMe(this));
		return listPager;
	}

	private ArrayList<Integer> getIcon() {
		ArrayList<Integer> listIcon = new ArrayList<Integer>();
		listIcon.add(R.drawable.main_select_home);
		listIcon.add(R.drawable.main_select_message);
		listIcon.add(R.drawable.main_select_setting);
		return listIcon;
	}

	@Override
	public void onBackPressed() {
		// exitTime starts at 0, so the first press always shows the toast. Example: pressing at t
		// and again at t+1500 ms finishes; a second press at t+2500 ms shows the toast again and
		// restarts the window.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			ToastUtils.showToast("再按一次退出程序");
			exitTime = System.currentTimeMillis();
		} else {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adapter != null) {
			// Reloads the tab last selected, which is 0 until a page is chosen.
			adapter.listPager.get(indexTab).lodingData();
		}
	}

	/**
	 * 回到首页
	 */
	public void exit() {
		pager.setCurrentItem(0, true);
	}
}
