/*
 * Holds the DocSchemeBean whose fields DocSchemeListNetsouce assigns directly through the
 * package-visible field; getData returns it for posting to Constants.SEARVICE.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.DocSchemeBean;

public class DocSchemeReq extends HttpPostRequest<DocSchemeBean>{

	DocSchemeBean bean = new DocSchemeBean();
	
	@Override
	public DocSchemeBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
