/*
 * Contract for objects that supply a ready-built Apache HttpUriRequest to execute.
 */
package com.common.net.able;

import org.apache.http.client.methods.HttpUriRequest;

/**
 * 网络请求：给出要执行的Http请求，T为请求携带的数据
 */
public interface Request<T> {

	HttpUriRequest getRequest();
}
