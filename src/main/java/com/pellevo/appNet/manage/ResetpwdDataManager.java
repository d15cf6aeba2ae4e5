/*
 * Sends a password change for a patient through a ResetpwdNetsouce. setData stores the values on
 * the source and doRequest starts the call; the callback receives results from a listener that
 * keeps the base behaviour.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.account.FindpwdData;
import com.pellevo.appNet.source.account.ResetpwdNetsouce;

/**
 * 你需要什么样的数据，在此文件写上网络从网络中获取到数据的处理事件和得到的数据形式
 * 
 * 
 */
public class ResetpwdDataManager extends AbstractDataManager<FindpwdData> {

	/**
	 * 你需要得到的数据
	 */
	private ResetpwdNetsouce netSource = null;

	/**
	 * 
	 * 给这个DataManager设置回调函数
	 * 
	 * @param _listener
	 *            其他线程传递给UI处理的消息
	 */
	public ResetpwdDataManager(DataManagerCallBack _listener) {
		super(_listener);
		netSource = new ResetpwdNetsouce();
		netSource.setListener(listener);
	}

	/**
	 * No methods are overridden, so success and failure go through the base listener with the
	 * bizcode the source supplies, not with a code chosen here.
	 */
	private AbstractDataManager<FindpwdData>.DataManagerListener listener = new AbstractDataManager<FindpwdData>.DataManagerListener() {
	};

	/**
	 * 设置上传的参数
	 */
	public void setData(Long patId, String pwd, String newpwd) {
		// Argument order differs from field names: the second argument (pwd) goes to pass and the
		// third to newpwd.
		netSource.patId = patId;
		netSource.newpwd = newpwd;
		netSource.pass = pwd;
	}

	/**
	 * 在需要网络读取数据的时候，执行此方法来通知相应的netSource读取数据
	 */
	public void doRequest() {
		netSource.doRequest();
	}
}
