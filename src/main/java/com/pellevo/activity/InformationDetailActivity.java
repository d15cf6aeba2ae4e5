/*
 * Displays one news item's detail page and lets the user add it to or remove it from their
 * favorites. onCreate reads the HosNewsVo passed in the intent, builds the detail request from the
 * news id, hospital id and logged-in user id, and sends it. Every network answer, for the detail
 * and for both favorite actions, comes back through onBack, which fills the views and records the
 * current favorite id. The favoriteId field is the shared state: empty means not collected,
 * otherwise it holds the id needed to delete the favorite, and the right bar text follows it.
 */
package com.pellevo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.net.AbstractDataManager;
import com.common.utile.ToastUtils;
import com.pellevo.action.NormalActionBar;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.appNet.manage.CollectAddDataManager;
import com.pellevo.appNet.manage.CollectDeleteDataManager;
import com.pellevo.appNet.manage.InformationDetailDataManager;
import com.pellevo.appNet.parameters.in.HosNewsVo;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.source.account.CollectAddData;
import com.pellevo.appNet.source.account.CollectDeleteData;
import com.pellevo.appNet.source.information.InformationDetailData;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.data.DateUtile;

public class InformationDetailActivity extends NormalActionBar {

	private HosNewsVo bean;

	private TextView information_title_tv;

	private TextView information_date_tv;

	private TextView information_source_tv;

	private WebView information_webview;

	private InformationDetailDataManager manager;

	private Dialog loading;

	private LoingUserBean user;

	private CollectAddDataManager collectAddManager;

	private CollectDeleteDataManager collectDeleteManager;

	/**
	 * Empty until the detail response or an add-favorite success supplies an id; onClick uses it
	 * to choose between adding and deleting.
	 */
	private String favoriteId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCommonBarColor();
		setContentView(R.layout.activity_information_detail, true);
		settBarLeftBack();
		setBarTitle(R.string.information_detail_text);

		// Read before initData because the detail request includes the user id, or an empty string
		// when nobody is logged in.
		user = mainApplication.getLoginUser();

		initData();
		findView();
		doRequest();

		collectAddManager = new CollectAddDataManager(this);
		collectDeleteManager = new CollectDeleteDataManager(this);

		loading = DialogUtils.createWaitingDialog(this);
	}

	/**
	 * Stores the id and sets the right bar label to 收藏 when it is empty or 取消收藏 otherwise, so the
	 * label matches which request the next click sends.
	 */
	private void setCollectHint(String favId) {
		this.favoriteId = favId;
		if (TextUtils.isEmpty(favId)) {
			setBarTv(false,"收藏");
		} else {
			setBarTv(false,"取消收藏");
		}
	}

	private void initData() {
		Intent it = this.getIntent();
		if (it == null) {
			finish();
			return;
		}

		bean = (HosNewsVo) it.getSerializableExtra("bean");
		if (bean == null) {
			finish();
			return;
		}

		String patId = "";
		if (user != null) {
			patId = String.valueOf(user.getYhid());
		}

		manager = new InformationDetailDataManager(this);
		manager.setData(bean.getNewsId(), mainApplication.getHos().getYyid(), patId);
	}

	@Override
	public void doRequest() {
		manager.doRequest();
	}

	private void findView() {
		information_title_tv = (TextView) findViewById(R.id.information_title_tv);
		information_date_tv = (TextView) findViewById(R.id.information_date_tv);
		information_source_tv = (TextView) findViewById(R.id.information_source_tv);
		information_webview = (WebView) findViewById(R.id.information_webview);
	}

	@Override
	protected void onClick(int id) {
		switch (id) {
		case R.id.bar_right_tv:
			// The user may have logged in after this page opened, so the login state is read again
			// before sending them to LoginActivity.
			if (user == null) {
				user = mainApplication.getLoginUser();
			}
			if (user == null) {
				ToastUtils.showToast(R.string.toast_login_error);
				ActivityUtile.startActivityCommon(LoginActivity.class);
				break;
			}
			String hostId = mainApplication.getHos().getYyid();
			// Example: after an add returns id 42, favoriteId is "42", so the next click sends a
			// delete with "42" and the user id.
			if (TextUtils.isEmpty(favoriteId)) {// 添加收藏
				collectAddManager.setData(user.getYhid(), "5", bean.getNewsId(), hostId, "");
				collectAddManager.doRequest();
			} else {// 取消收藏
				collectDeleteManager.setData(favoriteId, String.valueOf(user.getYhid()));
				collectDeleteManager.doRequest();
			}
			loading.show();
			break;

		default:
			break;
		}
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		// Dismissed on every callback, including the detail load, although the dialog is only
		// shown from onClick.
		loading.dismiss();
		switch (what) {
		case CollectAddDataManager.WHAT_COLLECT_ADD_SUCCESS: // 收藏成功
			CollectAddData adddata = (CollectAddData) obj;
			// This local shadows the field; setCollectHint copies it into the field and flips the
			// bar label to 取消收藏.
			String favoriteId = "" + adddata.obj.getId();
			ToastUtils.showToast(R.string.collect_success);
			setCollectHint(favoriteId);
			// Set to true on both add and delete success.
			mainApplication.isCollectChange = true;
			break;
		case CollectAddDataManager.WHAT_COLLECT__ADD_FAILED:
			if (obj != null) {
				CollectAddData fData = (CollectAddData) obj;
				ToastUtils.showToast(fData.msg);
			} else {
				ToastUtils.showToast(R.string.toast_network_error);
			}
			break;
		case CollectDeleteDataManager.WHAT_COLLECT_DELETE_SUCCESS: // 取消收藏成功
			setCollectHint("");
			ToastUtils.showToast(R.string.collect_cancel_success);
			mainApplication.isCollectChange = true;
			break;
		case CollectDeleteDataManager.WHAT_COLLECT__DELETE_FAILED:
			if (obj != null) {
				CollectDeleteData fData = (CollectDeleteData) obj;
				ToastUtils.showToast(fData.msg);
			} else {
				ToastUtils.showToast(R.string.toast_network_error);
			}
			break;
		case AbstractDataManager.WHAT_SUCCESS:
			InformationDetailData data = (InformationDetailData) obj;
			information_title_tv.setText(data.obj.getNewsTitle());
			if (data.obj.getNewsTime() != null) {
				information_date_tv.setText(DateUtile.getDateFormat(data.obj.getNewsTime(), DateUtile.DATA_FORMAT_YMD_HM));
			} else {
				information_date_tv.setText(R.string.information_detail_time);
			}
			HosNewsVo news = data.obj;
			if (news.getHosName() != null) {
				information_source_tv.setText(this.getResources().getString(R.string.information_detail_source) + data.obj.getHosName());
			} else {
				information_source_tv.setText(this.getResources().getString(R.string.information_detail_source_null));
			}

			// Content is HTML from the response, prefixed with a style rule that stretches every
			// image to the view width with no border.
			information_webview.loadDataWithBaseURL(null, "<style>img{border:0;width:100%;}</style>" + news.getNewsContent(), "text/html", "utf-8", null);

			// A null favorite id becomes an empty string, which marks the item as not collected.
			Long id = news.getFavoriteId();
			String idStr = "";
			if (id != null) {
				idStr = String.valueOf(news.getFavoriteId());
			}
			setCollectHint(idStr);

			loadingSucceed();
			break;

		case AbstractDataManager.WHAT_FAILED: // 失败
			data = (InformationDetailData) obj;
			ToastUtils.showToast(data.msg);
			loadingFailed();
			break;

		case AbstractDataManager.WHAT_NETERR:
			ToastUtils.showToast(R.string.toast_network_error);
			loadingFailed();
			break;
		}
	}
}
