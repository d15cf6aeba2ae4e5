/*
 * Carries the ResetMsgReplyBean that MsgReplyNetsouce fills with the reply fields; getData returns
 * that instance and getUrl returns the shared Constants.SEARVICE endpoint.
 */
package com.pellevo.appNet.source.consult;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ResetMsgReplyBean;

/**
 * 回复消息 请求 
 */
public class MsgReplyReq extends HttpPostRequest<ResetMsgReplyBean> {

	ResetMsgReplyBean bean = new ResetMsgReplyBean();
	@Override
	public ResetMsgReplyBean getData() {
		return bean;
	}
	@Override
	protected String getUrl() {
		// 统一接口
		return Constants.SEARVICE;
	}

}
