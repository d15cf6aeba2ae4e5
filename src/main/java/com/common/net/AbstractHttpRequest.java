/*
 * Base for requests whose subclasses supply the address and payload, with headers that send a
 * UTF-8 JSON body and accept gzip responses.
 */
package com.common.net;

import com.common.net.able.Request;

import org.apache.http.HttpMessage;

/**
 * Http请求基类：子类给出地址和数据
 */
public abstract class AbstractHttpRequest<T> implements Request<T> {

	protected abstract String getUrl();

	public abstract T getData();

	/** 请求体为JSON */
	protected void setHeader(HttpMessage request) {
		request.setHeader("Content-Type", "application/json;charset=UTF-8");
		request.setHeader("Accept-Encoding", "gzip");
	}
}
