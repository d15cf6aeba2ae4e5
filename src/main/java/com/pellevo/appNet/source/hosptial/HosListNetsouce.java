/*
 * Fetches a hospital, department or doctor list through one request shape. getRequest copies
 * hosId, type, service, deptId and needScheme into a fresh HosListReq. parseResp then uses the
 * same type value to choose the element class for the JSON list reply and the HosListData field
 * that receives it. Changing type between building the request and parsing the reply would parse
 * the reply as the wrong kind.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.DoctorVo;
import com.pellevo.appNet.parameters.in.YyghYyks;
import com.pellevo.appNet.parameters.out.RequestHosListBean;
import com.pellevo.utile.JsonUtile;

public class HosListNetsouce  extends AbstractNetSource<HosListData, HosListReq>{

	/**
	 * 平台id
	 */
	public String hosId;

	/**
	 * 1：医院列表，2.科室列表，3.医生列表
	 */
	public String type;

	/**
	 * 
	 * service=deptOrg 获取关注公众号的科室 service=deptHistoryList 就诊历史科室 service=deptRegList
	 * 挂号的机构科室
	 */
	public String service;
	/**
	 * Department identifier, passed to the bean as given.
	 */
	public String deptId;
	/**
	 * 是否需要返回排班信息 1.需要 0 不需要
	 */
	public String needScheme;

	@Override
	protected HosListReq getRequest() {
		HosListReq req = new HosListReq();
		req.bean.setHosId(hosId);
		req.bean.setType(type);
		req.bean.setService(service);
		req.bean.setDeptId(deptId);
		req.bean.setNeedScheme(needScheme);
		return req;
	}

	@Override
	protected HosListData parseResp(byte[] bytes) {
		HosListData hosListData = null;
		String json = new String(bytes);
		// Only the exact strings "1" and "2" pick the hospital and department branches. For
		// example, type "1" parses RequestHosListBean items into hoslist, and type "2" parses
		// YyghYyks items into deplist. Any other value, including "3", null or " 1", falls through
		// to the doctor branch.
		if ("1".equals(type)) {
			ObjectListResult<RequestHosListBean> result = JsonUtile.json2Obj(json, ObjectListResult.class, RequestHosListBean.class);
			if (result != null) {
				hosListData = new HosListData();
				hosListData.hoslist = result.getList();
				hosListData.code = result.getCode();
				hosListData.msg = result.getMsg();
				hosListData.succ = result.isSucc();
			}
		} else if ("2".equals(type)) {
			ObjectListResult<YyghYyks> result = JsonUtile.json2Obj(json, ObjectListResult.class, YyghYyks.class);
			if (result != null) {
				hosListData = new HosListData();
				hosListData.deplist = result.getList();
				hosListData.code = result.getCode();
				hosListData.msg = result.getMsg();
				hosListData.succ = result.isSucc();
			}
		}else {
			// The fallback branch parses DoctorVo items into list. In every branch a null parse
			// result leaves hosListData null; otherwise code, msg and succ are copied.
			ObjectListResult<DoctorVo> result = JsonUtile.json2Obj(json, ObjectListResult.class, DoctorVo.class);
			if (result != null) {
				hosListData = new HosListData();
				hosListData.list = result.getList();
				hosListData.code = result.getCode();
				hosListData.msg = result.getMsg();
				hosListData.succ = result.isSucc();
			}
		}
		
		return hosListData;
	}

}
