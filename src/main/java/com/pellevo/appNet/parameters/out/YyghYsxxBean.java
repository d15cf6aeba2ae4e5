/*
 * Parameters for the appdocdescv2 service, naming a doctor by docId and a department by deptId on
 * top of BaseRequest.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 *医生信息详情接口
 * @description   参数：	
			service	,docId,deptId
 */
public class YyghYsxxBean extends BaseRequest{
	private static final long serialVersionUID = 1L;
	public String service="appdocdescv2";
		/**
		 * docId is Long here, while other beans in this package hold docId as Integer, so values
		 * may need converting between them.
		 */
		private Long docId;
		private String deptId;
		 public String getService() {
			return service;
		}
		public void setService(String service) {
			this.service = service;
		}
		public Long getDocId() {
			return docId;
		}
		public void setDocId(Long docId) {
			this.docId = docId;
		}
		
		public static long getSerialversionuid() {
			return serialVersionUID;
		}
		public String getDeptId() {
			return deptId;
		}
		public void setDeptId(String deptId) {
			this.deptId = deptId;
		}
}
