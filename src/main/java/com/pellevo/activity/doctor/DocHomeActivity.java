/*
 * Shows one doctor's (or, when the bean has no doctor id, one department's) profile, schedule and
 * favourite toggle, built from the DocHomeBean passed in the extras. onCreate fills the header and
 * details, then, unless the mode is "3", requests the schedule; onBack receives every network
 * callback and draws one DocWorkView per office id in the bean. The favourite state arrives either
 * from the passed "doc" or from a doctor-details request made after the schedule loads. It ends up
 * in collectId, which decides whether a tap adds or deletes the favourite. Tapping a schedule slot
 * opens SelectNumberActivity with an OrderDetailBean.
 */
package com.pellevo.activity.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.net.AbstractDataManager;
import com.common.piicmgr.BitmapMgr;
import com.common.utile.DLog;
import com.common.utile.ToastUtils;
import com.pellevo.action.NormalActionBar;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.activity.registration.SelectNumberActivity;
import com.pellevo.appNet.manage.CollectAddDataManager;
import com.pellevo.appNet.manage.CollectDeleteDataManager;
import com.pellevo.appNet.manage.DocSchemeDataManager;
import com.pellevo.appNet.manage.YyghYsxxDataManager;
import com.pellevo.appNet.parameters.in.DoctorVo;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.Pbxx;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.appNet.parameters.out.OrderDetailBean;
import com.pellevo.appNet.source.account.CollectAddData;
import com.pellevo.appNet.source.account.CollectDeleteData;
import com.pellevo.appNet.source.doc.YyghYsxxData;
import com.pellevo.appNet.source.hosptial.DocSchemeData;
import com.pellevo.bean.DocHomeBean;
import com.pellevo.dialog.CustomWaitingDialog;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.data.NumberUtile;
import com.pellevo.view.DocWorkView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DocHomeActivity extends NormalActionBar {

	private LoingUserBean user;
	private DocHomeBean docHomeBean;
	private LinearLayout docWorksLl;
	private CustomWaitingDialog loading;
	private CollectDeleteDataManager collectDeleteManager;
	private List<Pbxx> works;
	private List<TextView> workTvs = new ArrayList<TextView>();
	private int[] workWeeks = new int[7];
	private CollectAddDataManager collectAddManager;
	private ImageView collectIv;
	private String collectId;
	private SelectWoek selectWoek = new SelectWoek();
	private String selectOfficeId;
	private DocSchemeDataManager workManager;// 排班
	/**
	 * True when the bean carries no ysid; the page then acts for a department: no title, no
	 * details, no favourite icon, and a department schedule request.
	 */
	private boolean isCommon;
	private String type;// 3 无需请求

	private YyghYyysVoV2 doc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCommonBarColor();
		setContentView(R.layout.activity_doc_home, true);
		settBarLeftBack();
		setBarTitle(R.string.doc_home_title);
		Intent it = getIntent();
		Bundle bundle = it.getExtras();
		if (bundle != null) {
			type = it.getStringExtra("str");
			docHomeBean = (DocHomeBean) bundle.get("bean");
			doc = (YyghYyysVoV2) bundle.get("doc");
		}

		if (docHomeBean != null) {
			docWorksLl = (LinearLayout) findViewById(R.id.doc_works_ll);
			setHead();
			setDocDetails();
			if ("3".equals(type)) {// 不请求
				collectIv.setVisibility(View.GONE);
				loadingSucceed();
			} else {
				loading = new CustomWaitingDialog(this);

				workManager = new DocSchemeDataManager(this);
				// When the caller passes "doc", the favourite state comes from it. Otherwise it is
				// fetched once the schedule has loaded (see WHAT_SUCCESS in onBack).
				if (doc != null) {
					setDocMsg(doc);
				}
				doRequest();
			}
		} else {
			finish();
		}
	}

	@Override
	protected void back() {
		onBackPressed();
	}

	/**
	 * 返回
	 */
	@Override
	public void onBackPressed() {
		if (doc != null) {
			doc.setDocFavId(NumberUtile.getStringToLong(collectId));
			Bundle bundle = new Bundle();
			bundle.putSerializable("doc", doc);
			ActivityUtile.startAcctivity(SelectDocAcivity.class, bundle, null);
			finish();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Also creates the favourite and doctor-details managers, so it must run before any request or
	 * click that uses them.
	 */
	private void setHead() {
		isCommon = TextUtils.isEmpty(docHomeBean.ysid);
		ImageView headIv = (ImageView) findViewById(R.id.doc_head_iv);
		TextView msgTv = (TextView) findViewById(R.id.doc_msg_tv);
		TextView contentTv = (TextView) findViewById(R.id.doc_content_tv);

		BitmapMgr.loadSmallBitmap(headIv, docHomeBean.getdFaceUrl(),
				R.drawable.doctor_photo_eg);
		if (TextUtils.isEmpty(docHomeBean.ysid)) {// 无医生职称和姓名
			isCommon = true;
		} else {
			isCommon = false;

		}
		String name = docHomeBean.getdName();

		// The title only appears for a real doctor; a department page leaves a blank in its place.
		String s = isCommon ? "" : docHomeBean.getYszc();

		// Example: department "Cardiology", title "Chief", hospital "City" gives grey text
		// "Cardiology Chief" on one line and "City" on the next.
		String other = "<font color=\"#666666\"  >"
				+ docHomeBean.getKsmc() + " "
				+ s + "<br/>" + docHomeBean.getdHos() + "</font>";
		msgTv.setText(Html.fromHtml(name));
		contentTv.setText(Html.fromHtml(other));

		collectIv = (ImageView) findViewById(R.id.doc_collect_iv);
		if (isCommon) {
			collectIv.setVisibility(View.INVISIBLE);
		}
		this.user = mainApplication.getLoginUser();
		collectAddManager = new CollectAddDataManager(this);
		collectDeleteManager = new CollectDeleteDataManager(this);
		manager = new YyghYsxxDataManager(this);
	}

	/**
	 * Joins the introduction and the specialities with a newline. Example: intro "A", specialities
	 * "B" gives "A\n擅长：B"; an empty intro gives just "擅长：B"; both empty give "".
	 */
	private void setDocDetails() {

		if (isCommon) {
			findViewById(R.id.doc_details_ll).setVisibility(View.GONE);
		} else {
			TextView detailsTv = (TextView) findViewById(R.id.doc_details_tv);
			String js = docHomeBean.getYsjs();// 介绍

			String goodat = docHomeBean.getGoodat();// 擅长
			if (!TextUtils.isEmpty(js)) {
				js += "\n";
			} else {
				js = "";
			}
			if (!TextUtils.isEmpty(goodat)) {
				goodat = "擅长：" + goodat;
			} else {
				goodat = "";
			}
			detailsTv.setText(js + goodat);
		}
	}

	/**
	 * 初始化排班
	 * 
	 * @param pbs
	 */
	private void initWorks(List<Pbxx> pbs) {
		// Groups the schedule entries by office id and skips any entry without a schedule id. An
		// office with no bookable entry therefore gets a null list.
		HashMap<String, ArrayList<Pbxx>> datas = new HashMap<String, ArrayList<Pbxx>>();
		for (int i = 0; i < pbs.size(); i++) {
			Pbxx pbxx = pbs.get(i);
			String pbid = pbxx.getYypbid();
			DLog.e("科室：" + pbxx.getKsmc(), " 号源日期：" + pbxx.getHyrq() + " 排班号源："
					+ pbxx.getYypbid());

			if (!TextUtils.isEmpty(pbid)) {
				String officeId = pbxx.getKsid();
				ArrayList<Pbxx> pbxxs = datas.get(officeId);
				if (pbxxs == null) {
					pbxxs = new ArrayList<Pbxx>();
				}
				pbxxs.add(pbxx);
				datas.put(officeId, pbxxs);
			}

		}
		String[] officeIds = docHomeBean.getKsids();

		String[] officeNames = docHomeBean.getKsmcs();

		// Clearing first keeps child index i equal to office index i. onSelectUnfold relies on
		// this when it closes the other views by position.
		docWorksLl.removeAllViews();
		for (int i = 0; i < officeIds.length; i++) {
			ArrayList<Pbxx> pbxxs = datas.get(officeIds[i]);
			DocWorkView docWorkView = new DocWorkView(this);
			docWorksLl.addView(docWorkView);
			// On the first build the first office is the one shown as selected; later rebuilds
			// keep whichever office the user last opened.
			if (TextUtils.isEmpty(selectOfficeId))
				selectOfficeId = officeIds[0];
			docWorkView.setIds(officeIds[i], i);
			// Office names are read by the same index as office ids, so both arrays must be the
			// same length.
			docWorkView.setTitle(officeNames[i],
					(officeIds[i]).equals(selectOfficeId));
			docWorkView.setOnSelectWork(selectWoek);
			docWorkView.setData(pbxxs);
		}

	}

	/**
	 * 科室排班点
	 */
	class SelectWoek implements DocWorkView.OnSelectWork {

		@Override
		public boolean onSelectUnfold(boolean isOpen, String officeId, int index) {
			if (selectOfficeId.equals(officeId))
				return false;
			selectOfficeId = officeId;
			String[] officeIds = docHomeBean.getKsids();
			for (int i = 0; i < officeIds.length; i++) {
				if (i != index) {
					DocWorkView docWorkView = (DocWorkView) docWorksLl
							.getChildAt(i);
					docWorkView.itemClose();
				}
			}
			return true;

		}

		@Override
		public void OnSelectWork(Pbxx pbxx) {
			if (user == null) {
				user = mainApplication.getLoginUser();
			}
			if (user == null) {
				ToastUtils.showToast(R.string.toast_login_error);
				ActivityUtile.startActivityCommon(LoginActivity.class);
			} else {
				// A non-empty feasibility value is treated as the reason the slot cannot be booked
				// and is shown instead of continuing.
				String error = pbxx.getIsFeasible();
				if (!TextUtils.isEmpty(error)) {
					ToastUtils.showToast(error);
				} else {
					// The ampm field carries a slot kind rather than a half-day. It is 1 by
					// default, 2 when getXwhy is positive, and 3 when only getWssyhy is positive;
					// for example xwhy 0 and wssyhy 4 gives "3".
					int tag = 1;
					if (pbxx.getXwhy() > 0) {
						tag = 2;
					} else if (pbxx.getWssyhy() > 0) {
						tag = 3;
					}
					OrderDetailBean orderDetailBean = new OrderDetailBean();
					orderDetailBean.setHosid(pbxx.getYyid());
					orderDetailBean.setDocid(pbxx.getYsid() + "");
					orderDetailBean.setDeptid(pbxx.getKsid());
					orderDetailBean.hostName = pbxx.getYymc();
					orderDetailBean.ksName = pbxx.getKsmc();
					orderDetailBean.docName = pbxx.getYsxm();
					orderDetailBean.setSchid(pbxx.getYypbid());
					orderDetailBean.setVisitdate(pbxx.getHyrq());

					orderDetailBean.setAmpm(tag + "");
					orderDetailBean.money = String.valueOf(pbxx.getGhf());

					Bundle bundle = new Bundle();
					bundle.putSerializable("bean", orderDetailBean);
					ActivityUtile.startActivityCommon(SelectNumberActivity.class,
							bundle, "");
				}

			}
		}

	}

	@Override
	protected void onClick(int id) {
		// The user is looked up again here because login may have happened on another screen after
		// this page opened.
		if (user == null) {
			user = mainApplication.getLoginUser();
		}
		if (user == null) {
			ToastUtils.showToast(R.string.toast_login_error);
			ActivityUtile.startActivityCommon(LoginActivity.class);

		} else {
			switch (id) {
			case R.id.doc_collect_iv:
				// An empty collectId means not yet a favourite, so the tap adds one; otherwise the
				// stored id is deleted.
				if (TextUtils.isEmpty(collectId)) {// 加入收藏
					collectAddManager.setData(user.getYhid(), "2", ""
							+ docHomeBean.getYsid(), docHomeBean.getYyid());
					collectAddManager.doRequest();
				} else {// 取消收藏
					collectDeleteManager.setData(collectId,
							String.valueOf(user.getYhid()));
					collectDeleteManager.doRequest();
				}
				loading.show();
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void doRequest() {
		// A department page asks for the department's schedule; a doctor page asks for that
		// doctor's schedule.
		if (isCommon) {// 科室

			workManager.setDataDep(docHomeBean.getYyid(), docHomeBean.ksid);
		} else {
			workManager.setDataDoc(docHomeBean.getYyid(), docHomeBean.getYsid());
		}
		workManager.doRequest();
	}

	private YyghYsxxDataManager manager;

	/**
	 * The new intent's extras are not read. The page reloads the schedule for the bean it already
	 * holds; in mode "3" it requests nothing.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		if ("3".equals(type)) {// 不请求
			return;
		}
		loading.show();
		doRequest();
	}

	/**
	 * This is the only place the favourite icon gets its click listener, so taps do nothing until
	 * the favourite state is known. A null favourite id is stored as "", which means not
	 * favourited.
	 */
	private void setDocMsg(YyghYyysVoV2 doc) {
		Long docFavIdL = doc.getDocFavId();
		String docFavId = "";
		if (docFavIdL != null) {
			docFavId = String.valueOf(docFavIdL);
		}
		setCollectIcon(docFavId);
		collectIv.setOnClickListener(this);
	}

	/**
	 * 初始化 收藏图标
	 */
	private void setCollectIcon(String favId) {
		if (!TextUtils.isEmpty(favId)) {
			collectIv.setImageResource(R.drawable.collected);
		} else {
			collectIv.setImageResource(R.drawable.uncollected);
		}
		// collectId is what onClick and onBackPressed read, so the icon and the stored state
		// always change together.
		collectId = favId;
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		// Every callback dismisses the dialog, including the first schedule load where it was
		// never shown.
		loading.dismiss();
		switch (what) {

		// 收藏
		case CollectAddDataManager.WHAT_COLLECT_ADD_SUCCESS:// 成功
			CollectAddData collectAddData = (CollectAddData) obj;
			// The id returned by the add request becomes collectId, so a second tap deletes this
			// same favourite.
			String favoriteId = collectAddData.obj.getId() + "";
			setCollectIcon(favoriteId);
			ToastUtils.showToast(R.string.collect_success);
			// Sets the shared change flag so other screens can tell the favourites list is out of
			// date.
			mainApplication.isCollectChange = true;// 收藏有改变;
			break;
		case CollectAddDataManager.WHAT_COLLECT__ADD_FAILED:
			// The server's message is shown when a response exists; a null object is taken as a
			// network failure.
			if (obj != null) {
				CollectAddData data = (CollectAddData) obj;
				ToastUtils.showToast(data.msg);
			} else {
				ToastUtils.showToast(R.string.toast_network_error);
			}
			break;
		// 取消收藏
		case CollectDeleteDataManager.WHAT_COLLECT_DELETE_SUCCESS:// 成功
			setCollectIcon("");
			ToastUtils.showToast(R.string.collect_cancel_success);
			mainApplication.isCollectChange = true;// 收藏有改变;
			break;
		// 取消收藏
		case CollectDeleteDataManager.WHAT_COLLECT__DELETE_FAILED:
			if (obj != null) {
				CollectDeleteData data = (CollectDeleteData) obj;
				ToastUtils.showToast(data.msg);
			} else {
				ToastUtils.showToast(R.string.toast_network_error);
			}
			break;
		case YyghYsxxDataManager.WHAT_DOC_DETAILS_SUCCESS: {
			loadingSucceed();
			YyghYsxxData data = (YyghYsxxData) obj;
			DoctorVo doctorVo = data.info;

			if (doctorVo != null) {
				List<YyghYyysVoV2> docs = doctorVo.getYyysList();

				if (docs != null && docs.size() != 0) {
					// Only the first entry's favourite id is used for the icon.
					YyghYyysVoV2 doc = docs.get(0);
					setDocMsg(doc);
				}

			}

			break;

		}
		case YyghYsxxDataManager.WHAT_DOC_DETAILS_FAILED:
		case AbstractDataManager.WHAT_FAILED:
			loadingFailed();
			break;
		case AbstractDataManager.WHAT_SUCCESS: {
			// The schedule is drawn before the doctor-details request. That request is sent only
			// when no "doc" supplied the favourite state.
			DocSchemeData data = (DocSchemeData) obj;

			List<Pbxx> pbxxs = data.schemeList;
			initWorks(pbxxs);
			loadingSucceed();
			if (doc == null) {
				manager.setData(NumberUtile.getLongDefault(docHomeBean.getYsid(), 0));
				manager.doRequest();
			}
		}
			break;
		default:
			break;
		}
	}

}
