/*
 * Wraps a ResetCaseListBean as the data of an HTTP POST request to the shared Constants.SEARVICE
 * address.
 */
package com.pellevo.appNet.source.schedule;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ResetCaseListBean;

/**
 * 排班列表请求
 */
public class ScheduleListeReq extends
		HttpPostRequest<ResetCaseListBean> {

	/**
	 * Package-private so ScheduleListNetsouce can fill its id, page, service and limit directly.
	 */
	ResetCaseListBean bean = new ResetCaseListBean();

	@Override
	public ResetCaseListBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
