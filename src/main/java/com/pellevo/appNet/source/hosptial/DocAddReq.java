/*
 * Starts with an empty DocAddBean, which DocAddNetsouce replaces through the package-visible
 * field; getData returns whatever is in place, for posting to Constants.SEARVICE.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.DocAddBean;

public class DocAddReq extends HttpPostRequest<DocAddBean>{

	DocAddBean bean = new DocAddBean();
	@Override
	public DocAddBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
