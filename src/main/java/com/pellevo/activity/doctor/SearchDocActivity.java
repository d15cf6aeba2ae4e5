/*
 * Searches doctors by name within the current hospital and keeps a history of the last five
 * doctors picked. The history is saved under the key "tag" and shown as the list when the screen
 * opens. A search replaces the list with its results. Tapping either a history entry or a result
 * records it in the history and opens DocHomeActivity with a DocHomeBean built from it.
 */
package com.pellevo.activity.doctor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.net.AbstractDataManager;
import com.common.utile.DataSave;
import com.common.utile.ToastUtils;
import com.pellevo.action.NormalActionBar;
import com.pellevo.adapter.SearchDocAdapter;
import com.pellevo.appNet.manage.SearchDocDataManager;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.parameters.in.SysDocVoV2;
import com.pellevo.appNet.source.doc.SearchDocData;
import com.pellevo.bean.DocHomeBean;
import com.pellevo.dialog.CustomWaitingDialog;
import com.pellevo.utile.ActivityUtile;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生搜索
 */
public class SearchDocActivity extends NormalActionBar implements
		AdapterView.OnItemClickListener {
	private EditText searchEt;
	private ListView listLv;
	private SearchDocAdapter adapter;
	private CustomWaitingDialog loading;
	private SearchDocDataManager searchDocDataManager;
	private HospitalListResult hospital;
	private ArrayList<SysDocVoV2> tags = new ArrayList<SysDocVoV2>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCommonBarColor();
		setContentView(R.layout.activity_search_doc);
		settBarLeftBack();
		setBarTitle(R.string.search_doc_title);
		findViewById(R.id.search_tv).setOnClickListener(this);
		searchEt = (EditText) findViewById(R.id.search_et);
		listLv = (ListView) findViewById(R.id.list_lv);
		adapter = new SearchDocAdapter();
		listLv.setAdapter(adapter);
		listLv.setOnItemClickListener(this);

		searchDocDataManager = new SearchDocDataManager(this);
		hospital = mainApplication.getHos();
		loading = new CustomWaitingDialog(this);

		getTag();
	}

	@Override
	protected void onClick(int id) {
		switch (id) {
		case R.id.search_tv:
			// A blank or spaces-only name is refused locally and no request is sent.
			String tag = searchEt.getText().toString().trim();
			if (TextUtils.isEmpty(tag)) {
				ToastUtils.showToast("请输入医生姓名");
			} else {
				searchDocDataManager.setData(hospital.getYyid(), tag);
				searchDocDataManager.doRequest();
				loading.show();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Moves the picked doctor to the front and drops the oldest beyond five. Example: history
	 * [A,B,C,D,E] and picking C gives [C,A,B,D,E]; then picking F gives [F,C,A,B,D]. Entries are
	 * matched by name only, so two doctors with the same name share one slot.
	 */
	private void saveTag(SysDocVoV2 tag) {
		for (int i = 0; i < tags.size(); i++) {
			SysDocVoV2 tagT = tags.get(i);
			if (tagT.getYsxm().equals(tag.getYsxm())) {
				tags.remove(i);
				break;
			}
		}
		tags.add(0, tag);
		if (tags.size() > 5)
			tags.remove(tags.size() - 1);
		DataSave.saveObjToData(tags, "tag");
	}

	@SuppressWarnings("unchecked")
	private void getTag() {
		// Nothing saved yet leaves the history empty and the list blank until a search.
		Object obj = DataSave.getObjectFromData("tag");

		if (obj != null) {
			tags = (ArrayList<SysDocVoV2>) obj;
			adapter.setData(tags);
		}
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		loading.dismiss();
		switch (what) {
		case AbstractDataManager.WHAT_SUCCESS:
			SearchDocData data = (SearchDocData) obj;
			List<SysDocVoV2> list = data.data;
			if (list.size() == 0) {
				ToastUtils.showToast("抱歉,没有找到...");
			}
			adapter.setData(list);
			break;
		default:
			if (obj != null) {
				data = (SearchDocData) obj;
				ToastUtils.showToast(data.msg);
			} else {
				ToastUtils.showToast(R.string.toast_error);
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item comes from whatever the adapter shows now, history or search results. The
		// history is saved before the doctor's page opens.
		SysDocVoV2 sb = (SysDocVoV2) adapter.getItem(position);
		saveTag(sb);
		DocHomeBean bean = new DocHomeBean();
		bean.yyid = sb.getYyid();
		bean.ysid = String.valueOf(sb.getYsid());
		bean.ysjs = sb.getYsjs();
		bean.goodat = sb.getGoodat();
		bean.ksmc = sb.getKsmc();
		bean.ksid = String.valueOf(sb.getKsid());
		bean.yszc = sb.getYszc();
		bean.dFaceUrl = sb.getYstp();
		bean.dName = sb.getYsxm();
		bean.dHos = sb.getYymc();
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		ActivityUtile.startActivityCommon(DocHomeActivity.class, bundle, "");
	}

}
