/*
 * Offers three ways to start looking for a doctor: a search screen, or the office list opened in
 * two modes. onClick maps each tapped view to an ActivityUtile launch. Both office entries pass
 * the same "2" argument and differ only in the last one: "0" for the doctor entry and "1" for the
 * time entry.
 */
package com.pellevo.activity.registration;

import android.os.Bundle;

import cn.mellezo.ddyshz.tlzyy.R;

import com.pellevo.action.NormalActionBar;
import com.pellevo.activity.doctor.SearchDocActivity;
import com.pellevo.activity.office.SelectOfficesActivity;
import com.pellevo.utile.ActivityUtile;

public class SelectSearchTypeActivity extends NormalActionBar{

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setCommonBarColor();
		setContentView(R.layout.activity_select_search_type);
		
		settBarLeftBack();
		setBarTitle(R.string.select_search_type_title);
		
		
		findViewById(R.id.select_type_doc_tv).setOnClickListener(this);
		findViewById(R.id.select_type_time_tv).setOnClickListener(this);
		findViewById(R.id.select_type_search_tv).setOnClickListener(this);
	}
	
	@Override
	protected void onClick(int id){
		switch (id) {
		case R.id.select_type_search_tv:
			ActivityUtile.startActivityCommon(SearchDocActivity.class);
			break;
		case R.id.select_type_doc_tv:
			ActivityUtile.startActivityCommon(SelectOfficesActivity.class,null,"2","0");
			break;
		case R.id.select_type_time_tv:
			ActivityUtile.startActivityCommon(SelectOfficesActivity.class,null,"2","1");
			break;
		}
	}
}
