/*
 * Shows a bottom OfficePopup filled with a department list or a single department, and passes the
 * user's choice to the getOffice hook for subclasses. initSeteleView must run first, since it
 * creates the popup and sets the anchor view.
 */
package com.pellevo.activity.base;

import android.view.Gravity;
import android.view.View;

import com.pellevo.action.NormalActionBar;
import com.pellevo.appNet.parameters.in.Depart;
import com.pellevo.view.OfficePopup;

import java.util.List;

public class GetOfficeActivity extends NormalActionBar implements OfficePopup.OnChooseOfficeListener {

	public OfficePopup officePopup;

	protected View view;

	public void initSeteleView(View view) {
		this.view = view;
		officePopup = new OfficePopup(this, this, false);
	}
	public void setData(List<Depart> list) {
		officePopup.setData(list);
	}
	public void setDataBean(Depart bean) {
		officePopup.setData(bean);
	}
	public void show() {
		officePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onChooseOffice(Depart bean) {
		getOffice(bean);
	}
	
	protected void getOffice(Depart searchbean) {
		
	}

}
