/*
 * Wraps a MyDocbean that MyDocListNetsouce fills through the package-visible field; getData
 * returns it and getUrl gives Constants.SEARVICE.
 */
package com.pellevo.appNet.source.doc;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.MyDocbean;

public class MyDocListReq extends HttpPostRequest<MyDocbean>{
	MyDocbean bean = new MyDocbean();
	@Override
	public MyDocbean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
