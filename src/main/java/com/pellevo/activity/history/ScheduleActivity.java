/*
 * Lists the logged-in user's schedules, first from the local ScheduleCalendarDao cache and then
 * from the server in pages of up to 100. Each server page arrives in onBack, where the first page
 * replaces the adapter's list and clears the cache, later pages are appended, and every page is
 * written back to the cache. onResume merges edited, deleted or added schedules left on
 * mainApplication, then clears those fields so each change is applied once.
 */
package com.pellevo.activity.history;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.net.AbstractDataManager;
import com.common.utile.DLog;
import com.common.utile.ToastUtils;
import com.pellevo.action.NormalActionBar;
import com.pellevo.adapter.ScheduleAdapter;
import com.pellevo.appNet.manage.ScheduleListDataManager;
import com.pellevo.appNet.parameters.in.DocSchedule;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.Paginator;
import com.pellevo.appNet.source.schedule.ScheduleListData;
import com.pellevo.db.ScheduleCalendarDao;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.LoadMoreList;

import java.util.List;

/**
 * 日程列表
 *
 */
public class ScheduleActivity extends NormalActionBar implements LoadMoreList.OnRenovationBack,
		AdapterView.OnItemClickListener {

	private LoadMoreList dataLv;// listView
	private ScheduleAdapter adapter;

	private LoingUserBean user;
	private ScheduleListDataManager scheduleListDataManager;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCommonBarColor();
		setContentView(R.layout.activity_schedule, true);
		settBarLeftBack();
		setBarTv(false, R.drawable.home_add_iv, R.string.schedule_add_new);
		setBarTitle(R.string.schedule_my);
		initData();
		findView();
	}

	private void initData() {
		user = mainApplication.getLoginUser();
	}

	private void findView() {

		dataLv = (LoadMoreList) findViewById(R.id.list_lv);
		adapter = new ScheduleAdapter(this);
		dataLv.setAdapter(adapter);
		dataLv.setStart(this, (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout), false);
		dataLv.setOnItemClickListener(this);// 条目点击
		findViewById(R.id.add_btn).setOnClickListener(this);

		scheduleListDataManager = new ScheduleListDataManager(this);
		// 数据库获取本地数据
		List<DocSchedule> list = ScheduleCalendarDao.getSchedule("1");
		// Cached rows are shown at once, so the list has content while the request runs; the first
		// server page later replaces them.
		if (list.size() > 0) {
			adapter.setDataLocality(list);
		}
		setReload();
	}
	
	@Override
	protected void setReload() {
		requestData();
	}

	@Override
	public void doRequest() {
		setReload();
	}
	
	private void requestData() {
		// Needs a logged-in user: user comes from getLoginUser in onCreate and is dereferenced
		// here.
		scheduleListDataManager.setData(user.getYhid());
		scheduleListDataManager.setLimit("100");
		scheduleListDataManager.doRequest();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each field is set back to null after use, so a later onResume does not apply the same
		// change twice.
		if(mainApplication.docSchedule != null){
			changeSchedule(mainApplication.docSchedule);
			mainApplication.docSchedule = null;
		}
		if(mainApplication.docScheduleLit != null){
			addSchedule(mainApplication.docScheduleLit);
			mainApplication.docScheduleLit = null;
		}
	}

	/**
	 * 更新
	 */
	private void changeSchedule(DocSchedule docSchedule) {
		// Stays -1 when no entry has the same scheduleId; an edited schedule is then added at the
		// end. When one is found, an edited schedule takes back its old position, and a deleted one
		// is only removed.
		int indexList = -1;
		for(int i = 0;i < adapter.list.size();i ++){
			DocSchedule bean = adapter.list.get(i);
			// Each listed entry needs a non-null scheduleId, since equals is called on it.
			if(bean.getScheduleId().equals(docSchedule.getScheduleId())){
				indexList = i;
				break;
			}
		}
		if(indexList >= 0){
			adapter.list.remove(indexList);
		}
		if(!docSchedule.isDelete){
			// Example with [A, B, C]: an edited B goes back to index 1, a deleted B leaves [A, C],
			// and an edited D not in the list is appended at index 3; a deleted D changes nothing.
			adapter.list.add(indexList >= 0 ? indexList : adapter.list.size(), docSchedule);
		}
		adapter.notifyDataSetChanged();
		emptyView();
	}
	
	/**
	 * 添加
	 */
	private void addSchedule(List<DocSchedule> docScheduleList) {
		adapter.addData(docScheduleList);
		emptyView();
	}
	
	/**
	 * Called after each list change so the empty placeholder follows the adapter's size.
	 */
	private void emptyView() {
		if (adapter.list.size() > 0) {
			findViewById(R.id.empty_ll).setVisibility(View.GONE);
		} else {
			findViewById(R.id.empty_ll).setVisibility(View.VISIBLE);
		}
	}

	@Override
    public void onClick(int id) {
		switch (id) {
		case R.id.bar_right_tv:
		case R.id.add_btn:
			ActivityUtile.startActivityCommon(ScheduleAddActivity.class);
			break;
		default:
			break;
		}
	}

	/**
	 * Does nothing; loading starts from setReload and OnRenovationStart.
	 */
	@Override
    public void onRefresh() {
	}
	
	@Override
    public void OnRenovationStart() {
		// Asks for the next page; on failure onBack calls nextPageBack on the manager.
		scheduleListDataManager.nextPage();
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case AbstractDataManager.WHAT_SUCCESS:
			ScheduleListData data = (ScheduleListData) obj;
			List<DocSchedule> list = data.list;
			Paginator paginator = data.paginator;
			// The cache is cleared only on the first page, and every page is saved after it, so
			// the cache holds the pages loaded since the last first page.
			if(paginator.isFirstPage()){
				adapter.setData(list);
				//第一页清空本地数据
				ScheduleCalendarDao.delteSchedule();
			}else{
				adapter.addData(list);
			}
			emptyView();
			// Load-more stays on only while the paginator reports another page.
			dataLv.setisLoadMore(paginator.isHasNextPage());
			
			//添加本次数据到本地
			ScheduleCalendarDao.addDocSchedule(list);
			
			loadingSucceed();
			break;
		case AbstractDataManager.WHAT_FAILED:
			ToastUtils.showToast(((ScheduleListData) obj).msg);
			scheduleListDataManager.nextPageBack();
			loadingFailed();
			break;
		case AbstractDataManager.WHAT_NETERR:
			ToastUtils.showToast(R.string.toast_network_error);
			scheduleListDataManager.nextPageBack();
			loadingFailed();
			break;
		default:
			break;
		}
		// Runs for every result, success or failure, so the list always leaves its loading state.
		dataLv.OnRenovationComplete();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
		// A click only logs the schedule's id and content; no screen opens.
		DocSchedule bean = adapter.list.get(position);
		String id = bean.getScheduleId();
		String msg = bean.getSchContent();
		DLog.e("日程", "id:" + id + " msg:" + msg);
	}
}
