/*
 * Handles a consultation conversation with two DialogueNetsouce instances, one for loading
 * messages and one for sending. Each has its own listener, so results arrive under separate codes:
 * 1 and 2 for the list, 3 and 4 for sending. Each of the three request methods takes a
 * ResetDialogueListBean, sets a service name on it and starts the request at once, so the call
 * changes the bean passed in.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.parameters.out.ResetDialogueListBean;
import com.pellevo.appNet.source.msg.DialogueData;
import com.pellevo.appNet.source.msg.DialogueNetsouce;

public class DialogueListDataManager extends AbstractDataManager<DialogueData> {


	/** 列表数据 */
	public static final int WHAT_DIALOGUE_LIST_SUCCESS = 1;
	public static final int WHAT_DIALOGUE_LIST_FAILED = 2;

	private DialogueNetsouce netSourceList = null;

	private DataManagerListener listenerList = new DataManagerListener() {
		@Override
		protected Message onSuccess(int what, DialogueData data) {
			return super.onSuccess(WHAT_DIALOGUE_LIST_SUCCESS, data);
		}
		@Override
		protected Message onFailed(int what, DialogueData data) {
			return super.onFailed(WHAT_DIALOGUE_LIST_FAILED, data);
		}
	};

	/** 发送消息 */
	public static final int WHAT_DIALOGUE_ADD_SUCCESS = 3;
	public static final int WHAT_DIALOGUE_ADD_FAILED = 4;

	private DialogueNetsouce netSourceMsg = null;

	private DataManagerListener listenerMsg = new DataManagerListener() {
		@Override
		protected Message onSuccess(int what, DialogueData data) {
			return super.onSuccess(WHAT_DIALOGUE_ADD_SUCCESS, data);
		}
		@Override
		protected Message onFailed(int what, DialogueData data) {
			return super.onFailed(WHAT_DIALOGUE_ADD_FAILED, data);
		}
	};

	/**
	 * Separate sources keep the bean and listener of a send apart from those of a list load.
	 */
	public DialogueListDataManager(DataManagerCallBack msmgr) {
		super(msmgr);

		netSourceList = new DialogueNetsouce();
		netSourceList.setListener(listenerList);
		netSourceMsg = new DialogueNetsouce();
		netSourceMsg.setListener(listenerMsg);
	}

	/** 获取问诊对话列表 */
	public void getListMsg(ResetDialogueListBean bean) {
		bean.setService("appmessagelist");
		netSourceList.bean = bean;
		netSourceList.doRequest();
	}
	/** 获取问诊对话列表 历史的*/
	public void getListHistoryMsg(ResetDialogueListBean bean) {
		bean.setService("appmessagelist");
		// Increments the bean's page before sending, so a bean at page 1 requests page 2; the
		// caller's bean keeps the new page for the next call.
		bean.setPage(bean.getPage()+1);
		netSourceList.bean = bean;
		netSourceList.doRequest();
	}
	/** 发送问诊对话消息 */
	public void sendMsg(ResetDialogueListBean bean) {
		bean.setService("appsendmessage");
		netSourceMsg.bean = bean;
		netSourceMsg.doRequest();
	}


	/**
	 * Paging flags come from the list source only; sending a message does not change them.
	 */
	public boolean isNextPage() {
		return netSourceList.isNexPage;
	}

	public boolean isFirstPage() {
		return netSourceList.firstPage;
	}

}
