/*
 * Holds the ModelBean that HomeModuleNetsouce fills through the package-visible field; getData
 * returns it for posting to Constants.SEARVICE.
 */
package com.pellevo.appNet.source.home;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ModelBean;

public class HomeModuleReq extends HttpPostRequest<ModelBean>{

	ModelBean bean = new ModelBean();
	@Override
	public ModelBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
