/*
 * Pager adapter for news sections. The pages come from the given pagers, and each tab title comes
 * from the HosNewsForum at the same index.
 */
package com.pellevo.adapter;

import com.pellevo.activity.base.BaseActivity;
import com.pellevo.appNet.parameters.in.HosNewsForum;
import com.pellevo.pager.base.BasePager;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯栏目的适配器：标题为栏目名
 */
public class ViewPagerInformationAdapter extends ViewPagesAdapter {
	private List<HosNewsForum> forums;

	public ViewPagerInformationAdapter(ArrayList<BasePager> pagers, List<HosNewsForum> forums, BaseActivity activity) {
		basePagers = pagers;
		this.forums = forums;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// forums must line up with the pagers by index and be at least as long.
		return forums.get(position).getForumName();
	}
}
