/*
 * Holds the DocSeatchBean that SearchDocNetsouce fills through the package-visible field; getData
 * returns it for posting to Constants.SEARVICE.
 */
package com.pellevo.appNet.source.doc;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.DocSeatchBean;

public class SearchDocReq extends HttpPostRequest<DocSeatchBean>{
	DocSeatchBean bean = new DocSeatchBean();
	@Override
	public DocSeatchBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
