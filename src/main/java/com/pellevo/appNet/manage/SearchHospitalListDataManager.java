/*
 * Searches hospitals by area id and keyword through a SearchHospitalListNetsouce. The caller calls
 * setData then doRequest, and results go to the constructor's callback through the base listener.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.hosptial.SearchHospitalListData;
import com.pellevo.appNet.source.hosptial.SearchHospitalListNetsouce;

/**
 * 你需要什么样的数据，在此文件写上网络从网络中获取到数据的处理事件和得到的数据形式
 * 
 * 
 */
public class SearchHospitalListDataManager extends AbstractDataManager<SearchHospitalListData> {

	/**
	 * 你需要得到的数据
	 */
	private SearchHospitalListNetsouce netSource = null;

	/**
	 * 
	 * 给这个DataManager设置回调函数
	 * 
	 * @param _listener
	 *            其他线程传递给UI处理的消息
	 */
	public SearchHospitalListDataManager(DataManagerCallBack _listener) {
		super(_listener);
		netSource = new SearchHospitalListNetsouce();
		netSource.setListener(listener);
	}

	/**
	 * It is empty, so success and failure keep the bizcode the source reports instead of a code
	 * fixed here.
	 */
	private AbstractDataManager<SearchHospitalListData>.DataManagerListener listener = new AbstractDataManager<SearchHospitalListData>.DataManagerListener() {
	};

	/**
	 * 设置上传的参数
	 */
	public void setData(String areaId, String key) {
		// Both are stored on the source and kept for later doRequest calls until replaced.
		netSource.areaId = areaId;
		netSource.key = key;
	}

	/**
	 * 在需要网络读取数据的时候，执行此方法来通知相应的netSource读取数据
	 */
	public void doRequest() {
		netSource.doRequest();
	}
}
