/*
 * Requests a report list with an HTTP GET instead of a POST. getRequest serialises the bean to
 * JSON, URL-encodes it as UTF-8, appends it to Constants.SEARVICE_12580 and applies headers
 * through setHeader.
 */
package com.pellevo.appNet.source.report;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.common.utile.DLog;
import com.pellevo.utile.JsonUtile;
import com.pellevo.appNet.parameters.out.ReportListInfoBean;

import java.net.URLEncoder;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * 请求报告列表
 */
public class ReportListReq extends
		HttpPostRequest<ReportListInfoBean> {

	/**
	 * Package-private so RepostListNetsouce can place its args object on it.
	 */
	ReportListInfoBean bean = new ReportListInfoBean();

	@Override
	public ReportListInfoBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE_12580;
	}

	/**
	 * get方式
	 */
	@Override
	public HttpUriRequest getRequest() {
		HttpGet getRequest = null;
		try {
			ReportListInfoBean model = getData();
			if (model != null) {
				String modelStr = JsonUtile.obj2Json(model);
				DLog.e("请求：" + modelStr, "----------");
				// Encoding is needed because raw JSON braces, quotes and spaces are not legal in a
				// URL query.
				modelStr = URLEncoder.encode(modelStr, "utf-8");
				//请求地址
				getRequest = new HttpGet(this.getUrl() + modelStr);
				setHeader(getRequest);
			}
		} catch (Exception e) {
			e.printStackTrace();
			getRequest = null;
		}
		return getRequest;
	}
}
