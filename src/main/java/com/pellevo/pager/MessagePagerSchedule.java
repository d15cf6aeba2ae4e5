/*
 * Shows the user's schedule entries in a load-more list with an empty-state panel and two buttons
 * that open the add-schedule screen. onCreateView wires the views, sets the user id and a limit of
 * 100 on the manager, requests the first page and clears the new-schedule notification. onBack
 * fills or extends the adapter and updates the empty panel, while failures step the page back.
 * lodingData merges entries other screens left on the application object, appending added ones and
 * replacing an edited one, and clears each after use so it is applied once.
 */
package com.pellevo.pager;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.net.AbstractDataManager;
import com.common.utile.ToastUtils;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.activity.history.ScheduleAddActivity;
import com.pellevo.adapter.MessageScheduleAdapter;
import com.pellevo.appNet.manage.ScheduleListDataManager;
import com.pellevo.appNet.parameters.in.BasePushResult;
import com.pellevo.appNet.parameters.in.DocSchedule;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.Paginator;
import com.pellevo.appNet.source.schedule.ScheduleListData;
import com.pellevo.pager.base.BasePager;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.NotificationManage;
import com.pellevo.view.LoadMoreList;

import java.util.List;

public class MessagePagerSchedule extends BasePager implements View.OnClickListener,LoadMoreList.OnRenovationBack,AdapterView.OnItemClickListener {
	
	private LoadMoreList message;
	private MessageScheduleAdapter adapter;
	/**
	 * Initialised when the pager is constructed, so the login user must already be set then;
	 * onCreateView uses its id.
	 */
	private LoingUserBean user=mainApplication.getLoginUser();
	private ScheduleListDataManager scheduleListDataManager;
	private LinearLayout emptyView;

	public MessagePagerSchedule(BaseActivity activity) {
		super(activity);
		setShowLoading(true);
	}

	@Override
	public View onCreateView() {
		View mBaseView = LayoutInflater.from(activity).inflate(R.layout.message_pager_schedule, null);
		message=(LoadMoreList) mBaseView.findViewById(R.id.list_lv);
		emptyView=(LinearLayout)mBaseView.findViewById(R.id.null_lin);
		adapter=new MessageScheduleAdapter(activity);
		message.setOnItemClickListener(this);
		mBaseView.findViewById(R.id.add_btn).setOnClickListener(this);
		mBaseView.findViewById(R.id.btn_add).setOnClickListener(this);
		message.setStart(this,(SwipeRefreshLayout)mBaseView.findViewById(R.id.swipe_refresh_layout),false);
		scheduleListDataManager=new ScheduleListDataManager(this);
		scheduleListDataManager.setData(user.getYhid());
		scheduleListDataManager.setLimit("100");
		message.setAdapter(adapter);
		setReload();
		NotificationManage.cancleNofication(activity, "", BasePushResult.newScheduleId);
		return mBaseView;
	}

	@Override
	public void setReload() {
		scheduleListDataManager.doRequest();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.add_btn:
		case R.id.btn_add:
			ActivityUtile.startActivityCommon(ScheduleAddActivity.class);
			break;
		default:
			break;
		}
	}
	/**
	 * Requests nothing, so the list only changes through the first request, load-more and
	 * lodingData.
	 */
	@Override
	public void onRefresh() {
		
	}

	@Override
	public void OnRenovationStart() {
		// Advances the manager's page; WHAT_FAILED and WHAT_NETERR call nextPageBack to undo this
		// step, so a retry asks for the same page.
		scheduleListDataManager.nextPage();
	}

	/**
	 * Tapping an entry does nothing.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}
	
	@Override
	public void onBack(int what, int result, int total, Object obj) {
		switch (what) {
		case AbstractDataManager.WHAT_SUCCESS:
			ScheduleListData data=(ScheduleListData)obj;
			List<DocSchedule> list=data.list;
			Paginator paginator=data.paginator;
			if(paginator.isFirstPage()){
				adapter.setList(list);
			}else{
				adapter.appendToList(list);
			}
			message.setisLoadMore(paginator.isHasNextPage());
			setShowLoading(false);
			// Called after the adapter update so the panel matches the new row count.
			empty();
			break;
		case AbstractDataManager.WHAT_FAILED:
			ToastUtils.showToast(((ScheduleListData)obj).msg);
			scheduleListDataManager.nextPageBack();
			failuer();
			break;
		case AbstractDataManager.WHAT_NETERR:
			ToastUtils.showToast(R.string.toast_network_error);
			scheduleListDataManager.nextPageBack();
			failuer();
			break;
		default:
			break;
		}
		message.OnRenovationComplete();
	}

	/**
	 * Applies pending changes that other screens parked on mainApplication.
	 */
	@Override
	public void lodingData() {
		List<DocSchedule> docScheduleLit = mainApplication.docScheduleLit;
		
		// Before onCreateView the adapter is null and pending data is left in place for a later
		// call.
		if (adapter!=null) {
			//添加数据
			if (docScheduleLit!=null) {
				// New entries go into mList and that list is handed back through addList;
				// docScheduleLit is then nulled so a second call does not add them again.
				adapter.mList.addAll(docScheduleLit);
				adapter.addList(adapter.mList);
				mainApplication.docScheduleLit=null;
				empty();
			}
			
			//修改数据
			if (mainApplication.docSchedule!=null) {
				// changeBean receives the edited entry; nulling the field afterwards means the
				// edit is applied once.
				adapter.changeBean(mainApplication.docSchedule);
				mainApplication.docSchedule=null;
				empty();
			}
		}
		
	}
	/**
	 * Shows the empty panel only when the adapter holds no entries and hides it otherwise.
	 */
	private void empty(){
		if (adapter.mList.size()==0) {
			emptyView.setVisibility(View.VISIBLE);
		}else{
			emptyView.setVisibility(View.GONE);
		}
	}

}
