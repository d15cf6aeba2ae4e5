/*
 * Lists the doctors of the current hospital and opens a doctor's page when one is tapped. onCreate
 * sends one HosDataManager request for the hospital id with "3". onBack takes the result, and
 * initDoc flattens each DoctorVo's yyysList into the doctors list. Each entry in that list is
 * stamped with its group's DocInfo id. A tap copies the tapped entry into a DocHomeBean for
 * DocHomeActivity.
 */
package com.pellevo.activity.doctor;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.net.AbstractDataManager;
import com.common.utile.ToastUtils;
import com.pellevo.action.NormalActionBar;
import com.pellevo.adapter.SelectDocAdapter;
import com.pellevo.appNet.manage.HosDataManager;
import com.pellevo.appNet.parameters.in.DocInfo;
import com.pellevo.appNet.parameters.in.DoctorVo;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.appNet.source.hosptial.HosListData;
import com.pellevo.bean.DocHomeBean;
import com.pellevo.utile.ActivityUtile;

import java.util.ArrayList;
import java.util.List;

public class DocSharpActivity extends NormalActionBar implements
		AdapterView.OnItemClickListener {
	private SelectDocAdapter adapter;
	private HosDataManager manager;
	private List<YyghYyysVoV2> doctors = new ArrayList<YyghYyysVoV2>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCommonBarColor();
		setContentView(R.layout.activity_doc_sharp, true);
		settBarLeftBack();
		setBarTitle(R.string.main_11);

		ListView listLv = (ListView) findViewById(R.id.list_lv);
		adapter = new SelectDocAdapter();
		listLv.setAdapter(adapter);
		listLv.setOnItemClickListener(this);

		String hostId = mainApplication.getHos().getYyid();
		manager = new HosDataManager(this);
		manager.setData(hostId, "3");
		doRequest();

	}

	@Override
	public void doRequest() {
		manager.doRequest();
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case AbstractDataManager.WHAT_SUCCESS:
			HosListData data = (HosListData) obj;
			List<DoctorVo> doctorVos = data.list;
			initDoc(doctorVos);
			loadingSucceed();
			break;
		case AbstractDataManager.WHAT_FAILED:
			HosListData failedData = (HosListData) obj;
			ToastUtils.showToast(failedData.msg);
			loadingFailed();
			break;
		case AbstractDataManager.WHAT_NETERR:
			ToastUtils.showToast(R.string.toast_network_error);
			loadingFailed();
			break;
		}
	}

	/**
	 * Groups whose DocInfo is null, or whose yyysList is null or empty, add nothing. The did is
	 * copied onto each entry because the entries do not carry it themselves.
	 */
	private void initDoc(List<DoctorVo> doctorVos) {
		if (doctorVos != null) {

			for (int i = 0; i < doctorVos.size(); i++) {
				DoctorVo vo = doctorVos.get(i);

				DocInfo docInfo = vo.getDocInfo();
				if (docInfo != null) {
					Long did = docInfo.getDid();
					List<YyghYyysVoV2> yyysLists = vo.getYyysList();

					if (yyysLists != null && yyysLists.size() != 0) {
						for (int j = 0; j < yyysLists.size(); j++) {
							YyghYyysVoV2 doctor = yyysLists.get(j);
							doctor.setDid(did);
						}
						// Entries are appended and the list is not cleared, so each result adds to
						// what is already listed.
						doctors.addAll(yyysLists);
					}
				}
			}
			adapter.setData(doctors);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		YyghYyysVoV2 doc = doctors.get(position);
		DocHomeBean bean = new DocHomeBean();
		bean.yyid = doc.getYyid();
		bean.ysid = String.valueOf(doc.getYsid());
		bean.ysjs = doc.getYsjs();
		bean.goodat = doc.getGoodat();
		bean.ksmc = doc.getKsmc();
		bean.ksid = doc.getKsid();
		bean.yszc = doc.getYszc();
		bean.dFaceUrl = doc.getYstp();
		bean.dName = doc.getYsxm();
		bean.dHos = doc.getYymc();
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		ActivityUtile.startActivityCommon(DocHomeActivity.class, bundle, "");
	}

}
