/*
 * Holds the RequestHosListBean that HosListNetsouce fills through setters; getData returns it for
 * posting to Constants.SEARVICE. The same class also serves as the element type when type "1" is
 * parsed.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.RequestHosListBean;

public class HosListReq  extends HttpPostRequest<RequestHosListBean> {

	RequestHosListBean bean = new RequestHosListBean();

	@Override
	public RequestHosListBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;

	}

}
