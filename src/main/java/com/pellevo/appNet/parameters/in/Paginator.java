package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 分页信息：新建的为第一页且没有下一页；offset为当前页码
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Paginator implements Serializable {
	private static final long serialVersionUID = 1L;
	private boolean firstPage = true;
	private boolean hasNextPage;
	private int offset;

	public boolean isFirstPage() {
		return firstPage;
	}

	public void setFirstPage(boolean firstPage) {
		this.firstPage = firstPage;
	}

	public boolean isHasNextPage() {
		return hasNextPage;
	}

	public void setHasNextPage(boolean hasNextPage) {
		this.hasNextPage = hasNextPage;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}
}
