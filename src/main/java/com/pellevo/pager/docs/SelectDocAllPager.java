/*
 * Shows a fixed list of doctors and opens the doctor home screen for a tapped row. The index
 * passed to the constructor only selects a mode: a value above -1 sets adapter type 2 and passes
 * "3" to startActivityCommon, otherwise type 0 and "" are used. The loading overlay is never
 * enabled for this page.
 */
package com.pellevo.pager.docs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.pellevo.activity.base.BaseActivity;
import com.pellevo.activity.doctor.DocHomeActivity;
import com.pellevo.adapter.SelectDocAdapter;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.bean.DocHomeBean;
import com.pellevo.pager.base.BasePager;
import com.pellevo.utile.ActivityUtile;

import java.util.List;

public class SelectDocAllPager extends BasePager implements AdapterView.OnItemClickListener{

	private List<YyghYyysVoV2> doctors;
	
	/**
	 * -1 marks the two-argument constructor; only its comparison with -1 is ever used.
	 */
	private int index = -1;
	
	public SelectDocAllPager(BaseActivity activity,List<YyghYyysVoV2> doctors) {
		super(activity);
		this.doctors = doctors;
	}
	
	public SelectDocAllPager(BaseActivity activity,List<YyghYyysVoV2> doctors,int index) {
		super(activity);
		this.doctors = doctors;
		this.index = index;
	}

	@Override
	public View onCreateView() {
		View view = LayoutInflater.from(activity).inflate(R.layout.pager_select_doc, null);
		// The shared layout's weekday bar is not used in this list.
		view.findViewById(R.id.weeks).setVisibility(View.GONE);
		ListView listlv = (ListView)view.findViewById(R.id.list_lv);
		SelectDocAdapter adapter = new SelectDocAdapter();
		adapter.setType(index>-1?2:0);
		listlv.setAdapter(adapter);
		adapter.setData(doctors);
		listlv.setOnItemClickListener(this);
		return view;
	}
	
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position maps straight into doctors, the same list given to the adapter.
		YyghYyysVoV2 doc = doctors.get(position);
		DocHomeBean bean = new DocHomeBean();
		bean.yyid = doc.getYyid();
		// A null doctor id becomes an empty string; the other fields are copied as they are.
		bean.ysid = doc.getYsid()==null?"":String.valueOf(doc.getYsid());
		bean.ysjs = doc.getYsjs();
		bean.goodat = doc.getGoodat();
		bean.ksmc = doc.getKsmc();
		bean.ksid = doc.getKsid();
		bean.yszc = doc.getYszc();
		bean.dFaceUrl = doc.getYstp();
		bean.dName = doc.getYsxm();
		bean.dHos = doc.getYymc();
		
		Bundle bundle = new Bundle();
		// Both the summary bean and the full doctor object travel in the bundle, under "bean" and
		// "doc".
		bundle.putSerializable("bean", bean);
    	bundle.putSerializable("doc", doc);
    	if(index>-1)
    		ActivityUtile.startActivityCommon(DocHomeActivity.class,bundle,"3");
    	else
    		ActivityUtile.startActivityCommon(DocHomeActivity.class,bundle,"");
		
	}
}
