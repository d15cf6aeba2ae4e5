/*
 * Lists a hospital's departments in a pull-to-refresh list and opens a department's introduction
 * when one is tapped. The hospital id comes from mainApplication.getHos(), initData sets up the
 * HosDataManager with it, and doRequest fires the request. Results come back through onBack, which
 * fills the EmphasisOfficeAdapter and updates the loading state. Each tapped YyghYyks row is
 * copied into a Depart before being passed on in a Bundle.
 */
package com.pellevo.activity.office;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.net.AbstractDataManager;
import com.common.utile.ToastUtils;
import com.pellevo.action.NormalActionBar;
import com.pellevo.activity.doctor.SelectDocAcivity;
import com.pellevo.activity.hospital.HosIntroduceActivity;
import com.pellevo.adapter.EmphasisOfficeAdapter;
import com.pellevo.appNet.manage.HosDataManager;
import com.pellevo.appNet.parameters.in.Depart;
import com.pellevo.appNet.parameters.in.YyghYyks;
import com.pellevo.appNet.source.hosptial.HosListData;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.LoadMoreList;

/**
 * acticity_name:RecommendOfficeActivity
 */
public class RecommendOfficeActivity extends NormalActionBar implements AdapterView.OnItemClickListener, LoadMoreList.OnRenovationBack{

    private LoadMoreList listLv;
    private EmphasisOfficeAdapter adapter;
    private HosDataManager manager;
    private String hostId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonBarColor();

        setContentView(R.layout.activity_recommend_office, true);
        this.setBarTitle(R.string.emphasis_title);
        this.settBarLeftBack();
        hostId = mainApplication.getHos().getYyid();

        listLv =  (LoadMoreList) this.findViewById(R.id.list_lv);
        adapter = new EmphasisOfficeAdapter(this);
        listLv.setAdapter(adapter);

        // initData must run before doRequest, because it creates the manager that doRequest uses.
        initData();
        doRequest();
    }

    @Override
    public void doRequest() {
        manager.doRequest();
    }

    private void initData(){
        manager = new HosDataManager(this);
        listLv.setOnItemClickListener(this);
        listLv.setStart(this,(SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout),false);
        // Load-more is turned off for this list.
        listLv.setisLoadMore(false);

        manager.setData(hostId, "2");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        YyghYyks yyks = adapter.messages.get(position);
        Depart office = new Depart();
        office.setKsmc(yyks.getKsmc());
        // The department id is converted to a String for Depart.
        office.setKsid(String.valueOf(yyks.getKsid()));
        office.setKstp(yyks.getKstp());
        office.setKsms(yyks.getKsms());
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", office);
        // The extra argument "2" is the same value that SelectOfficesActivity passes when it opens
        // the introduction screen from its type "1" branch.
        ActivityUtile.startActivityCommon(HosIntroduceActivity.class,bundle,"2");
    }
    /**
     * This builds the same kind of Depart, with deptFavId in place of kstp and ksms, and opens
     * doctor selection with an empty extra argument.
     */
    private void subscribe(YyghYyks yyks) {
        Depart office = new Depart();
        office.setKsmc(yyks.getKsmc());
        office.setKsid(String.valueOf(yyks.getKsid()));
        office.setDeptFavId(yyks.getDeptFavId());

        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", office);
        ActivityUtile.startActivityCommon(SelectDocAcivity.class, bundle, "");
    }

    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {

        switch (what) {
            case AbstractDataManager.WHAT_SUCCESS:
                HosListData bean = (HosListData) obj;
                // bean.deplist is handed to the adapter, and the load is then reported as
                // successful.
                adapter.setData(bean.deplist);
                loadingSucceed();
                break;
            case AbstractDataManager.WHAT_FAILED:
                // For a failure, the message is read from obj as a HosListData.
                ToastUtils.showToast(((HosListData) obj).msg);
                loadingFailed();
                break;
            case AbstractDataManager.WHAT_NETERR:
                ToastUtils.showToast(R.string.toast_network_error);
                loadingFailed();
                break;
        }
    }

    @Override
    public void OnRenovationStart() {

    }

    @Override
    public void onRefresh() {

    }
}
