/*
 * Wraps the InformationBean POST body that the source fills through the package-private field; the
 * target URL is Constants.SEARVICE.
 */
package com.pellevo.appNet.source.information;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.InformationBean;

public class InformationListReq extends HttpPostRequest<InformationBean>{

	InformationBean bean = new InformationBean();
	@Override
	public InformationBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
