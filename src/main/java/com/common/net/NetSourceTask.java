/*
 * Runs one HTTP request on a worker thread and reports its raw body. postMethod executes the
 * request from the Request object, gunzips the body when the entity is gzip-encoded, and returns
 * null on any failure; run turns null into onFailed and bytes into onSucess.
 */
package com.common.net;

import com.common.net.able.Request;
import com.common.utile.DLog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EntityUtils;

public class NetSourceTask <T extends Request<?>> implements Runnable {

	private OnReslutListener listener = null;
	private T req = null;
	private static final String GZIP_ENCODING = "gzip";

	public interface OnReslutListener {
		public void onSucess(byte[] datas);

		public void onFailed();
	}

	public NetSourceTask(OnReslutListener listener, T req) {
		this.listener = listener;
		this.req = req;
	}

	// doPost
	private byte[] postMethod() {
		HttpClient httpClient = HttpClientUtil.getHttpClient();
		HttpResponse htpResponse = null;
		GZIPInputStream inPutStream = null;
		ByteArrayInputStream bis = null;
		try {
			HttpUriRequest request = req.getRequest();
			// A null request, a non-200 status or any exception all end in a null return, which
			// run reports as failure.
			if (request == null) {
				return null;
			}
			htpResponse = httpClient.execute(request);
			int statusCode = htpResponse.getStatusLine().getStatusCode();
			if (statusCode == HttpStatus.SC_OK) {

				boolean zip = false;
				HttpEntity entity = htpResponse.getEntity();
				Header contentEncoding = entity.getContentEncoding();
				if (contentEncoding != null) {
					String value = contentEncoding.getValue();
					if (value != null && value.contains(GZIP_ENCODING)) {
						zip = true;
					}
				}
				byte[] data = EntityUtils.toByteArray(entity);
				if (zip) {
					// The buffer starts at twice the compressed size, e.g. 500 bytes gives 1000,
					// and ByteArrayBuffer grows if the inflated body is larger.
					int capacity = data.length * 2;
					bis = new ByteArrayInputStream(data);
					inPutStream = new GZIPInputStream(bis);
					ByteArrayBuffer baf = new ByteArrayBuffer(capacity);
					byte[] cache = new byte[1024];
					int l = -1;
					while ((l = inPutStream.read(cache)) != -1) {
						baf.append(cache, 0, l);
					}
					data = baf.toByteArray();
				}
				return data;
			} else {
				// Closes the unread body's stream, then falls through to return null.
				htpResponse.getEntity().getContent().close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			if (inPutStream != null) {
				try {
					inPutStream.close();
				} catch (IOException e) {
				}
			}
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
				}
			}
		}
		return null;
	}

	@Override
	public void run() {
		byte[] data = postMethod();
		if (data == null) {
			DLog.e("请求失败","------");
			listener.onFailed();
		} else {
			// The body is logged decoded with the platform default charset before being passed on.
			DLog.e("请求成功",new String(data));
			listener.onSucess(data);
		}
	}
}
