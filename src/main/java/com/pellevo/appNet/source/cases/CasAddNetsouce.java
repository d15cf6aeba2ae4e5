/*
 * The caller builds a complete ResetCaseAddBean, getRequest places it in a CasAddReq, and
 * parseResp returns CasAddData holding code, msg and the UserMedicalInfoVo read through getuMed.
 */
package com.pellevo.appNet.source.cases;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectResult;
import com.pellevo.appNet.parameters.in.UserMedicalInfoVo;
import com.pellevo.appNet.parameters.out.ResetCaseAddBean;
import com.pellevo.utile.JsonUtile;

/**
 * 添加用户病例
 */
public class CasAddNetsouce extends AbstractNetSource<CasAddData, CasAddReq> {
	
    // 获取 病例 参数
	public ResetCaseAddBean bean;
	@Override
	protected CasAddReq getRequest() {
		CasAddReq re = new CasAddReq();
		// Replaces the request's default bean with the caller's object by reference, not a copy,
		// so bean must be assigned before getRequest runs; if it is null, getData on the request
		// returns null.
		re.bean = bean;
		return re;
	}

	@Override
	protected CasAddData parseResp(byte[] data) {
		CasAddData result = null;
		// 获取返回String
		String json = new String(data);
		// 解析   参1：json   参2：最外层解析   参3：真实对象解析
		ObjectResult<UserMedicalInfoVo> re = JsonUtile.json2Obj(
				json, ObjectResult.class, UserMedicalInfoVo.class);
		if(re == null)return result;
		// 构造返回参数对象
		result = new CasAddData();
		result.msg = re.getMsg();
		result.code = re.getCode();
		// 真实对象 获取
		result.data = re.getuMed();
		return result;
	}

}
