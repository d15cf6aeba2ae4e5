/*
 * Paged parameters for the apporderList service, keyed by patId, with the paging fields inherited
 * from BasePager.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

/**
 *预约管理列表
 * @description   参数：	service	,patId
 */
public class ResetOrderListBean extends BasePager{
	private static final long serialVersionUID = 1L;
	/**
	 * A mixed-case service name, unlike the all-lowercase names in the sibling beans.
	 */
	public String service="apporderList";
		private Long patId;
		 public String getService() {
			return service;
		}
		public void setService(String service) {
			this.service = service;
		}
		public Long getPatId() {
			return patId;
		}
		public void setPatId(Long patId) {
			this.patId = patId;
		}
}
