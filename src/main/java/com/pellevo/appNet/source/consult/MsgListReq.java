/*
 * Holds the ResetMsgListBean that MsgListNetsouce fills through its setters; getData returns that
 * bean and getUrl returns Constants.SEARVICE, as the other request classes do.
 */
package com.pellevo.appNet.source.consult;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ResetMsgListBean;

/**
 * 获取消息列表 请求类
 */
public class MsgListReq extends HttpPostRequest<ResetMsgListBean> {

	ResetMsgListBean bean = new ResetMsgListBean();
	@Override
	public ResetMsgListBean getData() {
		return bean;
	}
	@Override
	protected String getUrl() {
		// 统一接口
		return Constants.SEARVICE;
	}

}
