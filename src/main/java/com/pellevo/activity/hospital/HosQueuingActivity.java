/*
 * Builds a two-tab queue screen whose tab bar and ViewPager are kept in step both ways. A tab tap
 * arrives in OnTabCut and scrolls the pager, and a swipe arrives in onPageSelected and highlights
 * the matching tab.
 */
package com.pellevo.activity.hospital;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import cn.mellezo.ddyshz.tlzyy.R;

import com.pellevo.action.NormalActionBar;
import com.pellevo.adapter.ViewPagesAdapter;
import com.pellevo.pager.base.BasePager;
import com.pellevo.pager.queuing.ClinicQueuingPager;
import com.pellevo.view.tabview.TabLinearLayout;

import java.util.ArrayList;

public class HosQueuingActivity extends NormalActionBar implements TabLinearLayout.OnTabCutListener {

	private ViewPager pager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCommonBarColor();
		setContentView(R.layout.activity_queuing);
		// The tab listener is registered here, before findView creates the pager, which is why
		// OnTabCut checks pager for null.
		setBarTab("门诊叫号","手术叫号", this);
		settBarLeftBack();
		findView();
	}
	
	private void findView() {
		pager = (ViewPager) findViewById(R.id.pager);
		ViewPagesAdapter pageAdapter = new ViewPagesAdapter();
		pager.setAdapter(pageAdapter);
		// Page order must match the tab order given to setBarTab, because positions pass unchanged
		// between the two.
		pageAdapter.setData(getPagerView());
		pager.addOnPageChangeListener(new  ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { 
			}

			@Override
			public void onPageSelected(int position) {
				tabSelected(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) { 
			}
		});
	}
	
	private ArrayList<BasePager> getPagerView(){
		ArrayList<BasePager> arrayList = new ArrayList<BasePager>();
		arrayList.add(new ClinicQueuingPager(this));
		// Both tabs get a ClinicQueuingPager, so the second tab shows a separate instance of the
		// same pager class.
		arrayList.add(new ClinicQueuingPager(this));
		return arrayList;
		
	}

	@Override
	public void OnTabCut(int position) {
		if(pager!=null) {
			pager.setCurrentItem(position, true);
		}
	}

}
