/*
 * Loads a hospital's department list through a SearchDepartListNetsouce. setData or setService
 * fill the request fields, and doRequest or the paging methods send it. The inner listener
 * relabels results as WHAT_OFFICE_SUCCES (1) or WHAT_OFFICE_FAILED (2). The page number lives on
 * the source; setData leaves it alone, so resetPage is the call that restarts from page 1.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.hosptial.SearchDepartListData;
import com.pellevo.appNet.source.hosptial.SearchDepartListNetsouce;

/**
 * 你需要什么样的数据，在此文件写上网络从网络中获取到数据的处理事件和得到的数据形式
 * 
 * 
 */
public class SearchDepartDataManager extends AbstractDataManager<SearchDepartListData> {

	/**
	 * 成功后调用
	 */
	public static final int WHAT_OFFICE_SUCCES = 1;
	/**
	 * 失败后调用
	 */
	public static final int WHAT_OFFICE_FAILED = 2;

	/**
	 * 你需要得到的数据
	 */
	private SearchDepartListNetsouce netSource = null;

	/**
	 * 
	 * 给这个DataManager设置回调函数
	 * 
	 * @param _listener
	 *            其他线程传递给UI处理的消息
	 */
	public SearchDepartDataManager(DataManagerCallBack _listener) {
		super(_listener);
		netSource = new SearchDepartListNetsouce();
		netSource.setListener(listener);
	}

	private AbstractDataManager<SearchDepartListData>.DataManagerListener listener = new AbstractDataManager<SearchDepartListData>.DataManagerListener() {

		@Override
		protected Message onSuccess(int bizcode, SearchDepartListData result) {
			// The source's bizcode is discarded, so every success reaches the callback as 1.
			return super.onSuccess(WHAT_OFFICE_SUCCES, result);
		}

		@Override
		protected Message onFailed(int bizcode, SearchDepartListData result) {
			return super.onFailed(WHAT_OFFICE_FAILED, result);
		}
	};

	/**
	 * 设置上传的参数
	 */
	public void setData(String service, String hosId) {
		// Short form: showTree and nolyScheme are both sent as "N".
		setData(service, hosId, "N", "N");
	}

	/**
	 * 设置上传的参数 service
	 */
	public void setService(String service) {
		// Changes only service, leaving hosId, showTree, nolyScheme and the page as they were.
		netSource.service = service;
	}

	/**
	 * 设置上传的参数
	 */
	public void setData(String service, String hosId, String showTree, String nolyScheme) {
		// None of these setters touches page, so after a new search the next doRequest still asks
		// for whatever page was last used.
		netSource.service = service;
		netSource.hosId = hosId;
		netSource.showTree = showTree;
		netSource.nolyScheme = nolyScheme;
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
		// Only reads a flag held on the source and makes no request.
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
		// Moves forward one page and fetches it in the same call; from page 1 this loads page 2.
		netSource.page++;
		doRequest();
	}

	/**
	 * 返回到上一页
	 */
	public void nextPageBack() {
		// Guards page at 1 or more and sends nothing, so the next doRequest reloads the previous
		// page.
		if (netSource.page > 1) {
			netSource.page--;
		}
	}

	/**
	 * 搜索返回到第一页
	 */
	public void resetPage() {
		// Restarts at page 1 and requests at once.
		netSource.page = 1;
		doRequest();
	}
}
