/*
 * Shows the specialists of one department of the current hospital and lets a logged-in user add or
 * remove that department as a favourite. onCreate reads the department and mode from the Intent
 * extras, then setData sends the specialist request. onBack receives that result and the favourite
 * add/delete results. In mode "2" a successful load is flattened into doctors, keeping only
 * doctors with schedule entries, and init builds a two-tab pager over that list. The bar label and
 * the click handler both follow office's favourite id, which onBack updates and also stores on
 * mainApplication.
 */
package com.pellevo.activity.doctor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.net.AbstractDataManager;
import com.common.utile.ToastUtils;
import com.pellevo.action.NormalActionBar;
import com.pellevo.adapter.ViewPagesAdapter;
import com.pellevo.appNet.manage.CollectAddDataManager;
import com.pellevo.appNet.manage.CollectDeleteDataManager;
import com.pellevo.appNet.manage.HosDataManager;
import com.pellevo.appNet.parameters.in.Depart;
import com.pellevo.appNet.parameters.in.DoctorVo;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.Pbxx;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.appNet.source.account.CollectAddData;
import com.pellevo.appNet.source.account.CollectDeleteData;
import com.pellevo.appNet.source.hosptial.HosListData;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.pager.base.BasePager;
import com.pellevo.pager.docs.SelectDocAllPager;
import com.pellevo.pager.docs.SelectDocTimePager;
import com.pellevo.utile.data.NumberUtile;
import com.pellevo.view.ViewPagerNotSlide;
import com.pellevo.view.tabview.TabLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择医生
 */
public class SelectDocAcivity extends NormalActionBar implements TabLinearLayout.OnTabCutListener {

	/**
	 * Doctors that have at least one schedule entry, filled by setData(List) and handed to the
	 * pagers; while it is empty, onClick refuses to add the department as a favourite.
	 */
	private List<YyghYyysVoV2> doctors = new ArrayList<YyghYyysVoV2>();
	private Dialog loading;
	private Depart office;
	private boolean isCollectOffice;

	/**
	 * Mode from the "str" extra: "2" builds the expert/date pager after loading, and "3" hides the
	 * favourite label and ignores its click.
	 */
	private String type;
	private LoingUserBean user;

	/**
	 * Initial tab from the "type" extra, with 0 passed to NumberUtile.getIntDefault as the
	 * fallback.
	 */
	private int pagerIndex;

	private ViewPagerNotSlide pager;

	private CollectAddDataManager collectAddManager;
	private CollectDeleteDataManager collectDeleteManager;

	private HosDataManager hosDataManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCommonBarColor();
		setContentView(R.layout.activity_select_doc_acivity, true);
		settBarLeftBack();
		setBarTitle(R.string.select_doc_title);
		Intent it = getIntent();
		if (it != null) {
			type = it.getStringExtra("str");
			pagerIndex = NumberUtile.getIntDefault(it.getStringExtra("type"), 0);
			office = (Depart) it.getSerializableExtra("bean");
		}

		// Without a department there is nothing to request, so the screen closes before any
		// manager or dialog is created.
		if (office == null) {
			finish();
		} else {
			user = mainApplication.getLoginUser();
			// The department can be made a favourite from here (the label shows for a logged-in user).
			isCollectOffice = true;
			loading = DialogUtils.createWaitingDialog(this);
			setData();
		}
	}

	/**
	 * 设置数据
	 */
	private void setData() {

		hosDataManager = new HosDataManager(this);
		collectAddManager = new CollectAddDataManager(this);
		collectDeleteManager = new CollectDeleteDataManager(this);

		// Asks for the specialists of the current hospital and this department; the result arrives
		// in onBack as WHAT_SUCCESS, WHAT_FAILED or WHAT_NETERR.
		hosDataManager.setDataSpecialist(mainApplication.getHos().getYyid(), office.getKsid(), "Y");

		// Sends the request configured above; the loading dialog is not shown for it, though
		// onBack dismisses it anyway.
		doRequest();
	}

	/**
	 * Sets the bar's right label only outside mode "3" and for a logged-in user: an empty
	 * favourite id offers to add, any other value offers to cancel. Runs after the specialist list
	 * loads and after each add or delete succeeds.
	 */
	private void setCollectHint() {
	    if (isCollectOffice && !"3".equals(type)) {
            // 是否收藏
            if (user != null) {
                String favId = office.getDeptFavId();
                if (TextUtils.isEmpty(favId)) {
                    setBarTv(false, "收藏科室");
                } else {
                    setBarTv(false, "取消收藏");
                }
            }
        }
	}

	@Override
    public void doRequest() {
        hosDataManager.doRequest();
    }
	
	/*
	 * 设置点击数据
	 */
	@Override
	protected void onClick(int id) {
		switch (id) {
		case R.id.bar_right_tv:
		    if (isCollectOffice && !"3".equals(type)) {
                if (user != null) { // 之后执行收藏或者取消收藏
                    String favoriteId = office.getDeptFavId();
                    int size = doctors.size();
                    // Three cases: an empty id with no doctors stops here with a toast, an empty
                    // id with doctors adds, and a non-empty id deletes, so the else branch below
                    // always has a non-empty id.
                    if (size == 0 && TextUtils.isEmpty(favoriteId)) { // 后台数据为空
                        ToastUtils.showToast("该科室不适合收藏");
                        return;
                    }
                    if (TextUtils.isEmpty(favoriteId) && doctors.size() > 0) {// 收藏科室
                        // The result comes back in onBack as WHAT_COLLECT_ADD_SUCCESS or
                        // WHAT_COLLECT__ADD_FAILED.
                        collectAddManager.setData(user.getYhid(), "4", office.getKsid() + "", office.getYyid(),
                                office.getKsid());
                        collectAddManager.doRequest();
                    } else { // 取消收藏
                        collectDeleteManager.setData(favoriteId, user.getYhid() + "");
                        collectDeleteManager.doRequest();
                    }
                    // Shown only after a request is sent; the early return above leaves it hidden.
                    loading.show();
                }
            }
            break;
        default:
            break;
        }
	}
	
	/**
	 * Takes an updated doctor from the "doc" extra and copies its favourite id onto every entry in
	 * doctors with the same ysid. Ids are compared as strings, so a numeric 12 and the text "12"
	 * match. Only list entries change; no view is redrawn here.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			YyghYyysVoV2 doc = null;
			if (bundle != null) {
				doc = (YyghYyysVoV2) bundle.get("doc");
			}
			if (doc != null) {
				String ysid = doc.getYsid() + "";
				for (int i = 0; i < doctors.size(); i++) {
					YyghYyysVoV2 temp = doctors.get(i);
					if ((temp.getYsid() + "").equals(ysid)) {
						temp.setDocFavId(doc.getDocFavId());
					}
				}
			}
		}
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		// Dismissed for every callback, including the specialist-list results for which it was
		// never shown.
		loading.dismiss();
		switch (what) {
		// 添加收藏
		case CollectAddDataManager.WHAT_COLLECT_ADD_SUCCESS:
			CollectAddData adddata = (CollectAddData) obj;
			// The server's new favourite id replaces the empty one, so setCollectHint now offers
			// to cancel and the next click deletes.
			String favoriteId = adddata.obj.getId() + "";
			ToastUtils.showToast(R.string.collect_success);
			office.setDeptFavId(favoriteId);
			setCollectHint();
			// Stores the changed department and a change flag on the application object, so the
			// change is visible outside this activity.
			mainApplication.depart = office;
			mainApplication.isCollectChange = true;
			break;
		// 添加收藏失败
		case CollectAddDataManager.WHAT_COLLECT__ADD_FAILED:
			if (obj != null) {
				ToastUtils.showToast(((CollectAddData) obj).msg);
			} else {
				ToastUtils.showToast(R.string.toast_network_error);
			}
			break;
		// 删除收藏
		case CollectDeleteDataManager.WHAT_COLLECT_DELETE_SUCCESS:
			// Clearing the id flips the label back to add and makes the next click add again.
			office.setDeptFavId("");
			setCollectHint();
			ToastUtils.showToast(R.string.collect_cancel_success);
			mainApplication.depart = office;
			mainApplication.isCollectChange = true;
			break;
		// 删除收藏失败
		case CollectDeleteDataManager.WHAT_COLLECT__DELETE_FAILED:
			if (obj != null) {
				ToastUtils.showToast(((CollectDeleteData) obj).msg);
			} else {
				ToastUtils.showToast(R.string.toast_network_error);
			}
			break;
		case AbstractDataManager.WHAT_SUCCESS:
		    HosListData data = (HosListData) obj;
			List<DoctorVo> docList = data.list;
			// Only mode "2" fills doctors and builds the pager; in any other mode doctors stays
			// empty and onClick refuses to add a favourite.
			if ("2".equals(type)) {
				setData(docList);
				init();
			}
			setCollectHint();
			loadingSucceed();
			break;
		case AbstractDataManager.WHAT_FAILED:
			ToastUtils.showToast(((HosListData) obj).msg);
			loadingFailed();
			break;
		case AbstractDataManager.WHAT_NETERR:
			ToastUtils.showToast(R.string.toast_network_error);
			loadingFailed();
			break;
		default:
			break;
		}
	}

	/**
	 * Passes each DoctorVo's doctors to getDoc and appends the results; the list is not cleared
	 * first. Example: two DoctorVo with 3 and 0 doctors, one of the three with no Pbxx entries,
	 * adds 2 doctors.
	 */
	private void setData(List<DoctorVo> docList) {
		if (docList != null) {
			for (int i = 0; i < docList.size(); i++) {
				DoctorVo doctorVo = docList.get(i);
				doctorVo.getDocInfo();
				List<YyghYyysVoV2> docs = doctorVo.getYyysList();
				if (docs != null && docs.size() != 0) {
					getDoc(docs);
				}
			}
		}
	}

	/**
	 * Keeps a doctor only if its Pbxx list is non-null and non-empty.
	 */
	private void getDoc(List<YyghYyysVoV2> docs) {
		for (int j = 0; j < docs.size(); j++) {
			YyghYyysVoV2 doc = docs.get(j);
			List<Pbxx> works = doc.getPbxxList();
			if (works != null && works.size() != 0) {
				doctors.add(doc);
			}
		}
	}

	/**
	 * viewpager分页
	 */
	private void init() {

		// The plain list is hidden once the tabbed pager takes its place.
		findViewById(R.id.list_lv).setVisibility(View.GONE);
		TabLinearLayout tabLinearLayout = (TabLinearLayout) findViewById(R.id.tab);
		tabLinearLayout.setView(90, 26, 2);

		pager = (ViewPagerNotSlide) findViewById(R.id.pager);
		ViewPagesAdapter adapter = new ViewPagesAdapter();
		pager.setAdapter(adapter);

		// Mode "2" gets an all-doctors page and a by-date page over the same list; mode "3" gets
		// two SelectDocAllPager pages told apart by 0 and 1.
		if ("2".equals(type)) {
			tabLinearLayout.setText(0, "按专家预约");
			tabLinearLayout.setText(1, "按日期预约");
			adapter.setData(getPagerView());
		}

		if ("3".equals(type)) {
			tabLinearLayout.setText(0, "本院专家");
			tabLinearLayout.setText(1, "外院专家");
			adapter.setData(getDocPagerView());
		}
		tabLinearLayout.setOnTabCutListener(this);
		// Opens on the tab from the "type" extra; the listener is registered first.
		tabLinearLayout.setSelect(pagerIndex);
	}

	private ArrayList<BasePager> getPagerView() {
		ArrayList<BasePager> views = new ArrayList<BasePager>();
		views.add(new SelectDocAllPager(this, doctors));
		views.add(new SelectDocTimePager(this, doctors));
		return views;
	}

	// 专家预约pager
	private ArrayList<BasePager> getDocPagerView() {
		ArrayList<BasePager> views = new ArrayList<BasePager>();
		views.add(new SelectDocAllPager(this, doctors, 0));// 本院专家
		views.add(new SelectDocAllPager(this, doctors, 1));// 外院专家
		return views;
	}

	/**
	 * pager stays null until init runs, so tab changes before then are ignored.
	 */
	@Override
	public void OnTabCut(int index) {
		if (pager != null) {
			pager.setCurrentItem(index, true);
		}
	}

}
