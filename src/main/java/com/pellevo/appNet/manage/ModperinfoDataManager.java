/*
 * Submits a ModperinfoBean through a ModperinfoNetsouce. setData hands over the bean reference,
 * and doRequest sends whatever that bean holds when the request runs. The empty listener keeps the
 * base class's default result routing.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.parameters.out.ModperinfoBean;
import com.pellevo.appNet.source.account.ModperinfoData;
import com.pellevo.appNet.source.account.ModperinfoNetsouce;

public class ModperinfoDataManager extends AbstractDataManager<ModperinfoData> {
	private ModperinfoNetsouce netSource = null;

	public ModperinfoDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new ModperinfoNetsouce();
		netSource.setListener(listener);
	}

	private DataManagerListener listener = new DataManagerListener() {

	};

	public void setData(ModperinfoBean bean) {
		netSource.bean = bean;
	}

	public void doRequest() {
		netSource.doRequest();
	}
}
