/*
 * Lists hospital news, filtered by forumId when it is above 0, in a pull-to-refresh, load-more
 * list. onCreateView builds the adapter, wires the list, gives the manager the hospital id and
 * forum, then starts the first load. Paging is kept inside the manager, which this pager only
 * moves with resetPage, nextPage and nextPageBack; setReload and onRefresh both just call
 * resetPage. Replies return through onBack, which fills or extends the adapter and ends the
 * refresh state, and tapping a row opens the news detail screen.
 */
package com.pellevo.pager;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.utile.ToastUtils;
import com.pellevo.activity.InformationDetailActivity;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.adapter.InformationAdapter;
import com.pellevo.appNet.manage.InforTypeListDataManager;
import com.pellevo.appNet.parameters.in.HosNewsVo;
import com.pellevo.appNet.parameters.in.Paginator;
import com.pellevo.appNet.source.information.InforTypeListData;
import com.pellevo.pager.base.BasePager;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.LoadMoreList;

public class MessagePager extends BasePager implements LoadMoreList.OnRenovationBack,AdapterView.OnItemClickListener {

	private LoadMoreList listLv;
	private InformationAdapter adapter;
	private InforTypeListDataManager manager;
	private int forumId;

	/**
	 * Creates manager and sets forumId, which onCreateView depends on.
	 */
	public MessagePager(BaseActivity activity, int forumId) {
		super(activity);
		this.setShowLoading(true);
		this.manager=new InforTypeListDataManager(this);
		this.forumId=forumId;
	}

	/**
	 * Without a forum: forumId 0 asks for the news of every forum.
	 */
	public MessagePager(BaseActivity activity) {
		this(activity, 0);
	}

	@Override
	public View onCreateView() {
		View view = LayoutInflater.from(activity).inflate(R.layout.list_view, null);
		listLv = ((LoadMoreList) view.findViewById(R.id.list_il).findViewById(R.id.list_lv));
		adapter = new InformationAdapter(forumId);
		listLv.setAdapter(adapter);
		listLv.setStart(this,(SwipeRefreshLayout)view.findViewById(R.id.swipe_refresh_layout),true);
		listLv.setOnItemClickListener(this);
		initData();
		setReload();
		return view;
	}
	
	/**
	 * The hospital id comes from the application; negative forumId values are treated like 0 and
	 * send an empty forum string.
	 */
	private void initData(){
		String hostId=mainApplication.getHos().getYyid();
		if(forumId>0){
			this.manager.setData(hostId,forumId+"");
		}else{
			this.manager.setData(hostId, "");
		}
		
	}

	@Override
	public void OnRenovationStart() {
		// Scrolling to the end advances the manager a page. A failure (WHAT_POST_FAILED) calls
		// nextPageBack, so the retry asks for the same page.
		manager.nextPage();
	}

	@Override
	public void setReload() {
		manager.resetPage();
	}

	@Override
	public void onRefresh() {
		manager.resetPage();
	}
	@Override
	public void onBack(int what, int result, int total, Object obj) {
		switch (what) {
		case InforTypeListDataManager.WHAT_POST_SUCCES:
			InforTypeListData data = (InforTypeListData)obj;
			Paginator paginator=data.paginator;
			// Later pages append so earlier news stays; a first page replaces everything, which is
			// what a refresh relies on.
			if(!paginator.isFirstPage()){
				adapter.appendData(data.list);
			}else{
				adapter.setData(data.list);
			}
			if(data.list.size()==0){
				listLv.setisLoadMore(false);
			}else{
				listLv.setisLoadMore(true);
			}
			// The paginator's flag is the load-more state that remains after this reply.
			listLv.setisLoadMore(paginator.isHasNextPage());
			setShowLoading(false);
			break;
		case InforTypeListDataManager.WHAT_POST_FAILED:
			// A null obj means no reply body, so the generic network message is shown.
			if(obj==null){
				ToastUtils.showToast(R.string.toast_network_error);
			}else{
				ToastUtils.showToast(((InforTypeListData)obj).msg);
			}
			manager.nextPageBack();
			failuer();
			break;
		default:
			break;
		}
		// Runs after every what code, including unknown ones, so the refresh indicator is always
		// completed.
		listLv.OnRenovationComplete();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped news item is passed whole as a serializable extra under the key "bean".
		HosNewsVo bean=adapter.messages.get(position);
		Bundle bundle=new Bundle();
		bundle.putSerializable("bean", bean);
		
		ActivityUtile.startActivityCommon(InformationDetailActivity.class, bundle, null);
	};
}
