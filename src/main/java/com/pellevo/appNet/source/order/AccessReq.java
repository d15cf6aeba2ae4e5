/*
 * Wraps an AccessBean as the data of an HTTP POST request sent to the shared Constants.SEARVICE
 * address.
 */
package com.pellevo.appNet.source.order;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.AccessBean;

/**
 * 评价请求
 */
public class AccessReq extends HttpPostRequest<AccessBean> {

	/**
	 * Package-private so AccessNetsouce can fill it directly; getData hands back this same
	 * instance.
	 */
	AccessBean bean = new AccessBean();

	@Override
	public AccessBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
