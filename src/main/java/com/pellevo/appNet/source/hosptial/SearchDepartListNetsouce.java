/*
 * Runs a department search for one hospital: getRequest copies the public query fields into a
 * fresh SearchDepartListReq, and parseResp turns the JSON reply into a SearchDepartListData while
 * recording paging flags on this source. getRequest reads the fields each time it runs, so set
 * them before then. The paging flags are state that parsing writes and the caller reads
 * afterwards.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.Depart;
import com.pellevo.appNet.parameters.in.Paginator;
import com.pellevo.utile.JsonUtile;

public class SearchDepartListNetsouce extends AbstractNetSource<SearchDepartListData, SearchDepartListReq>{
	public String hosId;
	public String service;
	public String showTree;
	public String nolyScheme;
	public String limit;
	public int page;
	public boolean isNexPage;// 是否有下一页
	public boolean firstPage;// 是否是第一页

	@Override
	protected SearchDepartListReq getRequest() {
		SearchDepartListReq req = new SearchDepartListReq();
		req.bean.setHosId(hosId);
		req.bean.setService(service);
		req.bean.setShowTree(showTree);
		req.bean.setNolyScheme(nolyScheme);
		return req;
	}

	@Override
	protected SearchDepartListData parseResp(byte[] resp) {
		SearchDepartListData baseResult = null;
		// Decodes the bytes with the platform default charset before handing them to JsonUtile.
		String json = new String(resp);
		ObjectListResult<Depart> base = JsonUtile.json2Obj(json,ObjectListResult.class,Depart.class);
		if (base != null) {
			baseResult = new SearchDepartListData();
			baseResult.msg = base.getMsg();
			baseResult.code = base.getCode();
			baseResult.department = base.getList();
			Paginator paginator = base.getPaginator();
			// With no paginator the two flags keep their previous values rather than being reset
			// to false.
			if (paginator != null) {
				isNexPage = paginator.isHasNextPage();
				firstPage = paginator.isFirstPage();
			}
		}
		return baseResult;
	}

}
