/*
 * Parameters for the appupdatepushid service, sending one pushId string on top of BaseRequest.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 *更新推送Id
 * @description  参数：	service	,pushId
 */
public class ResetPushBean extends BaseRequest{
	private static final long serialVersionUID = 1L;
	public String service="appupdatepushid";
		/**
		 * Public like service, so it can be set directly as well as through setPushId.
		 */
		public String pushId;
		 public String getService() {
			return service;
		}
		public void setService(String service) {
			this.service = service;
		}
		public String getPushId() {
			return pushId;
		}
		public void setPushId(String pushId) {
			this.pushId = pushId;
		}
}
