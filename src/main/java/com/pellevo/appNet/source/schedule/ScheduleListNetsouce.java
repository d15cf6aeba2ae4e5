/*
 * Fetches one page of doctor schedules. getRequest fills patId, page, the fixed service name
 * "appdocschedulelist" and an optional limit into a ResetCaseListBean. parseResp decodes an
 * ObjectListResult of DocSchedule into ScheduleListData with the list and paginator, or returns
 * null when json2Obj yields null.
 */
package com.pellevo.appNet.source.schedule;

import android.text.TextUtils;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.DocSchedule;
import com.pellevo.utile.JsonUtile;

public class ScheduleListNetsouce extends AbstractNetSource<ScheduleListData, ScheduleListeReq> {

	public Long patId;// 医生id
	public int page;
	public String limit;
	public boolean firstPage, isNexPage;

	@Override
	protected ScheduleListeReq getRequest() {
		ScheduleListeReq req = new ScheduleListeReq();
		req.bean.setPatId(patId);
		req.bean.setPage(page);
		// The service name is set on every call, because each request gets a new bean and nothing
		// carries over.
		req.bean.setService("appdocschedulelist");
		// limit is sent only when it is non-null and non-empty: a null or "" limit leaves the
		// bean's limit unset, while "20" is passed on as the string "20".
		if(!TextUtils.isEmpty(limit)){
			req.bean.setLimit(limit);
		}
		return req;
	}

	@Override
	protected ScheduleListData parseResp(byte[] response) {
		ScheduleListData data = null;
		String dataString = new String(response);
		ObjectListResult<DocSchedule> result = JsonUtile
				.json2Obj(dataString, ObjectListResult.class, DocSchedule.class);
		if (result != null) {
			data = new ScheduleListData();
			data.msg = result.getMsg();
			data.code = result.getCode();
			data.list = result.getList();
			data.paginator = result.getPaginator();
		}
		return data;
	}

}
