/*
 * Sends a login request through a LoginNetsouce. setData copies the name into the source's
 * mobileno field, along with the password and host id. doRequest must come afterwards. The empty
 * listener leaves result delivery to the base class defaults.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.account.LoginData;
import com.pellevo.appNet.source.account.LoginNetsouce;

public class LoginDataManager extends AbstractDataManager<LoginData> {
	private LoginNetsouce netSource = null;

	public LoginDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new LoginNetsouce();
		netSource.setListener(listener);
	}

	private DataManagerListener listener = new DataManagerListener() {

	};

	public void setData(String name, String pwd, String hosId) {
		// The name argument is sent as the mobile number field.
		netSource.mobileno = name;
		netSource.pwd = pwd;
		netSource.hosId=hosId;
	}

	public void doRequest() {
		netSource.doRequest();
	}
}
