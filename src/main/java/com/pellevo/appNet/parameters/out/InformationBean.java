package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 *资讯栏目列表
 * @description 参数：service,hosid
 */
public class InformationBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "apphosnewsforumlist";
	private String hosid;

	public String getHosid() {
		return hosid;
	}

	public void setHosid(String hosid) {
		this.hosid = hosid;
	}
}
