package com.pellevo.appNet.parameters.out;

import java.io.Serializable;

/**
 * 报告列表请求(12580接口,参数放在args中)
 */
public class ReportListInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public ReportListBean args;

	public void setArgs(ReportListBean args) {
		this.args = args;
	}
}
