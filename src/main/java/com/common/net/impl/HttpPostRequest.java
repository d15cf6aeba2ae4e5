/*
 * Builds a POST to the subclass URL with its headers and, when getData returns non-null, a UTF-8
 * JSON body made from that object; null data sends no body. Any exception yields null, which
 * NetSourceTask treats as a failed request.
 */
package com.common.net.impl;

import com.common.net.AbstractHttpRequest;
import com.common.utile.DLog;
import com.pellevo.utile.JsonUtile;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;

public abstract class HttpPostRequest<T> extends AbstractHttpRequest<T> {

	@Override
	public HttpUriRequest getRequest() {
		HttpPost httpPost = null;
		try {
			httpPost = new HttpPost(getUrl());
			setHeader(httpPost);
			T data = getData();
			if(data != null){
				String json  = JsonUtile.obj2Json(data);
				DLog.e("请求：",json);
				StringEntity reqentity = new StringEntity(json, "UTF-8");
				httpPost.setEntity(reqentity);
			}
			return httpPost;
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
