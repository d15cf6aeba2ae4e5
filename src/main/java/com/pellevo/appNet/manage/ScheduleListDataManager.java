/*
 * Fetches a patient's schedule list page by page through a ScheduleListNetsouce. The page number
 * lives on the source and is shared by every paging method. setData and setLimit rewind it to 1
 * without sending anything, nextPage and resetPage change it and then request, and nextPageBack
 * only rolls it back.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.schedule.ScheduleListData;
import com.pellevo.appNet.source.schedule.ScheduleListNetsouce;

/**
 * 你需要什么样的数据，在此文件写上网络从网络中获取到数据的处理事件和得到的数据形式
 * 
 * 
 */
public class ScheduleListDataManager extends AbstractDataManager<ScheduleListData> {

	/**
	 * 你需要得到的数据
	 */
	private ScheduleListNetsouce netSource = null;

	/**
	 * 
	 * 给这个DataManager设置回调函数
	 * 
	 * @param _listener
	 *            其他线程传递给UI处理的消息
	 */
	public ScheduleListDataManager(DataManagerCallBack _listener) {
		super(_listener);
		netSource = new ScheduleListNetsouce();
		netSource.setListener(listener);
	}

	private AbstractDataManager<ScheduleListData>.DataManagerListener listener = new AbstractDataManager<ScheduleListData>.DataManagerListener() {
	};

	/**
	 * 设置上传的参数
	 */
	public void setData(Long patId) {
		netSource.patId = patId;
		// Choosing a new patient restarts paging so the first request asks for page 1.
		netSource.page = 1;
	}
	/**
	 * Changing the page size also rewinds to page 1, since the old page offset would no longer
	 * line up.
	 */
	public void setLimit(String limit) {
		netSource.page = 1;
		netSource.limit = limit;
	}

	/**
	 * 在需要网络读取数据的时候，执行此方法来通知相应的netSource读取数据
	 */
	public void doRequest() {
		netSource.doRequest();
	}

	/**
	 * 获取是否有下一页
	 * 
	 */
	public boolean isNextPage() {
		return netSource.isNexPage;
	}

	/**
	 * 是否是第一页
	 */
	public boolean isFirstPage() {
		return netSource.firstPage;
	}

	/**
	 * 下一页
	 */
	public void nextPage() {
		// Increment happens before the request, so the request asks for the following page; from
		// page 2 it fetches page 3.
		netSource.page++;
		doRequest();
	}

	/**
	 * 返回到上一页
	 */
	public void nextPageBack() {
		// Page never drops below 1: page 3 becomes 2, page 1 stays 1. No request is sent, so this
		// only undoes a nextPage whose load did not succeed.
		if (netSource.page > 1) {
			netSource.page--;
		}
	}

	/**
	 * 搜索返回到第一页
	 */
	public void resetPage() {
		// Sets page to 1 and requests it immediately, unlike setData and setLimit which only
		// rewind.
		netSource.page = 1;
		doRequest();
	}
}
