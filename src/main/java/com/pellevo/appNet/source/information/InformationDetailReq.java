/*
 * Holds the InformationDetailBean sent as the POST body; the source fills it through the
 * package-private field before it is posted to Constants.SEARVICE.
 */
package com.pellevo.appNet.source.information;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.InformationDetailBean;

public class InformationDetailReq extends HttpPostRequest<InformationDetailBean>{

	InformationDetailBean bean = new InformationDetailBean();
	@Override
	public InformationDetailBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
