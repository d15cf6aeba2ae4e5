/*
 * Shows the current hospital's department list and sends a tapped department onward according to
 * the "str" extra. onCreate starts a SearchDepartDataManager request keyed by the hospital id.
 * onBack fills the SelectOfficesAdapter or reports the failure. onItemClick passes the chosen
 * Depart in a Bundle to either the introduction screen or doctor selection.
 */
package com.pellevo.activity.office;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.NormalActionBar;
import com.pellevo.activity.doctor.SelectDocAcivity;
import com.pellevo.activity.hospital.HosIntroduceActivity;
import com.pellevo.adapter.SelectOfficesAdapter;
import com.pellevo.appNet.manage.SearchDepartDataManager;
import com.pellevo.appNet.parameters.in.Depart;
import com.pellevo.appNet.source.hosptial.SearchDepartListData;
import com.pellevo.utile.ActivityUtile;

/**
 * acticity_name:SelectOfficesActivity
 */
public class SelectOfficesActivity extends NormalActionBar implements AdapterView.OnItemClickListener {

    private SelectOfficesAdapter adapter;
    private SearchDepartDataManager searchDepartData;

    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonBarColor();

        setContentView(R.layout.activity_select_offices, true);
        this.settBarLeftBack();
        this.setBarTitle(R.string.select_offices_title);

        ListView listLv = (ListView) findViewById(R.id.list_lv);

        adapter = new SelectOfficesAdapter();
        listLv.setAdapter(adapter);
        listLv.setOnItemClickListener(this);

        searchDepartData = new SearchDepartDataManager(this);
        searchDepartData.setData("appdeptlistv2", mainApplication.getHos().getYyid());
        doRequest();

        // type is read after the request starts, which works because it is used only once a row is
        // clicked.
        Intent it = getIntent();
        if(it!=null) {
            type = it.getStringExtra("str");
        }
    }

    @Override
    public void doRequest() {
        searchDepartData.doRequest();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Depart office = (Depart) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", office);
        // Only "1" goes to the introduction screen. A missing extra leaves type null and falls
        // through to doctor selection, which also receives the intent's "type" extra.
        if("1".equals(type)){
            ActivityUtile.startActivityCommon(HosIntroduceActivity.class,bundle,"2");
        }else {
            ActivityUtile.startActivityCommon(SelectDocAcivity.class, bundle, type,getIntent().getStringExtra("type"));
        }
    }

    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {

        switch (what) {
            case SearchDepartDataManager.WHAT_OFFICE_SUCCES:
                SearchDepartListData bean = (SearchDepartListData) obj;
                // bean.department feeds the adapter, and getItem later returns those entries as
                // Depart objects for onItemClick.
                adapter.setData(bean.department);
                loadingSucceed();
                break;
            case SearchDepartDataManager.WHAT_OFFICE_FAILED:
                // A null obj is treated as a network error; otherwise the message from the result
                // is shown.
                if (obj != null) {
                    ToastUtils.showToast(((SearchDepartListData) obj).msg);
                } else {
                    ToastUtils.showToast(R.string.toast_network_error);
                }
                searchDepartData.nextPageBack();
                loadingFailed();
                break;
        }
    }

}
