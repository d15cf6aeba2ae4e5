/*
 * Holds the HosdescBean that HosDescNetsouce fills through the package-visible field; getData
 * returns it for posting to Constants.SEARVICE.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.HosdescBean;

public class HosDescReq extends HttpPostRequest<HosdescBean>{
	HosdescBean bean = new HosdescBean();

	@Override
	public HosdescBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
