/*
 * Fetches one page of a patient's appointment orders. getRequest sends patId and page in a new
 * OrderListeReq. parseResp decodes the reply as a generic ObjectListResult of YyghDdxx and moves
 * the list and paginator into OrderListData.
 */
package com.pellevo.appNet.source.order;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.YyghDdxx;
import com.pellevo.utile.JsonUtile;

public class OrderListNetsouce extends AbstractNetSource<OrderListData, OrderListeReq> {

	public Long patId;// 患者id
	public String type;
	public int page;
	public boolean firstPage, isNexPage;

	@Override
	protected OrderListeReq getRequest() {
		OrderListeReq req = new OrderListeReq();
		req.bean.setPatId(patId);
		req.bean.setPage(page);
		return req;
	}

	@Override
	protected OrderListData parseResp(byte[] response) {
		OrderListData data = null;
		String dataString = new String(response);
		// The element class is passed separately because generic types are erased at runtime, so
		// JsonUtile needs YyghDdxx to build the list items.
		ObjectListResult<YyghDdxx> result = JsonUtile
				.json2Obj(dataString, ObjectListResult.class, YyghDdxx.class);
		if (result != null) {
			data = new OrderListData();
			data.msg = result.getMsg();
			data.code = result.getCode();
			data.list = result.getList();
			// The paginator is copied alongside the list so the paging state travels with this
			// page's data.
			data.paginator = result.getPaginator();
		}
		return data;
	}

}
