/*
 * Searches doctors by hospital id and keyword through a SearchDocNetsouce. setData stores both on
 * the source and doRequest sends them, with results passed to the callback by an unmodified base
 * listener.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.doc.SearchDocData;
import com.pellevo.appNet.source.doc.SearchDocNetsouce;

public class SearchDocDataManager extends AbstractDataManager<SearchDocData> {
	

	/**
	 * 你需要得到的数据
	 */
	private SearchDocNetsouce netSource = null;

	/**
	 * 
	 * 给这个DataManager设置回调函数
	 * 
	 * @param _listener
	 *            其他线程传递给UI处理的消息
	 */
	public SearchDocDataManager(DataManagerCallBack _listener) {
		super(_listener);
		netSource = new SearchDocNetsouce();
		netSource.setListener(listener);
	}

	/**
	 * It has no overrides, so the source's own bizcode reaches the callback.
	 */
	private AbstractDataManager<SearchDocData>.DataManagerListener listener = new AbstractDataManager<SearchDocData>.DataManagerListener() {
	};

	/**
	 * 设置上传的参数
	 */
	public void setData(String hostId, String key) {
		// The key argument is stored as docKey.
		netSource.hostId = hostId;
		netSource.docKey = key;
	}

	/**
	 * 在需要网络读取数据的时候，执行此方法来通知相应的netSource读取数据
	 */
	public void doRequest() {
		netSource.doRequest();
	}
}
