/*
 * Loads a dialogue message list: the caller supplies a complete ResetDialogueListBean, which
 * getRequest hands to the request as is. parseResp maps the JSON list reply, including clientStr,
 * onto DialogueData. Paging flags from the paginator are stored on this source for the caller to
 * read.
 */
package com.pellevo.appNet.source.msg;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.Paginator;
import com.pellevo.appNet.parameters.in.UserMessageVo;
import com.pellevo.appNet.parameters.out.ResetDialogueListBean;
import com.pellevo.utile.JsonUtile;

public class DialogueNetsouce extends AbstractNetSource<DialogueData, DialogueReq>{
	
	public ResetDialogueListBean bean;
	public  boolean isNexPage;// 是否有下一页
	public boolean firstPage;// 是否是第一页

	@Override
	protected DialogueReq getRequest() {
		DialogueReq req = new DialogueReq();
		// Replaces the request's default bean with the caller's own instance, so later edits to
		// bean show up in the request; if bean is unset, the body becomes null.
		req.bean = bean;
		return req;
	}

	@Override
	protected DialogueData parseResp(byte[] resp) {
		DialogueData baseResult = null;
		String json = new String(resp);
		ObjectListResult<UserMessageVo> client = JsonUtile.json2Obj(json, ObjectListResult.class, UserMessageVo.class);
		if (client != null) {
			baseResult = new DialogueData();
			baseResult.msg = client.getMsg();
			baseResult.code = client.getCode();
			baseResult.list = client.getList();
			baseResult.clientStr = client.getClientStr();
			Paginator paginator = client.getPaginator();
			if(paginator != null){
				isNexPage = paginator.isHasNextPage();
				firstPage = paginator.isFirstPage();
			}
			
		}
		return baseResult;
	}

}
