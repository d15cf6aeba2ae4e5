package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 科室的医生列表（与选择医生同一接口）
 */
public class SearchDocBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "appdoclistv2";
	public String hosId;
	public String deptId;
}
