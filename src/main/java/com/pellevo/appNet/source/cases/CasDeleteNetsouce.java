/*
 * getRequest sets mInfoId on a CasDeleteReq bean, and parseResp reads only the BaseResult envelope
 * into CasDeleteData.
 */
package com.pellevo.appNet.source.cases;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.BaseResult;
import com.pellevo.utile.JsonUtile;

/**
 * 删除 用户添加病例
 */
public class CasDeleteNetsouce extends AbstractNetSource<CasDeleteData, CasDeleteReq> {

	// 病例id
	public String mInfoId;
	@Override
	protected CasDeleteReq getRequest() {
		CasDeleteReq re = new CasDeleteReq();
		re.bean.setmInfoId(mInfoId);
		return re;
	}

	@Override
	protected CasDeleteData parseResp(byte[] data) {
		CasDeleteData result = null;
		// 获取返回String
		String json = new String(data);
		// 解析   参1：json   参2：最外层解析
		BaseResult re = JsonUtile.json2Obj(json, BaseResult.class);
		// No payload is read back, so only msg and code are copied; when JsonUtile yields null,
		// this returns null.
		if(re == null)return result;
		// 构造返回参数对象
		result = new CasDeleteData();
		result.msg = re.getMsg();
		result.code = re.getCode();
		return result;
	}

}
