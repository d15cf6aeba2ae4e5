/*
 * Runs a doctor search filtered by hospital and department: getRequest writes hosId and deptId
 * straight into the request bean, and parseResp builds a SearchDocListData from the JSON reply.
 * Paging flags from the reply's paginator are kept on this source, so callers read isNexPage and
 * firstPage after a parse.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.DoctorVo;
import com.pellevo.appNet.parameters.in.Paginator;
import com.pellevo.utile.JsonUtile;

public class SearchDocListNetsouce extends AbstractNetSource<SearchDocListData, SearchDocListReq>{
	public String hosId;
	
	public String limit;
	public int page;
	public String deptId;
	public boolean isNexPage;// 是否有下一页
	public boolean firstPage;// 是否是第一页

	@Override
	protected SearchDocListReq getRequest() {
		SearchDocListReq req = new SearchDocListReq();
		req.bean.hosId = hosId;
		req.bean.deptId = deptId;
		return req;
	}

	@Override
	protected SearchDocListData parseResp(byte[] resp) {
		SearchDocListData baseResult = null;
		String json = new String(resp);
		ObjectListResult<DoctorVo> base = JsonUtile.json2Obj(json,ObjectListResult.class,DoctorVo.class);
		// A null parse result gives a null data object, and no flags change in that case.
		if (base != null) {
			baseResult = new SearchDocListData();
			baseResult.msg = base.getMsg();
			baseResult.code = base.getCode();
			baseResult.list = base.getList();
			Paginator paginator = base.getPaginator();
			if (paginator != null) {
				isNexPage = paginator.isHasNextPage();
				firstPage = paginator.isFirstPage();
			}
		}
		return baseResult;
	}

}
