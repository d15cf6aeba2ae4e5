/*
 * Parameters for adding a favorite through the appadduserfavorite service. CollectAddNetsouce
 * fills patId, collectType, collectContentId, orgId and deptId on the instance held by
 * CollectAddReq.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 *添加收藏
 * @description 参数：	
 *			service	,patId,collectType,collectContentId,orgId,deptId
 */
public class ResetCollectAddBean extends BaseRequest{
	
	   private static final long serialVersionUID = 1L;
	/**
	 * Public and preset, so it can be changed directly as well as through setService.
	 */
	public String service="appadduserfavorite";
		/**
		 * The five data fields start null, and nothing here checks that they are set before use.
		 */
		private Long patId;
		private String collectType;
		private String collectContentId;
		private String orgId;
		private String deptId;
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
		public String getCollectContentId() {
			return collectContentId;
		}
		public void setCollectContentId(String collectContentId) {
			this.collectContentId = collectContentId;
		}
		public String getOrgId() {
			return orgId;
		}
		public void setOrgId(String orgId) {
			this.orgId = orgId;
		}
		public String getDeptId() {
			return deptId;
		}
		public void setDeptId(String deptId) {
			this.deptId = deptId;
		}
		/**
		 * Static accessor that returns the constant 1L and reads no instance state.
		 */
		public static long getSerialversionuid() {
			return serialVersionUID;
		}
}
