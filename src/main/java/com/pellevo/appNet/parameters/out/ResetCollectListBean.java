/*
 * Paged parameters for the appuserfavoritelist service. CollectListNetsouce sets patId and
 * collectType here and sets the page index through setPage, which BasePager provides.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

/**
 *收藏列表
 * @description	参数：	service	,patId,collectType
 */
public class ResetCollectListBean extends BasePager{
	private static final long serialVersionUID = 1L;
	public String service="appuserfavoritelist";
		private Long patId;
		/**
		 * CollectListNetsouce passes its own collectType here and also uses it to choose how the
		 * reply is parsed, with "5" meaning the news list.
		 */
		private String collectType;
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
		public String getCollectType() {
			return collectType;
		}
		public void setCollectType(String collectType) {
			this.collectType = collectType;
		}
		
}
