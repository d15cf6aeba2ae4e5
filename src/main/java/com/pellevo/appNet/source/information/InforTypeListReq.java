/*
 * Wraps an InforTypeBean as the POST body, which the source fills through the package-private
 * field, and posts it to Constants.SEARVICE.
 */
package com.pellevo.appNet.source.information;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.InforTypeBean;

public class InforTypeListReq extends HttpPostRequest<InforTypeBean>{

	InforTypeBean bean = new InforTypeBean();

	@Override
	public InforTypeBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
