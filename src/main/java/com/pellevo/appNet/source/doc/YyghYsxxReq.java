/*
 * Holds the YyghYsxxBean filled by YyghYsxxNetsouce through the package-visible field; getData
 * returns it for posting to Constants.SEARVICE.
 */
package com.pellevo.appNet.source.doc;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.YyghYsxxBean;

public class YyghYsxxReq extends HttpPostRequest<YyghYsxxBean>{

	YyghYsxxBean bean = new YyghYsxxBean();
	@Override
	public YyghYsxxBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
