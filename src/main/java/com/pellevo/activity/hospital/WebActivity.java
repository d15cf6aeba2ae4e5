/*
 * Shows a web page in a WebView under the shared action bar. The title comes from one intent extra
 * and the address to load from another.
 */
package com.pellevo.activity.hospital;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.mellezo.ddyshz.tlzyy.R;

import com.pellevo.action.NormalActionBar;

/**
 * 网页：extra "str" 为网址，"str1" 为标题
 */
public class WebActivity extends NormalActionBar {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCommonBarColor();
		// The layout must be set before findViewById, which would otherwise return null.
		setContentView(R.layout.activity_web);
		WebView webView = (WebView) findViewById(R.id.web_wv);
		settBarLeftBack();
		setBarTitle(getIntent().getStringExtra("str1"));
		// 单页应用的 #/ 路由需要 JavaScript 与 DOM storage
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// a browser app.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("str"));
	}

}
