/*
 * Sorts doctors into seven day tabs by their schedule entries and shows one tab's list at a time.
 * The constructor turns the loading overlay on. The first getView then runs onCreateView,
 * initWorkTvs, initWeeks and initData in turn to label the tabs, fill the buckets, select tab
 * index and hide the overlay. Tapping a tab swaps the adapter's data, and tapping a row opens the
 * doctor home screen. workTvs, workWeeks and docs share the same 0 to 6 tab index.
 */
package com.pellevo.pager.docs;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.pellevo.activity.base.BaseActivity;
import com.pellevo.activity.doctor.DocHomeActivity;
import com.pellevo.adapter.SelectDocAdapter;
import com.pellevo.appNet.parameters.in.Pbxx;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.bean.DocHomeBean;
import com.pellevo.pager.base.BasePager;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.data.CalendarUtile;
import com.pellevo.utile.data.DateUtile;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelectDocTimePager extends BasePager implements AdapterView.OnItemClickListener, View.OnClickListener{

	private List<TextView> workTvs = new ArrayList<TextView>();
	/**
	 * Weekday number of each tab from CalendarUtile.getDayOfWeekNumber, matched against
	 * Pbxx.getXqxh.
	 */
	private int[] workWeeks = new int[7];
	/**
	 * One bucket of doctors per tab, in the same order as workTvs.
	 */
	private ArrayList<ArrayList<YyghYyysVoV2>> docs = new ArrayList<ArrayList<YyghYyysVoV2>>();
	
	private int selectTvColorTrue = 0xff6D8CD4;
	private int selectTvColorFalse = 0xff333333;
	
	private SelectDocAdapter adapter;
	
	private List<YyghYyysVoV2> doctors;
	/**
	 * Selected tab; it starts at 0, so the first tab is shown initially.
	 */
	private int index;
	
	public SelectDocTimePager(BaseActivity activity,List<YyghYyysVoV2> doctors) {
		super(activity);
		this.doctors = doctors;
		// Set here so the overlay is built by the first getView; initData turns it off when the
		// lists are ready.
		setShowLoading(true);
	}

	@Override
	public View onCreateView() {
		View view = LayoutInflater.from(activity).inflate(R.layout.pager_select_doc, null);
		ListView listlv = (ListView)view.findViewById(R.id.list_lv);
		adapter = new SelectDocAdapter();
		listlv.setAdapter(adapter);
		listlv.setOnItemClickListener(this);
		initWorkTvs(view);
		return view;
	}
	
	private void initWorkTvs(View view) {
		TextView oneTv = (TextView)view.findViewById(R.id.one_tv);
		TextView twoTv = (TextView)view.findViewById(R.id.two_tv);
		TextView threeTv = (TextView)view.findViewById(R.id.three_tv);
		TextView fourTv = (TextView)view.findViewById(R.id.four_tv);
		TextView fiveTv = (TextView)view.findViewById(R.id.five_tv);
		TextView sixTv = (TextView)view.findViewById(R.id.six_tv);
		TextView sevenTv = (TextView)view.findViewById(R.id.seven_tv);
		workTvs.add(oneTv);
		workTvs.add(twoTv);
		workTvs.add(threeTv);
		workTvs.add(fourTv);
		workTvs.add(fiveTv);
		workTvs.add(sixTv);
		workTvs.add(sevenTv);
		initWeeks();
	}
	
	private void initWeeks() {
		for (int i=0;i<7;i++) {
			// Tab i shows the date from getTomorrowTime(i + 1), labelled as a small month-day line
			// above "周" and the day name.
			Date date = CalendarUtile.getTomorrowTime(i+1);
			String week = CalendarUtile.getDayOfWeek(date);
			workWeeks[i] = CalendarUtile.getDayOfWeekNumber(date);
			String time = DateUtile.getDateFormat(date, DateUtile.DATA_FORMAT_MD);
			String t = "<small> <font>"+time+"</font></small> ";
			String tag = t+"<br/>周"+week;
			TextView tv = workTvs.get(i);
			tv.setText(Html.fromHtml(tag));
			// The view id is replaced by the tab position 0 to 6, which onClick reads back as the
			// index into docs.
			tv.setId(i);
			tv.setTextColor(selectTvColorFalse);
			tv.setOnClickListener(this);
		}
		// Must run after workWeeks is filled and after the adapter is created in onCreateView.
		initData();
	}
	
	private void initData() {
		docs.add(new ArrayList<YyghYyysVoV2>());
		docs.add(new ArrayList<YyghYyysVoV2>());
		docs.add(new ArrayList<YyghYyysVoV2>());
		docs.add(new ArrayList<YyghYyysVoV2>());
		docs.add(new ArrayList<YyghYyysVoV2>());
		docs.add(new ArrayList<YyghYyysVoV2>());
		docs.add(new ArrayList<YyghYyysVoV2>());
		for (int i=0;i<doctors.size();i++) {
			YyghYyysVoV2 doc = doctors.get(i);
			List<Pbxx> works = doc.getPbxxList();
			// Collects the weekday numbers already matched for this doctor, so each doctor enters
			// a given weekday's bucket at most once; with weeks "3", a second entry for weekday 3
			// is skipped.
			String weeks = "";
			for (int j=0;j<works.size();j++) {
				Pbxx work = works.get(j);
				int week = work.getXqxh();
				for (int n=0;n<workWeeks.length;n++) {
					if (week == workWeeks[n] && !weeks.contains(String.valueOf(week))) {
						// The same doctor object goes into every bucket it matches, so after the
						// loop pbxx holds its last matched entry.
						doc.pbxx = work;
						docs.get(n).add(doc);
						weeks+=week;
						// Stops at the first tab whose weekday matches.
						break;
					}
				}
			}
		}
		// Highlights the selected tab and shows its bucket, then hides the loading overlay.
		workTvs.get(index).setTextColor(selectTvColorTrue);
		adapter.setData(docs.get(index));
		setShowLoading(false);
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes into the bucket currently shown, not into doctors.
		YyghYyysVoV2 doc = docs.get(index).get(position);
		DocHomeBean bean = new DocHomeBean();
		bean.yyid = doc.getYyid();
		bean.ysid = doc.getYsid()== null?"":String.valueOf(doc.getYsid());
		bean.ysjs = doc.getYsjs();
		bean.goodat = doc.getGoodat();
		bean.ksmc = doc.getKsmc();
		bean.ksid = doc.getKsid();
		bean.yszc = doc.getYszc();
		bean.dFaceUrl = doc.getYstp();
		bean.dName = doc.getYsxm();
		bean.dHos = doc.getYymc();
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
    	bundle.putSerializable("doc", doc);
		ActivityUtile.startActivityCommon(DocHomeActivity.class,bundle,"");
	}

	@Override
	public void onClick(View v) {
		int tag = v.getId();
		// Tapping the selected tab again does nothing; otherwise the colours and the list data
		// switch over.
		if (index != tag) {
			workTvs.get(index).setTextColor(selectTvColorFalse);
			workTvs.get(tag).setTextColor(selectTvColorTrue);
			index = tag;
			adapter.setData(docs.get(index));
		}
	}

}
