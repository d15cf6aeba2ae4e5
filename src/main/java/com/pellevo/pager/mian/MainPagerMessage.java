/*
 * Builds the message tab: it requests the hospital's news forums and shows one MessagePager tab
 * per forum behind a text tab indicator. onCreateView gives the manager the hospital id and sends
 * the request. On success, onBack moves the forum matching selectId to the front, inserts a
 * created forum with id 0 as the first tab, and binds the adapter and indicator. Network and data
 * failures show a toast and call failuer. The loading view is on from construction until a
 * successful reply.
 */
package com.pellevo.pager.mian;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.net.AbstractDataManager;
import com.common.utile.ToastUtils;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.adapter.ViewPagerInformationAdapter;
import com.pellevo.appNet.manage.InformationListManager;
import com.pellevo.appNet.parameters.in.HosNewsForum;
import com.pellevo.appNet.source.information.InformationListData;
import com.pellevo.pager.MessagePager;
import com.pellevo.pager.base.BasePager;
import com.viewpagerindicator.TextTabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MainPagerMessage extends BasePager {

    public MainPagerMessage(BaseActivity activity) {
        super(activity);

        // Loading is turned on here and turned off only in the success branch of onBack.
        setShowLoading(true);
    }

    private InformationListManager manager;
    private ViewPager viewPager;
    private TextTabPageIndicator indicator;
    private ViewPagerInformationAdapter adapter;
    private List<HosNewsForum> list;
    /**
     * Static, so it is shared by every instance; it is compared as a string with each forum id to
     * decide which forum goes first.
     */
    public static String selectId = "207";

    @Override
    public View onCreateView() {
        View mBaseView = LayoutInflater.from(activity).inflate(
                R.layout.message_pager, null);
        viewPager = (ViewPager) mBaseView.findViewById(R.id.pager_view);
        indicator = (TextTabPageIndicator) mBaseView
                .findViewById(R.id.pager_indicator);
        // The hospital id must be set on the manager before setReload sends the request.
        manager = new InformationListManager(this);
        String hostId = mainApplication.getHos().getYyid();
        // 请求数据
        manager.setData(hostId);
        setReload();
        return mBaseView;
    }

    @Override
    public void setReload() {
        manager.doRequest();
    }

    /**
     * Makes one MessagePager per forum in list order, the same order as the list given to the
     * adapter, so each tab lines up with its title.
     */
    private ArrayList<BasePager> getTab(List<HosNewsForum> list) {
        ArrayList<BasePager> listPager = new ArrayList<BasePager>();
        for (int i = 0; i < list.size(); i++) {
            listPager.add(new MessagePager(activity, list.get(i).getForumId().intValue()));
        }
        return listPager;
    }

    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            case AbstractDataManager.WHAT_SUCCESS:// 请求成功
                InformationListData data = (InformationListData) obj;
                list = data.list;

                // Moves the preferred forum to the front, then prepends the hot tab
                for (int i = 0; i < list.size(); i++) {
                    HosNewsForum bean = list.get(i);
                    if (selectId.equals("" + bean.getForumId())) {
                        list.remove(i);
                        list.add(0, bean);
                        break;
                    }
                }
                // Created locally, not from the reply; its forum id 0 is turned into that tab's
                // MessagePager.
                HosNewsForum hosNewsForum = new HosNewsForum();
                hosNewsForum.setForumName("热点");
                hosNewsForum.setForumId(0);
                list.add(0, hosNewsForum);
                adapter = new ViewPagerInformationAdapter(getTab(list), list,
                        activity);
                viewPager.setAdapter(adapter);
                indicator.setViewPager(viewPager);
                indicator.setVisibility(View.VISIBLE);
                setShowLoading(false);
                break;


            case AbstractDataManager.WHAT_NETERR:// 网络请求失败
                ToastUtils.showToast(R.string.toast_network_error);
                failuer();
                break;
            case AbstractDataManager.WHAT_FAILED:// 数据请求失败
                // A data failure carries an InformationListData whose msg is shown as the toast.
                data = (InformationListData) obj;
                ToastUtils.showToast(data.msg);
                failuer();
                break;
            default:
                break;
        }

    }

}
