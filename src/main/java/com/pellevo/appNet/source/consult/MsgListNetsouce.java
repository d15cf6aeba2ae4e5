/*
 * Lists consultations for a set of query fields: getRequest copies those fields into a MsgListReq
 * bean, and parseResp returns MsgListData with the UserConsultForm list and the reply's paginator.
 */
package com.pellevo.appNet.source.consult;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.UserConsultForm;
import com.pellevo.utile.JsonUtile;

/**
 * 获取 消息列表
 */
public class MsgListNetsouce extends AbstractNetSource<MsgListData, MsgListReq> {

	//被咨询人编号
	public String patId;
	//返回页数
	public int page;
	//页 记录数
	public int limit;
	//科室代码
	public String deptCode;
	//科室id
	public String deptId;
	//咨询类型
	public String type;
	//用户id
	public String did;
	//医院id
	public String hosId;
	//医生id
	public String docId;
	
	
	public String patName;
	public String patMobile;
	public String replyStatus;
	//是否有下一页
	public boolean isNexPage;
	//是否第一页
	public boolean firstPage;
	@Override
	protected MsgListReq getRequest() {
		MsgListReq re = new MsgListReq();
		// Nine values are copied: patId, hosId, deptId, deptCode, replyStatus, page, type, did and
		// docId, each passed to its setter unchanged, with no defaults or checks.
		re.bean.setPatId(patId);
		re.bean.setHosId(hosId);
		re.bean.setDeptId(deptId);
		re.bean.setDeptCode(deptCode);
		re.bean.setReplyStatus(replyStatus);
		re.bean.setPage(page);
		re.bean.setType(type);
		re.bean.setDid(did);
		re.bean.setDocId(docId);
		return re;
	}

	@Override
	protected MsgListData parseResp(byte[] data) {
		MsgListData result = null;
		// 获取返回String
		String json = new String(data);
		// 解析   参1：json   参2：最外层解析   参3：真实对象解析
		ObjectListResult<UserConsultForm> re = JsonUtile.json2Obj(json, ObjectListResult.class, UserConsultForm.class);
		// When JsonUtile yields null, the call ends with null and no MsgListData is built.
		if(re == null)return result;
		// 构造返回参数对象
		result = new MsgListData();
		result.msg = re.getMsg();
		result.code = re.getCode();
		// 真实对象 获取
		result.list = re.getList();
		// The paginator is copied without a null check, so callers reading paging state from the
		// result must allow for it being null.
		result.paginator = re.getPaginator();
		return result;
	}

}
