/*
 * Shows a full-width, content-height popup holding a grid of Depart entries and reports the one
 * the user taps. Callers fill the grid through either setData overload, which passes a whole list
 * or a single entry to the adapter. A tap looks up the entry at that position in the adapter's
 * list, hands it to the listener, then closes the popup.
 */
package com.pellevo.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import cn.mellezo.ddyshz.tlzyy.R;

import com.pellevo.adapter.OfficeDialogAdapter;
import com.pellevo.appNet.parameters.in.Depart;

import java.util.List;

public class OfficePopup extends PopupWindow implements AdapterView.OnItemClickListener {
	private OnChooseOfficeListener listener;
	private View mPopView;
	private GridView offGridView;
	private OfficeDialogAdapter adapter;

	public void setData(List<Depart> list) {
		adapter.setList(list);
	}
	
	public void setData(Depart bean) {
		adapter.appentToList(bean);
	}
	
	public interface OnChooseOfficeListener {
		void onChooseOffice(Depart bean);
	}

	@SuppressWarnings("deprecation")
	public OfficePopup(Context context, OnChooseOfficeListener listener, boolean isShowMd) {
		super(context);
		this.listener = listener;
		mPopView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.dialog_get_office, null);
		setContentView(mPopView);
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		offGridView = (GridView) mPopView.findViewById(R.id.office_gridview);
		adapter = new OfficeDialogAdapter(context);
		offGridView.setAdapter(adapter);
		offGridView.setOnItemClickListener(this);
		setFocusable(true);
		setOutsideTouchable(true);
		setAnimationStyle(R.style.PopupAnimation);
		// On older platform versions a PopupWindow needs a background drawable before outside
		// touches and Back can dismiss it; alpha 0 keeps this one invisible.
		setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The grid position indexes adapter.mList directly, so the grid must show that list in the
		// same order.
		Depart bean = adapter.mList.get(position);
		listener.onChooseOffice(bean);
		dismiss();
	}
}
