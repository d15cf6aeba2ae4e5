/*
 * Fetches one page of UserMedicalInfoVo records for a patId: getRequest sends patId and page, and
 * parseResp returns the list in CaseListData while also storing paging flags on this source
 * object, so those flags describe the last parsed reply.
 */
package com.pellevo.appNet.source.cases;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.Paginator;
import com.pellevo.appNet.parameters.in.UserMedicalInfoVo;
import com.pellevo.utile.JsonUtile;

/**
 * 获取被申请人病例列表
 */
public class CaseListNetsouce extends AbstractNetSource<CaseListData, CasListeReq> {

	// 被申请人ID
	public Long patId;
	public boolean isNexPage;
	public boolean firstPage;
	//页数
	public int page;
	@Override
	protected CasListeReq getRequest() {
		CasListeReq re = new CasListeReq();
		re.bean.setPatId(patId);
		// The isPage value is always the literal "N", whatever page holds.
		re.bean.setIsPage("N");
		re.bean.setPage(page);
		return re;
	}

	@Override
	protected CaseListData parseResp(byte[] data) {
		CaseListData result = null;
		// 获取返回String
		String json = new String(data);
		// 解析   参1：json   参2：最外层解析   参3：真实对象解析
		ObjectListResult<UserMedicalInfoVo> re = JsonUtile.json2Obj(json, ObjectListResult.class, UserMedicalInfoVo.class);
		if(re == null)return result;
		// 构造返回参数对象
		result = new CaseListData();
		result.msg = re.getMsg();
		result.code = re.getCode();
		// 真实对象 获取
		result.list = re.getList();
		Paginator p = re.getPaginator();
		// isNexPage and firstPage change only when the reply has a paginator; otherwise they keep
		// the values from the previous reply.
		if(p != null){
			isNexPage = p.isHasNextPage();
			firstPage = p.isFirstPage();
		}
		return result;
	}

}
