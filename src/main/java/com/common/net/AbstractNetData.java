/*
 * Shared response fields: message, status code, success flag, client string and paging.
 */
package com.common.net;

import com.pellevo.appNet.parameters.in.Paginator;

public class AbstractNetData  {
	public String msg;
	// 状态码
	public String code;
	public boolean succ;
	public String clientStr;
	// 分页
	public Paginator paginator;
}
