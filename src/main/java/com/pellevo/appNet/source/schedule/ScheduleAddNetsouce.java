/*
 * Adds doctor schedule entries. The caller supplies a complete RequestScheduleAddBean, and
 * getRequest hands that same object to a new ScheduleAddReq. parseResp decodes the reply as an
 * ObjectListResult of DocSchedule, keeping the code, msg and schedule list.
 */
package com.pellevo.appNet.source.schedule;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.DocSchedule;
import com.pellevo.appNet.parameters.out.RequestScheduleAddBean;
import com.pellevo.utile.JsonUtile;

public class ScheduleAddNetsouce extends AbstractNetSource<ScheduleAddData, ScheduleAddReq> {

	public RequestScheduleAddBean bean;

	@Override
	protected ScheduleAddReq getRequest() {
		ScheduleAddReq req = new ScheduleAddReq();
		// Replaces the request's default bean by reference, so set bean first; if it is null,
		// getData on the request returns null.
		req.bean = bean;
		return req;
	}

	@Override
	protected ScheduleAddData parseResp(byte[] response) {
		ScheduleAddData data = null;
		String dataString = new String(response);
		ObjectListResult<DocSchedule> result = JsonUtile
				.json2Obj(dataString, ObjectListResult.class, DocSchedule.class);
		if (result != null) {
			data = new ScheduleAddData();
			data.msg = result.getMsg();
			data.code = result.getCode();
			// Reads getDsList here, not getList as the list endpoints do.
			data.list = result.getDsList();
		}
		return data;
	}

}
