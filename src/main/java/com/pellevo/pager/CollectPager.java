/*
 * Shows one category of the logged-in user's saved favorites in a pull-to-refresh, load-more list
 * and lets the user remove entries. The category number collectType picks the request filter, the
 * adapter and what a tap opens: 5 uses an InformationAdapter of news items, other values a
 * CollectAdapter of UserFavorite rows, with 2 opening a doctor page and 4 a department's doctor
 * list. Replies from both the list manager and the delete manager arrive in onBack, which hides
 * the waiting dialog, ends the refresh spinner and then dispatches on the what code. Removal runs
 * in order: OnClick remembers the row and asks for confirmation, onConfirm sends the delete, and
 * on success renovationList drops that row locally without reloading.
 */
package com.pellevo.pager;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.net.AbstractDataManager;
import com.common.utile.ToastUtils;
import com.pellevo.activity.InformationDetailActivity;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.activity.doctor.DocHomeActivity;
import com.pellevo.activity.doctor.SelectDocAcivity;
import com.pellevo.adapter.AdapterInterface;
import com.pellevo.adapter.CollectAdapter;
import com.pellevo.adapter.InformationAdapter;
import com.pellevo.appNet.manage.CollectDeleteDataManager;
import com.pellevo.appNet.manage.CollectListDataManager;
import com.pellevo.appNet.parameters.in.Depart;
import com.pellevo.appNet.parameters.in.DocDepHosEssay;
import com.pellevo.appNet.parameters.in.HosNewsVo;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.Paginator;
import com.pellevo.appNet.parameters.in.UserFavorite;
import com.pellevo.appNet.parameters.in.UserFavoriteNews;
import com.pellevo.appNet.source.account.CollectDeleteData;
import com.pellevo.appNet.source.account.CollectListData;
import com.pellevo.bean.DocHomeBean;
import com.pellevo.dialog.DialogInterface;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.dialog.NormalDialog;
import com.pellevo.pager.base.BasePager;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.LoadMoreList;

import java.util.ArrayList;
import java.util.List;

public class CollectPager extends BasePager implements AdapterInterface,DialogInterface,
		AdapterView.OnItemClickListener,LoadMoreList.OnRenovationBack{

	private LoadMoreList dataLv;
	private CollectAdapter adapter;
	private InformationAdapter newsAdapter;
	private CollectListDataManager collectListDataManager;
	private CollectDeleteDataManager collectDeleteManager;
	private NormalDialog normalDialog;
	/**
	 * Id of the favorite being deleted, kept as a string so renovationList can match it against
	 * each row's id once the delete succeeds.
	 */
	private String id;
	/**
	 * listIndex is the adapter position of the row whose cancel action was tapped; collectType is
	 * fixed at construction and decides list source and click behaviour.
	 */
	private int listIndex,collectType;
	private LoingUserBean user;
	/**
	 * Waiting dialog, created lazily in onConfirm and dismissed at the top of every onBack.
	 */
	private Dialog loading;
	
	/**
	 * Loading state stays on until setData or setNewsData shows a reply.
	 */
	public CollectPager(BaseActivity activity,int collectType) {
		super(activity);
		this.collectType=collectType;
		setShowLoading(true);
	}

	@Override
	public View onCreateView() {
		View view=LayoutInflater.from(activity).inflate(R.layout.list_view_renovation, null);
		findView(view);
		return view;
	}
	
	/**
	 * Wires the list to this pager for refresh and load-more callbacks, gives the list manager the
	 * user id and category, and fires the first request; the login user read here is reused later
	 * by onConfirm.
	 */
	private void findView(View view){
		dataLv = (LoadMoreList) view.findViewById(R.id.list_lv);
		dataLv.setStart(this,(SwipeRefreshLayout)view.findViewById(R.id.swipe_refresh_layout),true);
		dataLv.setOnItemClickListener(this);
		collectListDataManager=new CollectListDataManager(this);
		user=mainApplication.getLoginUser();
		collectListDataManager.setData(user.getYhid(), String.valueOf(collectType));
		setReload();
	}

	/**
	 * Requests whatever page index the manager currently holds, so after onRefresh it asks for
	 * index 0 and after a reply with more pages it asks for the next one.
	 */
	@Override
	public void setReload() {
		collectListDataManager.doRequest();
	}

	/**
	 * The adapter is created on the first reply only, so later pages reuse it. A first page
	 * replaces the rows and any other page appends them. When more pages exist the next index is
	 * the paginator offset plus one, e.g. offset 2 gives 3; otherwise the index is left alone and
	 * load-more is switched off.
	 */
	private void setData(CollectListData data){
		if (adapter==null) {
			adapter=new CollectAdapter(this, collectType);
            dataLv.setAdapter(adapter);
        }
		List<UserFavorite> list=data.list;
		Paginator pager=data.paginator;
		if (pager.isFirstPage()) {
			adapter.setList(list);
		}else{
			adapter.appendToList(list);
		}
		if(pager.isHasNextPage())
		{
			int pagerIndex=pager.getOffset()+1;
			collectListDataManager.setPagerIndex(pagerIndex);
		}
		dataLv.setisLoadMore(pager.isHasNextPage());
		setShowLoading(false);
	}
	
	/**
	 * Same paging rules as setData, but each UserFavoriteNews is unwrapped to its HosNewsVo, in
	 * list order, so the news adapter can show it.
	 */
	private void setNewsData(CollectListData data){
		if (newsAdapter==null) {
			newsAdapter=new InformationAdapter(1);
			dataLv.setAdapter(newsAdapter);
		}
		List<UserFavoriteNews> newslist=data.newslist;
		ArrayList<HosNewsVo> news=new ArrayList<HosNewsVo>();
		for(int i=0;i<newslist.size();i++){
			HosNewsVo bean=newslist.get(i).getObj();
			news.add(bean);
		}
		Paginator paginator=data.paginator;
		if (!paginator.isFirstPage()) {
			newsAdapter.appendData(news);
		}else{
			newsAdapter.setData(news);
		}
		if(paginator.isHasNextPage())
		{
			int pagerIndex=paginator.getOffset()+1;
			collectListDataManager.setPagerIndex(pagerIndex);
		}
		dataLv.setisLoadMore(paginator.isHasNextPage());
		setShowLoading(false);
	}
	
	/**
	 * Dismissing the dialog and completing the refresh run before the switch, so every outcome
	 * stops both indicators.
	 */
	@Override
	public void onBack(int what, int result, int total, Object obj) {
		if(loading!=null){
			loading.dismiss();
		}
		dataLv.OnRenovationComplete();
		switch (what) {
		case CollectDeleteDataManager.WHAT_COLLECT_DELETE_SUCCESS:
			// The list is not refetched; only the row whose id matches the stored id is removed
			// locally.
			renovationList();
			break;
		case CollectDeleteDataManager.WHAT_COLLECT__DELETE_FAILED:
			// A null obj means no server message came back, so the generic network error is shown.
			if(obj!=null){
				ToastUtils.showToast(((CollectDeleteData)obj).msg);
			}else{
				ToastUtils.showToast(R.string.toast_network_error);
			}
			break;
		case AbstractDataManager.WHAT_SUCCESS:
			CollectListData data=(CollectListData)obj;
			// Type 5 replies carry newslist instead of list, so they take the news path.
			if (collectType==5) {
				setNewsData(data);
			}else{
				setData(data);
			}
			break;
		case AbstractDataManager.WHAT_FAILED:
			ToastUtils.showToast(((CollectListData)obj).msg);
			failuer();
			break;
		case AbstractDataManager.WHAT_NETERR:
			ToastUtils.showToast(R.string.toast_network_error);
			failuer();
			break;
		default:
			break;
		}
	}

	/**
	 * Adapter callback for a row's cancel action; the index is stored because the confirm callback
	 * carries no position, and the dialog is built once and reused.
	 */
	@Override
	public void OnClick(int index) {
		this.listIndex=index;
		if(normalDialog==null){
			normalDialog=DialogUtils.normalDialog(activity, R.string.collect_cancel, this);
		}
		normalDialog.show();
	}

	/**
	 * Reads the row at listIndex from the favorites adapter's mList. The favorite id is saved
	 * before the request so renovationList can find the row when the delete-success code arrives.
	 */
	@Override
	public void onConfirm(Object obj) {
		UserFavorite bean=adapter.mList.get(listIndex);
		if(loading==null){
			loading=DialogUtils.createWaitingDialog(activity);
		}
		if(collectDeleteManager==null){
			collectDeleteManager=new CollectDeleteDataManager(this);
		}
		loading.show();
		id=bean.getId()+"";
		collectDeleteManager.setData(bean.getId()+"",user.getYhid()+"");
		collectDeleteManager.doRequest();
	}
	
	/**
	 * Removes the first row whose id string equals id and refreshes the list, returning at once so
	 * at most one row goes; an empty list or no match changes nothing.
	 */
	private void renovationList(){
		if(adapter.mList.size()>0){
			for(int i=0;i<adapter.mList.size();i++){
				UserFavorite bean=adapter.mList.get(i);
				if(id.equals(bean.getId()+"")){
					adapter.mList.remove(i);
					adapter.notifyDataSetChanged();
					return;
				}
			}
		}else{
			return;
		}
	}

	@Override
	public void onCancel(Object obj) {
		
	}

	/**
	 * For types 2 and 4 a position equal to mList.size() is one past the last row and is ignored.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(collectType==2){
			if(position!=adapter.mList.size()){
				UserFavorite bean=adapter.mList.get(position);
				DocDepHosEssay doc=bean.getObj();
				if (doc!=null) {
					// The doctor page gets its fields partly from the nested DocDepHosEssay and
					// partly from the favorite itself: hospital id, doctor name and hospital name.
					DocHomeBean docHomeBean=new DocHomeBean();
					docHomeBean.ysid=doc.getYsid()+"";
					docHomeBean.ysjs=doc.getYsjs();
					docHomeBean.goodat=doc.getGoodat();
					docHomeBean.yszc=doc.getYszc();
					docHomeBean.dFaceUrl=doc.getYstp();
					docHomeBean.ksmc=doc.getKsmc();
					docHomeBean.ksid=doc.getKsid();
					docHomeBean.yyid=bean.getOrgId();
					docHomeBean.dName=bean.getYsxm();
					docHomeBean.dHos=bean.getYymc();
					Bundle bundle=new Bundle();
					bundle.putSerializable("bean",docHomeBean);
					ActivityUtile.startActivityCommon(DocHomeActivity.class, bundle, "");
				}
			}
		}else if(collectType==4){
			if(position==adapter.mList.size()){
				return;
			}
			UserFavorite bean=adapter.mList.get(position);
			// deptFavId carries the favorite's own id, while ksid carries its department id.
			Depart office=new Depart();
			office.setKsmc(bean.getKsmc());
			office.setKsid(String.valueOf(bean.getDeptId()));
			office.setDeptFavId(String.valueOf(bean.getId()));
			Bundle bundle=new Bundle();
			bundle.putSerializable("bean",office);
			ActivityUtile.startActivityCommon(SelectDocAcivity.class, bundle, "");
		}
		// Checked separately from the chain above; a null item from getItem leaves the tap without
		// effect.
		if(collectType==5){
			Object obj=newsAdapter.getItem(position);
			if (obj!=null) {
				HosNewsVo news=(HosNewsVo)obj;
				Bundle bundle=new Bundle();
				bundle.putSerializable("bean",news);
				ActivityUtile.startActivityCommon(InformationDetailActivity.class, bundle, "");
			}
		}
	}

	/**
	 * Load-more asks for the index the last reply stored, which is the next page.
	 */
	@Override
	public void OnRenovationStart() {
		setReload();
	}

	@Override
	public void onRefresh() {
		// Resets the page index to 0 before reloading, so the request starts from the beginning
		// again.
		collectListDataManager.setPagerIndex(0);
		setReload();
	}

	/**
	 * Handled exactly like a pull-to-refresh.
	 */
	@Override
	public void lodingData() {
		onRefresh();
	}

}
