/*
 * Fetches one page of favorites. getRequest copies patId, collectType and pagerIndex into the
 * request bean, and parseResp picks the element type from collectType before mapping the reply
 * onto CollectListData.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.UserFavorite;
import com.pellevo.appNet.parameters.in.UserFavoriteNews;
import com.pellevo.utile.JsonUtile;

public class CollectListNetsouce extends AbstractNetSource<CollectListData, CollectListeReq>{

	public Long patId;
	public String collectType;
	public int pagerIndex;


	@Override
	protected CollectListeReq getRequest() {
		CollectListeReq req = new CollectListeReq();
		req.bean.setPatId(patId);
		req.bean.setCollectType(collectType);
		req.bean.setPage(pagerIndex);
		return req;
	}
	@Override
	protected CollectListData parseResp(byte[] responData) {
		String json = new String(responData);
		ObjectListResult<UserFavoriteNews> resultMsgList=null;
		ObjectListResult<UserFavorite> result=null;
		// A collectType of "5" parses elements as UserFavoriteNews, and any other value, including
		// null, parses them as UserFavorite. For example, "5" leaves result null and fills
		// resultMsgList.
		if("5".equals(collectType)){
			 resultMsgList = JsonUtile.json2Obj(json, ObjectListResult.class, UserFavoriteNews.class);
		}else{
			result = JsonUtile.json2Obj(json, ObjectListResult.class, UserFavorite.class);
		}
		CollectListData data = null;
		if(result !=null||resultMsgList!=null){
			data = new CollectListData();
			// The same test is repeated here, so the code reads whichever result was parsed, and
			// paginator comes from that result in both branches.
			if("5".equals(collectType)){
			//基类处理
			data.msg=resultMsgList.getMsg();
			data.code=resultMsgList.getCode();
			data.newslist = resultMsgList.getList();
			data.paginator=resultMsgList.getPaginator();
			}else{
				//基类处理
				data.msg=result.getMsg();
				data.code=result.getCode();
				data.list = result.getList();
				data.paginator=result.getPaginator();
			}
		
		}
		return data;
	}

	
}
