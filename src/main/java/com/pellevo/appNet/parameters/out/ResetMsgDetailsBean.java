/*
 * Paged parameters for the appconsultinfo service, selecting one consult by consultId while
 * BasePager supplies the paging fields.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

/**
 * 
 *  消息回复列表
 */
public class ResetMsgDetailsBean extends BasePager{
	private static final long serialVersionUID = 1L;
	public String service="appconsultinfo";
		/**
		 * Stays null until setConsultId is called.
		 */
		private Long consultId;
		public String getService() {
			return service;
		}
		public void setService(String service) {
			this.service = service;
		}
		public Long getConsultId() {
			return consultId;
		}
		public void setConsultId(Long consultId) {
			this.consultId = consultId;
		}
}
