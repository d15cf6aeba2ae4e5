/*
 * Lists the login user's orders and lets each row be cancelled or rated through the OrderAdapter
 * callback OnClick. For a cancel, OnClick stores the row in listIndex and opens a confirm dialog.
 * onConfirm then sends that row's id through OrderDeleteDataManager and keeps it in id. On
 * success, renovationList marks the row with status 3 locally, without a reload. Rating opens
 * EvaluateDocActivity; on return, onResume reads mainApplication.ddxx, marks the matching row as
 * rated and clears ddxx so it is applied once. Both the bar's back button and the system back open
 * MainActivity.
 */
package com.pellevo.activity.registration;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.net.AbstractDataManager;
import com.common.utile.ToastUtils;
import com.pellevo.action.NormalActionBar;
import com.pellevo.activity.MainActivity;
import com.pellevo.activity.mydoc.EvaluateDocActivity;
import com.pellevo.adapter.AdapterInterfaceWithType;
import com.pellevo.adapter.OrderAdapter;
import com.pellevo.appNet.manage.OrderDeleteDataManager;
import com.pellevo.appNet.manage.OrderListDataManager;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.YyghDdxx;
import com.pellevo.appNet.source.order.OrderDeleteData;
import com.pellevo.appNet.source.order.OrderListData;
import com.pellevo.dialog.DialogInterface;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.dialog.NormalDialog;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.LoadMoreList;

import java.util.List;

public class MyOrderActivity extends NormalActionBar implements LoadMoreList.OnRenovationBack,AdapterInterfaceWithType,DialogInterface{
	private LoadMoreList listLv;
	
	private OrderAdapter adapter;
	/**
	 * Read once in onCreate. Every request uses its getYhid, so the screen needs a login user.
	 */
	private LoingUserBean user;

	private OrderListDataManager orderListDataManager;
	/**
	 * Created on the first onConfirm and null until then, hence the check in onBack.
	 */
	private Dialog loadDialog;
	private OrderDeleteDataManager orderDeleteManager;
	/**
	 * Id of the order being cancelled, kept as text and matched in renovationList() after the
	 * delete succeeds.
	 */
	private String id;
	private NormalDialog normalDialog;
	/**
	 * Row last tapped in the adapter; onConfirm reads it, so it always refers to the most recent
	 * OnClick.
	 */
	private int listIndex;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCommonBarColor();
		setContentView(R.layout.activity_order, true);
		settBarLeftBack();
		setBarTitle(R.string.order_my);
		user=mainApplication.getLoginUser();
		findView();
	}

	@Override
	protected void back() {
		onBackPressed();
	}
	
	@Override
	public void onBackPressed() {
		ActivityUtile.startAcctivity(MainActivity.class);
	}
	
	private void findView(){
		listLv=(LoadMoreList) findViewById(R.id.list_lv);
		
		adapter=new OrderAdapter(this, this);
		listLv.setAdapter(adapter);
		listLv.setStart(this, (SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout), true);
		// Load-more stays off; WHAT_SUCCESS replaces the list rather than appending.
		listLv.setisLoadMore(false);

		orderListDataManager=new OrderListDataManager(this);
		
		// The first load resets paging, the same as a pull-to-refresh.
		doRequest();
	}
	
	@Override
	public void doRequest() {
		orderListDataManager.setData(user.getYhid());
		orderListDataManager.resetPage();
	}
	
	private void requestData(){
		orderListDataManager.setData(user.getYhid());
		orderListDataManager.doRequest();
	}
	
	@Override
	public void onRefresh() {
		orderListDataManager.setData(user.getYhid());
		orderListDataManager.resetPage();
	}
	@Override
	public void OnRenovationStart() {
		orderListDataManager.nextPage();
	}
	
	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		// Dismissed first for every reply code, list and delete alike.
		if (loadDialog != null)
			loadDialog.dismiss();
		switch (what) {
		case AbstractDataManager.WHAT_NETERR:
			ToastUtils.showToast(R.string.toast_network_error);
			orderListDataManager.nextPageBack();
			loadingFailed();//没有数据显示
			break;
		case OrderDeleteDataManager.WHAT_ORDER_DELETE_SUCCESS:
			renovationList();//列表刷新
			break;
		case OrderDeleteDataManager.WHAT_ORDER__DELETE_FAILED:
			if (obj != null) {
				OrderDeleteData deltebackdata = (OrderDeleteData) obj;
				ToastUtils.showToast(deltebackdata.msg);
			} else {
				ToastUtils.showToast(R.string.toast_network_error);// 网络连接异常
			}
			break;
		case AbstractDataManager.WHAT_SUCCESS:// 成功
			OrderListData data=(OrderListData) obj;
			List<YyghDdxx> list=data.list;
			// The returned page replaces the whole adapter list.
			adapter.setList(list);
			
			loadingSucceed();//成功返回
			break;
			
		case AbstractDataManager.WHAT_FAILED:
			OrderListData failedData=(OrderListData) obj;
			ToastUtils.showToast(failedData.msg);
			orderListDataManager.nextPageBack();
			loadingFailed();
			break;
		default:
			break;
		}
		listLv.OnRenovationComplete();
	}
	/** 定义取消订单 */
	@Override
	public void onConfirm(Object obj) {
		// obj is unused, and the order comes from listIndex. The dialog and the delete manager are
		// created on first use and reused after that.
		YyghDdxx bean = adapter.mList.get(listIndex);
		if (loadDialog == null)
			loadDialog = DialogUtils.createWaitingDialog(this);
		if (orderDeleteManager == null)
			orderDeleteManager = new OrderDeleteDataManager(this);
		loadDialog.show();
		// Example: a getDdid of 42 gives "42", which is stored in id and sent as the delete
		// parameter.
		id = "" + bean.getDdid();
		orderDeleteManager.setData("" + bean.getDdid());
		orderDeleteManager.doRequest();
	}
	
	@Override
	public void onCancel(Object obj) {
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (mainApplication.ddxx!=null) {
			renovationList(mainApplication.ddxx);
			// Cleared right after use so that a later resume does not mark the row again.
			mainApplication.ddxx = null;
		}
	}
	
	private void renovationList(YyghDdxx ddxx) {
		if (adapter.mList.size() > 0) {
			for (int i = 0; i < adapter.mList.size(); i++) {
				YyghDdxx bean = adapter.mList.get(i);
				// Ids are compared as text, so two values match when their string forms are equal;
				// only the first match is marked.
				if (("" + ddxx.getDdid()).equals("" + bean.getDdid())) {
					adapter.mList.get(i).setPjzt((short)1);// 已经评价过
					break;
				}
			}
		}
		// Called even when no row matched or the list is empty.
		adapter.notifyDataSetChanged();
	}

	private void renovationList(){
		// 刷新订单列表
		if (adapter.mList.size() > 0) {
			for (int i = 0; i < adapter.mList.size(); i++) {
				YyghDdxx bean = adapter.mList.get(i);
				if (id.equals("" + bean.getDdid())) {
					// The row is set to status 3 locally instead of reloading the list.
					adapter.mList.get(i).setDdzt((short)3);//已取消
					break;
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void OnClick(int position, int flag) {
		listIndex=position;
		// Flag 0 asks for confirmation before cancelling, and flag 1 opens rating with the row
		// passed as "bean"; other flags do nothing.
		if (flag == 0) {// 取消订单
			if (normalDialog == null)//不为空就重用一个
			normalDialog = DialogUtils.normalDialog(this,R.string.dlg_cancel_dd, this);
			normalDialog.show();
		} else if (flag == 1) {// 评价
			Bundle bundle = new Bundle();
			bundle.putSerializable("bean", adapter.mList.get(position));
			ActivityUtile.startActivityCommon(EvaluateDocActivity.class, bundle, "");
		}
	}
	
}
