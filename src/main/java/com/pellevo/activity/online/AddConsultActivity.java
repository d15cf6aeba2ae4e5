/*
 * Lets the user post a consultation. The user picks a department from a popup filled by a
 * department-list request, writes text and may attach an image, and the title-bar button then
 * sends a save request. Both request managers answer in onBack. There the department list fills
 * and opens the popup, and a successful save builds a display record, opens ConsultOnlineActivity
 * with it and closes this screen. The back_shadow shade stays visible from the list request until
 * a department is chosen, the popup is dismissed or the list request fails.
 */
package com.pellevo.activity.online;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.net.AbstractDataManager;
import com.common.utile.ToastUtils;
import com.pellevo.activity.base.GetImageBaseNewActivity;
import com.pellevo.appNet.manage.AddConsultDataManager;
import com.pellevo.appNet.manage.SearchDepartDataManager;
import com.pellevo.appNet.parameters.in.Depart;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.UserConsultForm;
import com.pellevo.appNet.parameters.out.AddConsultBean;
import com.pellevo.appNet.source.consult.AddConsultData;
import com.pellevo.appNet.source.hosptial.SearchDepartListData;
import com.pellevo.appNet.uploading.UploadingTask;
import com.pellevo.dialog.CustomWaitingDialog;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.EmojiEditText;
import com.pellevo.view.OfficePopup;

import java.util.Date;
import java.util.List;

/**
 * 发布问题页
 */
public class AddConsultActivity extends GetImageBaseNewActivity implements OfficePopup.OnChooseOfficeListener, PopupWindow.OnDismissListener {
	private CustomWaitingDialog loading;
	public static String TAG = "AddConsultActivity";
	private TextView officesTv;
	private AddConsultDataManager addConsultDataManager;
	private SearchDepartDataManager dataManager;
	private EmojiEditText contentEt;
	private OfficePopup officePopup;
	private HospitalListResult hospital;
	/**
	 * Department chosen in the popup; it stays null until onChooseOffice runs, and sending is
	 * refused while it is null.
	 */
	private Depart office;
	private LinearLayout back_shadow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setCommonBarColor();
		setContentView(R.layout.activity_addconsult);
		settBarLeftBack();
		setBarTitle(R.string.consul_add);
		setBarTv(false, R.string.add_case_complete);
		// Hospital taken from the application object; its id scopes the department-list request.
		hospital = mainApplication.getHos();
		loading = new CustomWaitingDialog(AddConsultActivity.this);
		findView();
		// This activity is both the popup's context and its choice listener, and it also listens
		// for dismiss, so closing the popup hides the shade.
		officePopup = new OfficePopup(this, this, false);
		officePopup.setOnDismissListener(this);

	}

	private void findView() {
		findViewById(R.id.consult_select_offices_ll).setOnClickListener(this);
		officesTv = (TextView) findViewById(R.id.consult_ffices_tv);
		contentEt = (EmojiEditText) findViewById(R.id.consult_content_change_et);
		back_shadow = (LinearLayout) findViewById(R.id.back_shadow);

		ImageView imageIv = (ImageView) findViewById(R.id.load_image_iv);
		TextView imageTv = (TextView) findViewById(R.id.load_image_tv);

		// Hands the root view to the base class's image selection, which uploads through
		// UploadingTask.UPLODING_7N_IMAGE.
		initSeteleView(findViewById(R.id.consult_root_view), false, null, "5", UploadingTask.UPLODING_7N_IMAGE);
		setView(imageIv, imageTv);

		addConsultDataManager = new AddConsultDataManager(this);
		dataManager = new SearchDepartDataManager(this);
	}

	@Override
	protected void onClick(int id) {
		switch (id) {
		case R.id.bar_right_tv:
			// Sending waits while imageTv is visible; OnSendData hides it once the upload reports,
			// so imageUrl is read only after that.
			if (imageTv.getVisibility() == View.VISIBLE) {
				ToastUtils.showToast(R.string.upload_in);
				return;
			}
			if (office == null) {
				ToastUtils.showToast(R.string.toast_select_offices);
				return;
			}
			// Trimmed so that text made only of spaces counts as empty and is rejected.
			String msg = contentEt.getSendInputMsg().trim();
			if (TextUtils.isEmpty(msg)) {
				ToastUtils.showToast(R.string.add_case_error);
				return;
			}

			AddConsultBean bean = new AddConsultBean();
			bean.setService("appconsultsave");
			LoingUserBean user = mainApplication.getLoginUser();
			bean.setPatId(user.getYhid());
			bean.setHosId(office.getYyid());
			bean.setDeptCode(office.getBzksid());
			// The department id arrives as a string and is parsed here; a non-numeric value throws
			// NumberFormatException before any request is made.
			bean.setDeptId(Integer.parseInt(office.getKsid()));
			if (!TextUtils.isEmpty(msg)) {
				bean.setConsultContent(msg);
			}
			// The image is optional and is attached only when an upload has set imageUrl.
			if (!TextUtils.isEmpty(imageUrl)) {
				bean.setConsultImg(imageUrl);
			}

			loading.show();
			addConsultDataManager.setData(bean);
			addConsultDataManager.doRequest();
			break;
		case R.id.consult_select_offices_ll:
			// Loads the department list for the current hospital. The shade shown here is hidden
			// again in getOffice or onDismiss, or in onBack when the list does not come.
			dataManager.setData("appdeptlistv2", hospital.getYyid(), "N", "Y");
			dataManager.doRequest();
			loading.show();
			back_shadow.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}

	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		// The popup is filled before it is shown; the shade stays up until a department is chosen
		// or the popup is dismissed.
		case SearchDepartDataManager.WHAT_OFFICE_SUCCES:
			SearchDepartListData listdata = (SearchDepartListData) obj;
			List<Depart> departlist = listdata.department;
			setData(departlist);
			showOffice();
			break;
		case SearchDepartDataManager.WHAT_OFFICE_FAILED:
			// A null result means no response could be read, so a generic network message is
			// shown; otherwise the server's message is.
			if (obj == null)
				ToastUtils.showToast(R.string.toast_network_error);
			else {
				listdata = (SearchDepartListData) obj;
				ToastUtils.showToast(listdata.msg);
			}
			back_shadow.setVisibility(View.GONE);
			break;
		// The saved form from the response is completed locally with the current time, the
		// department name on screen, zero replies and the login user's face, name and sex, so the
		// next screen can show it at once.
		case AbstractDataManager.WHAT_SUCCESS:
			AddConsultData data = (AddConsultData) obj;
			UserConsultForm addBean = data.data;
			addBean.setConsultTime(new Date());
			addBean.setDeptName(officesTv.getText().toString());
			addBean.setReplyCount(0);
			addBean.setPatFaceUrl(mainApplication.getLoginUser().getYhtp());
			addBean.setPatName(mainApplication.getLoginUser().getYhxm());
			addBean.setPatSex(mainApplication.getLoginUser().getYhxb());
			ToastUtils.showToast(R.string.add_case_ok);

			Bundle bundle=new Bundle();
			bundle.putSerializable("bean",addBean);

			// The record goes under the "bean" key, and this screen finishes so Back does not
			// return to the filled form.
			ActivityUtile.startAcctivity(ConsultOnlineActivity.class,bundle, null);
			finish();
			break;
		case AbstractDataManager.WHAT_NETERR:
			ToastUtils.showToast(R.string.toast_network_error);
			break;
		case AbstractDataManager.WHAT_FAILED:
			ToastUtils.showToast(((AddConsultData) obj).msg);
			break;
		default:
			break;
		}
		// Runs after every case, including unhandled ones, so the waiting dialog never stays open.
		loading.dismiss();
	}

	/** 给弹出窗口 设置数据 */
	public void setData(List<Depart> list) {
		officePopup.setData(list);
	}

	/** 弹出科室选择对话框 */
	public void showOffice() {
		officePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Stores the chosen department, shows its name and hides the shade, which makes the send
	 * step's null check pass.
	 */
	protected void getOffice(Depart searchbean) {
		office = searchbean;
		officesTv.setText(searchbean.getKsmc());
		officesTv.setVisibility(View.VISIBLE);
		back_shadow.setVisibility(View.GONE);
	}

	@Override
	public void onChooseOffice(Depart bean) {
		getOffice(bean);
	}

	@Override
	public void OnSendData(String url, boolean isSuc, String msg) {
		// Any upload result, success or not, hides imageTv and so lets the send step continue.
		imageTv.setVisibility(View.GONE);
	}

	@Override
	public void onDismiss() {
		back_shadow.setVisibility(View.GONE);

	}
}
