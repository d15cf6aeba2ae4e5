/*
 * Drives a password reset through a ResetPasswordNetsouce. setData stores the mobile number, new
 * password and captcha on the source, and doRequest starts the call. The inner listener replaces
 * the source's bizcode with WHAT_RESET_PASSWORD_SUCCES (5) or WHAT_RESET_PASSWORD_FAILED (6), so
 * the constructor's callback can tell the outcome by those values.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.account.ResetPasswordData;
import com.pellevo.appNet.source.account.ResetPasswordNetsouce;

/**
 * 你需要什么样的数据，在此文件写上网络从网络中获取到数据的处理事件和得到的数据形式
 * 
 * 
 */
public class ResetPasswordDataManager extends AbstractDataManager<ResetPasswordData> {

	/**
	 * 你需要得到的数据
	 */
	private ResetPasswordNetsouce netSource = null;

	/**
	 * 
	 * 给这个DataManager设置回调函数
	 * 
	 * @param _listener
	 *            其他线程传递给UI处理的消息
	 */
	public ResetPasswordDataManager(DataManagerCallBack _listener) {
		super(_listener);
		netSource = new ResetPasswordNetsouce();
		// The listener field initializer has already run after super, so the registered listener
		// is not null.
		netSource.setListener(listener);
	}

	private AbstractDataManager<ResetPasswordData>.DataManagerListener listener = new AbstractDataManager<ResetPasswordData>.DataManagerListener() {

		@Override
		protected Message onSuccess(int bizcode, ResetPasswordData result) {
			// The constants are compile-time static values, so using them here is fine even though
			// they are declared further down.
			return super.onSuccess(WHAT_RESET_PASSWORD_SUCCES, result);
		}

		@Override
		protected Message onFailed(int bizcode, ResetPasswordData result) {
			return super.onFailed(WHAT_RESET_PASSWORD_FAILED, result);
		}
	};
	/**
	 * 获取出现成功后调用该标识
	 */
	public static final int WHAT_RESET_PASSWORD_SUCCES = 5;
	/**
	 * 获取出现错误后调用该标识
	 */
	public static final int WHAT_RESET_PASSWORD_FAILED = 6;

	/**
	 * 设置上传的参数
	 */
	public void setData(String mobileno, String newpwd,String captcha) {
		// The values sit on the source's fields until they are overwritten, so a second doRequest
		// without setData resends the same three values.
		netSource.mobileno = mobileno;
		netSource.newpwd = newpwd;
		netSource.captcha = captcha;
	}

	/**
	 * 在需要网络读取数据的时候，执行此方法来通知相应的netSource读取数据
	 */
	public void doRequest() {
		netSource.doRequest();
	}
}
