/*
 * Builds one HttpClient lazily on the first call and hands the same instance to every later
 * caller. The synchronized getter stops two threads from each creating one.
 */
package com.common.net;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * 全局共用一个线程安全的HttpClient
 */
public class HttpClientUtil {
	private static HttpClient httpClient;

	public static synchronized HttpClient getHttpClient() {
		if (httpClient == null) {
			HttpParams params = new BasicHttpParams();
			// Timeouts are in milliseconds: 15 s to open a connection, and 30 s of socket silence
			// while reading.
			HttpConnectionParams.setConnectionTimeout(params, 15000);
			HttpConnectionParams.setSoTimeout(params, 30000);
			// The pooling connection manager lets several threads run requests on this single
			// client at the same time.
			httpClient = new DefaultHttpClient(new PoolingClientConnectionManager(), params);
		}
		return httpClient;
	}
}
