/*
 * Paging parameters added on top of the token every request carries. page starts at 1, and limit
 * stays null until it is set.
 */
package com.pellevo.appNet.parameters.base;

/**
 * 分页请求参数：页码从1开始
 */
public class BasePager extends BaseRequest {
	private static final long serialVersionUID = 1L;
	private int page = 1;
	private String limit;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public String getLimit() {
		return limit;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}
}
