/*
 * Sends a registration request with a mobile number, password and verification code through a
 * RegisterNetsouce. setData fills those fields and doRequest sends them. The listener reports
 * every outcome as WHAT_REGISTER_SUCCES (3) or WHAT_REGISTER_FAILED (4), replacing whatever code
 * the source supplied.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.account.RegisterData;
import com.pellevo.appNet.source.account.RegisterNetsouce;

public class RegisterDataManager extends AbstractDataManager<RegisterData> {
	public static final int WHAT_REGISTER_SUCCES = 3;
	public static final int WHAT_REGISTER_FAILED = 4;

	private RegisterNetsouce netSource = null;

	public RegisterDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new RegisterNetsouce();
		// The listener field is already set at this point, because field initializers run right
		// after super(callBack) and before the rest of the constructor body.
		netSource.setListener(listener);
	}

	private DataManagerListener listener = new DataManagerListener() {

		@Override
		protected Message onFailed(int what, RegisterData data) {
			return super.onFailed(WHAT_REGISTER_FAILED, data);
		}

		@Override
		protected Message onSuccess(int what, RegisterData data) {
			return super.onSuccess(WHAT_REGISTER_SUCCES, data);
		}
	};

	public void setData(String name, String pwd, String code) {
		// The name argument is stored as the mobile number, and code becomes the captcha field.
		netSource.mobileno = name;
		netSource.pwd = pwd;
		netSource.captcha = code;
	}

	public void doRequest() {
		netSource.doRequest();
	}
}
