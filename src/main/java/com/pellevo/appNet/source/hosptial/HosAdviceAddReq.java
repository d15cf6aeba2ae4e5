/*
 * Holds the HosAdviceAddBean that HosAdviceAddNetsouce fills through the package-visible field;
 * getData returns it for posting to Constants.SEARVICE.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.HosAdviceAddBean;

public class HosAdviceAddReq extends HttpPostRequest<HosAdviceAddBean>{

	HosAdviceAddBean bean = new HosAdviceAddBean();
	@Override
	public HosAdviceAddBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
