/*
 * Wraps a RequestScheduleAddBean as the data of an HTTP POST request to the shared
 * Constants.SEARVICE address.
 */
package com.pellevo.appNet.source.schedule;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.RequestScheduleAddBean;

/**
 * 添加排班请求
 */
public class ScheduleAddReq extends
		HttpPostRequest<RequestScheduleAddBean> {

	/**
	 * Starts as an empty bean; ScheduleAddNetsouce overwrites this field with the caller's own
	 * bean.
	 */
	RequestScheduleAddBean bean = new RequestScheduleAddBean();

	@Override
	public RequestScheduleAddBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
