/*
 * POST request holding an AddConsultBean that AddConsultNetsouce swaps for its caller's bean;
 * getData returns whatever is there and getUrl returns Constants.SEARVICE.
 */
package com.pellevo.appNet.source.consult;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.AddConsultBean;

/**
 * 添加 咨询  请求
 */
public class AddConsultReq extends HttpPostRequest<AddConsultBean> {

	AddConsultBean bean = new AddConsultBean();
	@Override
	public AddConsultBean getData() {
		return bean;
	}
	@Override
	protected String getUrl() {
		// 统一接口
		return Constants.SEARVICE;
	}

}
