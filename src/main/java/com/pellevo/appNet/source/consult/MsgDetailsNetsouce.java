/*
 * Loads a consultation and one page of its replies: getRequest sends consultId and page, and
 * parseResp maps a ConsultListDetailResult into MsgDetailsData.
 */
package com.pellevo.appNet.source.consult;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.in.ConsultListDetailResult;
import com.pellevo.utile.JsonUtile;

/**
 * 获取  咨询消息详情（咨询 回复）
 */
public class MsgDetailsNetsouce extends AbstractNetSource<MsgDetailsData, MsgDetailsReq> {

	//咨询id
	public Long consultId;
	//页数
	public int page;
	//是否有下一页
	public boolean isNexPage;
	//是否第一页
	public boolean firstPage;
	
	@Override
	protected MsgDetailsReq getRequest() {
		MsgDetailsReq re = new MsgDetailsReq();
		re.bean.setConsultId(consultId);
		re.bean.setPage(page);
		return re;
	}

	@Override
	protected MsgDetailsData parseResp(byte[] data) {
		MsgDetailsData result = null;
		// 获取返回String
		String json = new String(data);
		// 解析   参1：json   参2：最外层解析
		ConsultListDetailResult re = JsonUtile.json2Obj(json, ConsultListDetailResult.class);
		// The reply is parsed as a single ConsultListDetailResult with no inner type; when
		// JsonUtile yields null, null is returned and no MsgDetailsData is built.
		if(re == null)return result;
		// 构造返回参数对象
		result = new MsgDetailsData();
		result.msg = re.getMsg();
		result.code = re.getCode();
		// 真实对象 获取
		result.list = re.getList();
		result.userConsultForm = re.getUserConsultForm();
		// Paging state goes back to the caller in result.paginator, copied as is without a null
		// check.
		result.paginator = re.getPaginator();
		return result;
	}

}
