/*
 * Posts a reply through a MsgReplyNetsouce in one of two shapes, each selected by the service
 * string the caller passes. Results come back as WHAT_MSG_REPLY_SUCCESS (19) or
 * WHAT_MSG_REPLY_FAILED (20). The two setData overloads write different fields on the same source,
 * and doRequest sends whatever the source currently holds.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.consult.MsgReplyData;
import com.pellevo.appNet.source.consult.MsgReplyNetsouce;

public class MsgReplyDataManager extends AbstractDataManager<MsgReplyData> {
	public static final int WHAT_MSG_REPLY_SUCCESS = 19;
	public static final int WHAT_MSG_REPLY_FAILED = 20;

	private MsgReplyNetsouce netSource = null;

	public MsgReplyDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new MsgReplyNetsouce();
		netSource.setListener(listener);
	}

	private DataManagerListener listener = new DataManagerListener() {

		@Override
		protected Message onSuccess(int what, MsgReplyData data) {
			return super.onSuccess(WHAT_MSG_REPLY_SUCCESS, data);
		}

		@Override
		protected Message onFailed(int what, MsgReplyData data) {
			return super.onFailed(WHAT_MSG_REPLY_FAILED, data);
		}

	};

	/**
	 * Sets the consult fields (host, did, docId, consultId) and leaves postId, fid and patId as
	 * any earlier call left them.
	 */
	public void setData(String service,String hosId, Long did, Integer docId, Long consultId, String msg) {
		netSource.hosId = hosId;
		netSource.did = did;
		netSource.docId = docId;
		netSource.consultId = consultId;
		netSource.replyContent = msg;
		netSource.service=service;
	}
	
	/**
	 * Sets the post fields (postId, fid, patId) and leaves hosId, did, docId and consultId
	 * unchanged from any earlier call on this manager.
	 */
	public void setData(String service,Long postId ,String fid,Long patId, String msg) {
		netSource.postId = postId;
		netSource.fid = fid;
		netSource.patId = patId;
		netSource.replyContent = msg;
		netSource.service=service;
	}

	public void doRequest() {
		netSource.doRequest();
	}
}
