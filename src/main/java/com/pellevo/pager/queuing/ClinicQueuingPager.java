/*
 * Clinic queue page whose view is a plain ListView backed by a new ClinicQueuingAdapter, created
 * in the page's activity each time onCreateView runs.
 */
package com.pellevo.pager.queuing;

import android.view.View;
import android.widget.ListView;

import com.pellevo.activity.base.BaseActivity;
import com.pellevo.adapter.ClinicQueuingAdapter;
import com.pellevo.pager.base.BasePager;

/**
 * 门诊排队
 */
public class ClinicQueuingPager extends BasePager {

	public ClinicQueuingPager(BaseActivity activity) {
		super(activity);
	}

	@Override
	public View onCreateView() {
		ListView listLv = new ListView(activity);
		listLv.setAdapter(new ClinicQueuingAdapter());
		return listLv;
	}
}
