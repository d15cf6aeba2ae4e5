/*
 * Wraps a ResetPushBean as the data of an HTTP POST request to the shared Constants.SEARVICE
 * address.
 */
package com.pellevo.appNet.source.push;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ResetPushBean;

/**
 * 推送绑定请求
 */
public class PushReq extends
		HttpPostRequest<ResetPushBean> {

	/**
	 * Package-private so PushNetsouce can set the token and push id on it directly.
	 */
	ResetPushBean bean = new ResetPushBean();

	@Override
	public ResetPushBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
