package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 删除用户病例
 * @description 参数：service,mInfoId
 */
public class ResetCaseDeleteBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "appdeletemedicalinfo";
	public String mInfoId;

	public void setmInfoId(String mInfoId) {
		this.mInfoId = mInfoId;
	}
}
