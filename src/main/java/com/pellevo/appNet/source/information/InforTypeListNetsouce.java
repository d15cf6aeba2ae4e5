/*
 * Fetches one page of news items for a forum within a hospital: getRequest sends forumId, hosid
 * and page, and parseResp returns the items together with the reply's paginator. Paging state
 * travels on the returned data rather than on fields of this source, so callers check
 * result.paginator, which may be null.
 */
package com.pellevo.appNet.source.information;

import android.text.TextUtils;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.HosNewsVo;
import com.pellevo.utile.JsonUtile;

public class InforTypeListNetsouce extends AbstractNetSource<InforTypeListData, InforTypeListReq>{
	public String forumId;
	public String hosid;
	public String type;
	public String key;
	public int page;
	public boolean isNexPage;// 是否有下一页
	public boolean firstPage;// 是否是第一页

	@Override
	protected InforTypeListReq getRequest() {
		InforTypeListReq req = new InforTypeListReq();
		req.bean.setForumId(forumId);
		req.bean.setHosid(hosid);
		req.bean.setPage(page);
		// TextUtils.isEmpty is true for both null and "", so key is set only when it is non-empty;
		// otherwise the bean keeps its default.
		if(!TextUtils.isEmpty(key)){
			req.bean.setKey(key);
		}
		return req;
	}

	@Override
	protected InforTypeListData parseResp(byte[] resp) {
		InforTypeListData baseResult = null;
		String json = new String(resp);
		ObjectListResult<HosNewsVo> base = JsonUtile.json2Obj(json,ObjectListResult.class,HosNewsVo.class);
		if (base != null) {
			baseResult = new InforTypeListData();
			baseResult.msg = base.getMsg();
			baseResult.code = base.getCode();
			baseResult.list = base.getList();
			baseResult.paginator = base.getPaginator();
		}
		return baseResult;
	}

}
