/*
 * Requests the report list for a patient name, hospital id and lisId. getRequest nests them in a
 * ReportListBean, set as the args of ReportListReq's bean, and the request goes out as a GET.
 * parseResp reads the reply as a CaptchaUserBean and stores it whole in CaptchaData together with
 * its code and msg.
 */
package com.pellevo.appNet.source.report;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.in.CaptchaUserBean;
import com.pellevo.appNet.parameters.out.ReportListBean;
import com.pellevo.appNet.source.account.CaptchaData;
import com.pellevo.utile.JsonUtile;

public class RepostListNetsouce extends AbstractNetSource<CaptchaData, ReportListReq> {

	public String patientName;
	public String hosId;
	public String lisId;

	@Override
	protected ReportListReq getRequest() {
		ReportListReq req = new ReportListReq();
		ReportListBean listbean=new ReportListBean();
		listbean.setHosId(hosId);
		listbean.setLisId(lisId);
		listbean.setPatientName(patientName);
		// The three values go under args, not onto the outer bean itself.
		req.bean.setArgs(listbean);
		return req;
	}

	@Override
	protected CaptchaData parseResp(byte[] response) {
		CaptchaData data = null;
		String dataString = new String(response);
		CaptchaUserBean userBean = JsonUtile.json2Obj(
				dataString, CaptchaUserBean.class);
		// If json2Obj yields null, null is returned and no CaptchaData is created.
		if (userBean != null) {
			data = new CaptchaData();
			data.data = userBean;
			data.code = userBean.getCode();
			data.msg = userBean.getMsg();
		}
		return data;
	}

}
