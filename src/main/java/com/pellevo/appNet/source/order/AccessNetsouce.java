/*
 * Submits a patient's rating of a doctor visit. The public fields hold the doctor, hospital,
 * department, patient, order, visit time, four numeric scores and free text. getRequest copies
 * them into a fresh AccessReq, and parseResp reduces the JSON reply to a code and message. Set the
 * fields before calling getRequest, because each call takes a snapshot of their current values.
 */
package com.pellevo.appNet.source.order;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.BaseResult;
import com.pellevo.utile.JsonUtile;

public class AccessNetsouce extends AbstractNetSource<AccessData, AccessReq> {

	public Long did;// Long 当前登录者医生医院等账号ID(如没有填null)
	public int docId;// int 医生ID
	public String hosId;// String 医院ID
	public Long deptId;// Long 科室ID
	public int rateCost;// int 费用评价
	public int rateEffect;// int 疗效评价
	public int rateManner;// int 医生态度评价
	public Long patId;// Long 患者ID(如没有填null)
	public int rateEnvironment;// int 服务环境评价
	public String rateContent;// 评分内容
	public Long orderId;// 预约ID
	public long clinicTime;// 就诊时间 13位时间戳

	@Override
	protected AccessReq getRequest() {
		// Each call builds a new request, so changing a field later does not alter a request
		// already built.
		AccessReq req = new AccessReq();
		req.bean.setDid(did);
		req.bean.setDocId(docId);
		req.bean.setHosId(hosId);
		req.bean.setDeptId(deptId);
		req.bean.setRateCost(rateCost);
		req.bean.setRateEffect(rateEffect);
		req.bean.setRateManner(rateManner);
		req.bean.setPatId(patId);
		req.bean.setRateEnvironment(rateEnvironment);
		req.bean.setRateContent(rateContent);
		req.bean.setOrderId(orderId);
		req.bean.setClinicTime(clinicTime);
		return req;
	}

	@Override
	protected AccessData parseResp(byte[] response) {
		AccessData data = null;
		// Decodes the reply bytes with the platform default charset.
		String dataString = new String(response);
		BaseResult result = JsonUtile.json2Obj(dataString,
				BaseResult.class);
		// If json2Obj yields null, no AccessData is created and null is returned to the caller.
		if (result != null) {
			data = new AccessData();
			data.msg = result.getMsg();
			data.code = result.getCode();
		}
		return data;
	}

}
