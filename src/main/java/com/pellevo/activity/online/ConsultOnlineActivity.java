/*
 * Shows a paged, pull-to-refresh list of consultations. The "str" extra is required as the title,
 * and the "str1" extra sets the scope. getData puts hospital, own or department parameters on
 * MsgNewDataManager, and doRequest sends them. Every reply lands in onBack, which replaces or
 * appends the adapter list according to the paginator and turns load-more on or off. In mode "1" a
 * department picker from GetOfficeActivity is filled once through SearchDepartDataManager, and a
 * choice reaches getOffice, which reloads in mode "3". back_shadow is shown while the picker is
 * open and hidden on dismiss, on failure or on a choice. New items come in through onNewIntent and
 * edited ones through onActivityResult.
 */
package com.pellevo.activity.online;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.net.AbstractDataManager;
import com.common.utile.DataSave;
import com.common.utile.ToastUtils;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.activity.base.GetOfficeActivity;
import com.pellevo.adapter.ConsultAdapter;
import com.pellevo.appNet.manage.MsgNewDataManager;
import com.pellevo.appNet.manage.SearchDepartDataManager;
import com.pellevo.appNet.parameters.in.BasePushResult;
import com.pellevo.appNet.parameters.in.Depart;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.Paginator;
import com.pellevo.appNet.parameters.in.UserConsultForm;
import com.pellevo.appNet.source.consult.MsgListData;
import com.pellevo.appNet.source.hosptial.SearchDepartListData;
import com.pellevo.dialog.CustomWaitingDialog;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.NotificationManage;
import com.pellevo.view.FloatingActionButton;
import com.pellevo.view.LoadMoreList;

import java.util.List;

public class ConsultOnlineActivity extends GetOfficeActivity implements AdapterView.OnItemClickListener,LoadMoreList.OnRenovationBack,PopupWindow.OnDismissListener {

	private LoadMoreList listLv;// 列表
	
	private TextView emptyMsgTv,officesTv;
	private ConsultAdapter consultAdapter;
	private LoingUserBean user;
	private CustomWaitingDialog loading;
	/**
	 * Chosen department; it stays null until getOffice sets it, and getData dereferences it in
	 * mode "3".
	 */
	private Depart departBean=null;
	private HospitalListResult hospital;
	/**
	 * Set only in onBack and never reset, so the department list fetched first is kept for the
	 * life of the activity.
	 */
	private boolean isOffices;
	private LinearLayout back_shadow;
	private SearchDepartDataManager dataManager ;
	private MsgNewDataManager msgData;
	private String type,title;
	public static String TAG="ConsultOnlineActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCommonBarColor();
		Intent it=getIntent();
		
		if (it!=null) {
			title=it.getStringExtra("str");
			type=it.getStringExtra("str1");//1是医院,2是个人,3是科室
			
		}
		// Without a title the screen closes before any layout is set, and the return keeps the
		// rest of onCreate from touching views that were never inflated.
		if (TextUtils.isEmpty(title)) {
			finish();
			return;
		}
		setContentView(R.layout.activity_consult_line, true);
		settBarLeftBack();
		setBarTitle(title);//标题问诊列表
		
		hospital=mainApplication.getHos();
		user=mainApplication.getLoginUser();
		msgData=new MsgNewDataManager(this);
		loading=new CustomWaitingDialog(this);
		dataManager = new SearchDepartDataManager(this);
		consultAdapter=new ConsultAdapter(this,true);
		
		initSeteleView(findViewById(R.id.consult_root_layout));//初始化科室选择
		// However the picker is dismissed, onDismiss below runs and hides the shadow.
		officePopup.setOnDismissListener(this);//窗口消失时,隐藏遮罩背景
		
		// findView must run before getData because it assigns listLv and emptyMsgTv, which onBack
		// uses.
		findView();
		getData(type);
	}

	private void findView() {
		
		listLv=(LoadMoreList) findViewById(R.id.list_lv);
		
		emptyMsgTv=(TextView) findViewById(R.id.null_text);
		back_shadow=(LinearLayout) findViewById(R.id.back_shadow);//遮罩背景
		FloatingActionButton mFab=(FloatingActionButton)findViewById(R.id.fabbutton);
		
		emptyMsgTv.setText(R.string.consult_no);//没有问诊时提示语
		listLv.setAdapter(consultAdapter);
		// The activity implements OnRenovationBack, so passing this makes it the target for
		// load-more and refresh callbacks.
		listLv.setStart(this, (SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout),true);
		listLv.setOnItemClickListener(this);
		listLv.setSuspendView(mFab);//连接悬浮按钮
		mFab.setOnClickListener(this);
		
		// officesTv is assigned only in mode "1", and only there is the selector row clickable, so
		// getOffice is reached only with officesTv set. Mode "2" hides the row, and mode "3"
		// leaves it as laid out.
		if ("1".equals(type)) {
			findViewById(R.id.consult_select_offices_ll).setOnClickListener(this);
			officesTv=(TextView) findViewById(R.id.consult_ffices_tv);//科室选择
			officesTv.setVisibility(View.VISIBLE);
			officesTv.setText("所有科室");
			}
			if ("2".equals(type)) {
				findViewById(R.id.consult_select_offices_ll).setVisibility(View.GONE);
			}
	}
	/**
	 * Each branch only sets parameters, and doRequest runs for every mode, so a mode outside "1"
	 * to "3" sends whatever msgData already holds. Only mode "3" shows the loading dialog, which
	 * onBack dismisses.
	 */
	private void getData(String mode) {
		if ("1".equals(mode)) {//医院问诊列表
			msgData.setHospitalData(hospital.getYyid());
			}
		if ("2".equals(mode)) {//个人问诊列表
			// Requires a logged-in user; user comes from getLoginUser and is not null-checked here.
			msgData.setDataMe(hospital.getYyid(), String.valueOf(user.getYhid()));
			}
		if ("3".equals(mode)) {//科室问诊列表
			msgData.setOfficeData(hospital.getYyid(),departBean.getBzksid(),departBean.getKsid());
			loading.show();//弹出进度条
			}
		doRequest();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reread on every return, since the user may have logged in through the LoginActivity
		// opened by the fab. The adapter gets the current user, which can be null.
		user=mainApplication.getLoginUser();
		if (consultAdapter!=null) {
			consultAdapter.setMeId(user);
		}
	}
	
	@Override
	public void doRequest() {
		// 新留言push通知消失
		NotificationManage.cancleNofication(this, "", BasePushResult.newReply3Id);
		// The reply notification is cleared before this send, so both a push-driven reload and a
		// direct load remove the pending notice.
		msgData.doRequest();
	}
	
	
	@Override
	protected void onClick(int flag) {
		// flag is the id of the clicked view.
		switch (flag) {
		case R.id.consult_select_offices_ll:
			back_shadow.setVisibility(View.VISIBLE);//弹出遮罩背景
			
			// The department list is fetched once. After onBack WHAT_OFFICE_SUCCES sets isOffices,
			// later taps reuse it.
			if (isOffices) {
				show();//显示科室列表
			} else {
				dataManager.setData("appdeptlistv2", hospital.getYyid(), "N", "Y");
				dataManager.doRequest();
				// For both department outcomes, this dialog is dismissed at the end of onBack.
				loading.show();
			}
			break;
		case R.id.fabbutton:
			// Starting a consultation needs a login; without one the user gets a toast and
			// LoginActivity instead.
			if (mainApplication.getLoginUser()==null) {
				ToastUtils.showToast(R.string.toast_login_error);
				ActivityUtile.startActivityCommon(LoginActivity.class);
			}else {
				ActivityUtile.startAcctivity(AddConsultActivity.class);//发起问诊
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		UserConsultForm userConsultForm=(UserConsultForm) intent.getSerializableExtra("bean");
		if (userConsultForm!=null) {
			// Inserted at index 0 so the new consultation shows at the top without a refetch,
			// after which the empty hint is rechecked.
			consultAdapter.appentToList(userConsultForm, 0);
			isShowEmpty();
		}
	}
	
	
	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case SearchDepartDataManager.WHAT_OFFICE_SUCCES:// 科室数据
			SearchDepartListData listdata = (SearchDepartListData) obj;
			List<Depart> departlist = listdata.department;
			// This local Depart hides the field of the same name. It is a default "所有科室" entry
			// with no ids, given to the picker as its selection, while the field stays untouched
			// until getOffice.
			Depart departBean = new Depart();
			departBean.setKsmc("所有科室");//第一个为“所有科室”
			setData(departlist);//科室数据
			setDataBean(departBean);//默认选项
			
			// The list is also stored under OFFICE_NORMAL before the picker opens.
			DataSave.saveObjToData(departlist, DataSave.OFFICE_NORMAL);
			isOffices = true;
			show();
			break;
		case SearchDepartDataManager.WHAT_OFFICE_FAILED:
			// A null obj means there was no server reply, so a generic network toast is shown;
			// otherwise the server's msg is shown.
			if (obj == null) {
				ToastUtils.showToast(R.string.toast_network_error);// 网络连接异常
			} else {
				SearchDepartListData failedListData = (SearchDepartListData) obj;
				ToastUtils.showToast(failedListData.msg);
			}
			back_shadow.setVisibility(View.GONE);//没有科室列表,隐藏遮罩背景
			break;
		case AbstractDataManager.WHAT_NETERR: //网络请求失败
			ToastUtils.showToast(R.string.toast_network_error);
			
			// The same pair of calls is used for WHAT_FAILED, so a network error and a server
			// error leave msgData and the list in the same state.
			msgData.nextPageBack();
			loadingFailed();
			break;
			
		case AbstractDataManager.WHAT_SUCCESS: //网络请求成功
			MsgListData data=(MsgListData) obj;
			List<UserConsultForm> list=data.list;
			Paginator paginator=data.paginator;
			// A missing paginator is replaced by a default one. Its isFirstPage and isHasNextPage
			// then decide replace versus append and whether load-more stays on.
			if (paginator==null) {
				paginator=new Paginator();
			}
			//分页
			if (paginator.isFirstPage()) {
				consultAdapter.setList(list);
			}else {
				consultAdapter.appendToList(list);
			}
			
			isShowEmpty();
			loadingSucceed();
			listLv.setisLoadMore(paginator.isHasNextPage());
			break;
		case AbstractDataManager.WHAT_FAILED: //网络请求失败
			MsgListData failedData=(MsgListData) obj;
			ToastUtils.showToast(failedData.msg);
			
			msgData.nextPageBack();
			loadingFailed();
			break;
		

		default:
			break;
		}
		// Runs after every code, department replies and unknown ones included, ending the refresh
		// spinner and any loading dialog.
		listLv.OnRenovationComplete();
		loading.dismiss();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		// Positions outside mList are ignored.
		if (position>=0&&position<consultAdapter.mList.size()) {
			UserConsultForm bean=consultAdapter.mList.get(position);
			// The bean is the list's own object, so its content icon is also cleared in the list
			// before it is handed on.
			bean.setConsultContentIcon(null);
			// CODE_CONXULT_CHANGE is matched in onActivityResult to merge the edited bean back.
			activityForResult(bean, ConsultDetailActivity.class, CODE_CONXULT_CHANGE);//跳转问诊详情
		}
	}	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		UserConsultForm bean=null;
		// Only results for CODE_CONXULT_CHANGE that carry a "bean" extra change the list; all
		// other results are ignored.
		if (requestCode==CODE_CONXULT_CHANGE&&data!=null) {
			bean=(UserConsultForm) data.getSerializableExtra("bean");
		}
		if (bean!=null) {
			consultAdapter.changeBean(bean);
		}
	}
	
	@Override
	public void OnRenovationStart() {
		// Load-more asks for the next page. Pull-to-refresh resets paging instead, and neither
		// clears the notification the way doRequest does.
		msgData.doNetRequest();
	}
	
	@Override
	public void onRefresh() {
		msgData.onResetPage();
	}

	@Override
	public boolean pushData(BasePushResult result, boolean isClick) {
		// Returns true only for newReply3 pushes, after reloading; any other push type gets false.
		if (BasePushResult.newReply3.equals(result.getPushType())) {// 更新问诊消息
			doRequest();
			return true;
		}
		return false;
	}
	
	@Override
	protected void getOffice(Depart searchbean) {
		// Keeps the choice for getData("3") and shows its name. The shadow is hidden after the
		// reload has started.
		departBean=searchbean;
		officesTv.setText(departBean.getKsmc());//显示所选科室
		officesTv.setVisibility(View.VISIBLE);
		getData("3");//科室
		back_shadow.setVisibility(View.GONE);//隐藏遮罩背景
	}
	
	
	/**
	 * 问诊列表为空时
	 */
	private void isShowEmpty() {
		// The empty hint depends only on the adapter's list size, so it is rechecked after each
		// change to that list.
		if (consultAdapter.mList.size()==0) {
			emptyMsgTv.setVisibility(View.VISIBLE);
		}else {
			emptyMsgTv.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 科室框消失时
	 */
	@Override
	public void onDismiss() {
		back_shadow.setVisibility(View.GONE);
		
	}
	
	
}
