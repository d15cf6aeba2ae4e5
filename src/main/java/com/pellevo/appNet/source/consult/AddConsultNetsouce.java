/*
 * The caller assigns a complete AddConsultBean, getRequest hands it to an AddConsultReq, and
 * parseResp returns AddConsultData with code, msg and the UserConsultForm taken from the reply.
 */
package com.pellevo.appNet.source.consult;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectResult;
import com.pellevo.appNet.parameters.in.UserConsultForm;
import com.pellevo.appNet.parameters.out.AddConsultBean;
import com.pellevo.utile.JsonUtile;

/**
 * 添加 咨询
 */
public class AddConsultNetsouce extends AbstractNetSource<AddConsultData, AddConsultReq> {

	// 添加咨询参数bean  （一次性绑定）
	public AddConsultBean bean;
	
	@Override
	protected AddConsultReq getRequest() {
		AddConsultReq re = new AddConsultReq();
		// The caller's bean replaces the request's own by reference, so it has to be set before
		// getRequest is called.
		re.bean = bean;
		return re;
	}

	@Override
	protected AddConsultData parseResp(byte[] data) {
		AddConsultData result = null;
		// 获取返回String
		String json = new String(data);
		// 解析   参1：json   参2：最外层解析   参3：真实对象解析
		ObjectResult<UserConsultForm> re = JsonUtile.json2Obj(json, ObjectResult.class, UserConsultForm.class);
		if(re == null)return result;
		// 构造返回参数对象
		result = new AddConsultData();
		result.msg = re.getMsg();
		result.code = re.getCode();
		// The returned consultation comes from getUserConsultForm; the generic data payload is not
		// used here.
		result.data = re.getUserConsultForm();
		return result;
	}

}
