/*
 * Loads InforTypeListData page by page through one InforTypeListNetsouce, and reports results as
 * WHAT_POST_SUCCES or WHAT_POST_FAILED. setData or setDataKey fills in the hospital and forum ids.
 * The page counter lives on the net source, so nextPage, nextPageBack and resetPage all move the
 * same counter that doRequest sends. isNextPage and isFirstPage read flags that the source itself
 * maintains.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.information.InforTypeListData;
import com.pellevo.appNet.source.information.InforTypeListNetsouce;

public class InforTypeListDataManager extends AbstractDataManager<InforTypeListData> {

    public static final int WHAT_POST_SUCCES = 5;
    public static final int WHAT_POST_FAILED = 6;

    private InforTypeListNetsouce netSource = null;

    public InforTypeListDataManager(DataManagerCallBack callBack) {
        super(callBack);
        netSource = new InforTypeListNetsouce();
        netSource.setListener(listener);
    }

    private DataManagerListener listener = new DataManagerListener() {

        @Override
        protected Message onSuccess(int what, InforTypeListData data) {
            return super.onSuccess(WHAT_POST_SUCCES, data);
        }

        @Override
        protected Message onFailed(int what, InforTypeListData data) {
            return super.onFailed(WHAT_POST_FAILED, data);
        }

    };

    /**
     * Assigns the same two fields as setData, so calling either one has the same effect on the
     * request.
     */
    public void setDataKey(String hosid, String id) {
        netSource.hosid = hosid;
        netSource.forumId = id;
    }

    public void setData(String hosid, String formid) {
        netSource.hosid = hosid;
        netSource.forumId = formid;
    }

    public void doRequest() {
        netSource.doRequest();
    }

    public boolean isNextPage() {
        return netSource.isNexPage;
    }

    public boolean isFirstPage() {
        return netSource.firstPage;
    }

    /**
     * Advances the page and requests it straight away; for example, page 2 becomes 3 and page 3 is
     * fetched.
     */
    public void nextPage() {
        netSource.page++;
        doRequest();
    }

    /**
     * Steps the counter back without sending a request, and never takes it below 1: page 3 becomes
     * 2, page 1 stays 1.
     */
    public void nextPageBack() {
        if (netSource.page > 1) {
            netSource.page--;
        }
    }

    /**
     * Returns to page 1 and fetches it, which suits a refresh.
     */
    public void resetPage() {
        netSource.page = 1;
        doRequest();
    }
}
