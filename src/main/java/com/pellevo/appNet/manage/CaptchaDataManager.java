/*
 * Requests a verification code through a CaptchaNetsouce. One of two setData overloads fills the
 * request fields, then doRequest sends them. The listener replaces the result code of every
 * outcome with the success or failure constant below, so the caller tells outcomes apart only by
 * that code.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.account.CaptchaData;
import com.pellevo.appNet.source.account.CaptchaNetsouce;

public class CaptchaDataManager extends AbstractDataManager<CaptchaData> {

	/** 发送验证码*/
	public static final int WHAT_GET_CODE_SOUCCE = 1;
	/**
	 * Failure code handed to super.onFailed in place of whatever code the source reported.
	 */
	public static final int WHAT_GET_CODE_FAILED = 2;

	private CaptchaNetsouce netSource = null;

	/**
	 * Both overrides ignore the incoming what and pass a fixed code to the base listener, so the
	 * resulting Message carries 1 on success and 2 on failure.
	 */
	private DataManagerListener listener = new DataManagerListener() {
		@Override
		protected Message onFailed(int what, CaptchaData data) {
			return super.onFailed(WHAT_GET_CODE_FAILED, data);
		}

		@Override
		protected Message onSuccess(int what, CaptchaData data) {
			return super.onSuccess(WHAT_GET_CODE_SOUCCE, data);
		}
	};

	public CaptchaDataManager(DataManagerCallBack msmgr) {
		super(msmgr);
		netSource = new CaptchaNetsouce();
		netSource.setListener(listener);
	}

	/**
	 * 
	 * @param mobileno
	 *            手机号
	 * @param type
	 *            验证码类型
	 * @param ctype
	 *            渠道类型
	 * @param munid
	 *            绑定ID
	 * @param patid
	 *            就诊人ID
	 */
	public void setData(String mobileno, String type, String ctype, String munid, String patid) {
		netSource.mobileno = mobileno;
		netSource.type = type;
		netSource.ctype = ctype;
		netSource.munid = munid;
		netSource.patid = patid;
	}

    /**
     *
     * @param mobileno
     *            手机号
     * @param type
     *            验证码类型
     * @param ctype
     *            渠道类型
     * @param munid
     *            绑定ID
     * @param patid
     *            就诊人ID
     * @param hosId
     *            医院ID
     */
	public void setData(String mobileno, String type, String ctype, String munid, String patid, String hosId) {
		netSource.mobileno = mobileno;
		netSource.type = type;
		netSource.ctype = ctype;
		netSource.munid = munid;
		netSource.patid = patid;
		// hosId is set only by this overload; the five-argument overload leaves any hosId from an
		// earlier call on the source.
		netSource.hosId = hosId;
	}

	public void doRequest() {
		netSource.doRequest();
	}

}
