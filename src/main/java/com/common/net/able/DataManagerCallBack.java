package com.common.net.able;

/**
 * Receives every message after the subclass hook has run.
 */
public interface DataManagerCallBack {

	/**
	 * 由AbstractDataManager在handleMessage中回调
	 * 
	 * @param what
	 * @param arg1
	 * @param arg2
	 * @param obj
	 */
	void onBackBase(int what, int arg1, int arg2, Object obj);
}
