/*
 * Carries a ResetMsgDetailsBean that MsgDetailsNetsouce fills with consultId and page; getData
 * returns that same instance and getUrl returns the shared Constants.SEARVICE address.
 */
package com.pellevo.appNet.source.consult;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ResetMsgDetailsBean;

/**
 * 获取  咨询消息详情（咨询 回复） 请求
 */
public class MsgDetailsReq extends HttpPostRequest<ResetMsgDetailsBean> {

	ResetMsgDetailsBean bean = new ResetMsgDetailsBean();
	@Override
	public ResetMsgDetailsBean getData() {
		return bean;
	}
	@Override
	protected String getUrl() {
		// 统一接口
		return Constants.SEARVICE;
	}

}
