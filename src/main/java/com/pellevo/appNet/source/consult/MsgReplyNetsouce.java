/*
 * Posts a reply to a consultation: getRequest copies all nine public fields into a MsgReplyReq
 * bean, and parseResp keeps only code and msg from the BaseResult reply.
 */
package com.pellevo.appNet.source.consult;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.BaseResult;
import com.pellevo.utile.JsonUtile;

/**
 * 回复消息
 */
public class MsgReplyNetsouce extends AbstractNetSource<MsgReplyData, MsgReplyReq> {

	// 咨询id
	public Long consultId;
	// 医院参数id
	public String hosId;
	// 医生id
	public Long did;
	public Integer docId;
	// 回复内容
	public String replyContent;
	// 回复id
	public Long postId;
	public String fid;
	// 回复方
	public String service;
	// 被咨询人id
	public Long patId;
	
	@Override
	protected MsgReplyReq getRequest() {
		MsgReplyReq re = new MsgReplyReq();
		// Each field goes through its setter unchanged, so Long and Integer ids left null reach
		// the bean as null.
		re.bean.setConsultId(consultId);
		re.bean.setHosId(hosId);
		re.bean.setDid(did);
		re.bean.setDocId(docId);
		re.bean.setReplyContent(replyContent);
		re.bean.setPostId(postId);
		re.bean.setFid(fid);
		re.bean.setService(service);
		re.bean.setPatId(patId);
		return re;
	}

	@Override
	protected MsgReplyData parseResp(byte[] data) {
		MsgReplyData result = null;
		// 获取返回String
		String json = new String(data);
		// 解析   参1：json   参2：最外层解析
		BaseResult re = JsonUtile.json2Obj(json, BaseResult.class);
		// Only the envelope is read back; when JsonUtile yields null, this method returns null
		// instead of a MsgReplyData.
		if(re == null)return result;
		// 构造返回参数对象
		result = new MsgReplyData();
		result.msg = re.getMsg();
		result.code = re.getCode();
		return result;
	}

}
