/*
 * Submits a schedule entry through a ScheduleAddNetsouce. The whole request is carried in one
 * RequestScheduleAddBean handed over by setData, and doRequest starts the call. Outcomes reach the
 * constructor's callback through an unmodified base listener.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.parameters.out.RequestScheduleAddBean;
import com.pellevo.appNet.source.schedule.ScheduleAddData;
import com.pellevo.appNet.source.schedule.ScheduleAddNetsouce;

/**
 * 你需要什么样的数据，在此文件写上网络从网络中获取到数据的处理事件和得到的数据形式
 * 
 * 
 */
public class ScheduleAddDataManager extends AbstractDataManager<ScheduleAddData> {

	/**
	 * 你需要得到的数据
	 */
	private ScheduleAddNetsouce netSource = null;

	/**
	 * 
	 * 给这个DataManager设置回调函数
	 * 
	 * @param _listener
	 *            其他线程传递给UI处理的消息
	 */
	public ScheduleAddDataManager(DataManagerCallBack _listener) {
		super(_listener);
		netSource = new ScheduleAddNetsouce();
		netSource.setListener(listener);
	}

	/**
	 * It is left empty, so results keep the bizcode the source reports.
	 */
	private AbstractDataManager<ScheduleAddData>.DataManagerListener listener = new AbstractDataManager<ScheduleAddData>.DataManagerListener() {
	};

	/**
	 * 设置上传的参数
	 */
	public void setData(RequestScheduleAddBean bean) {
		// Only the reference is stored, so changes the caller makes to the bean before doRequest
		// are still seen by the source.
		netSource.bean = bean;
	}

	/**
	 * 在需要网络读取数据的时候，执行此方法来通知相应的netSource读取数据
	 */
	public void doRequest() {
		netSource.doRequest();
	}
}
