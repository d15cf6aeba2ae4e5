/*
 * Paged request parameters for the appmessagelist service. It extends BasePager for the paging
 * fields and adds identifiers and message fields that a caller sets before the request is sent.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

/**
 *信息列表
 */
public class ResetDialogueListBean extends BasePager{


	private static final long serialVersionUID = 1L;
	public String service="appmessagelist";
		/**
		 * did and patId are Long while docId is Integer, so callers must pass boxed values of the
		 * matching type; any field left unset stays null.
		 */
		private Long did;
		private Integer docId;
		private String hosId;
		private Long patId;
		/**
		 * Held as one String, separate from the Long patId; the shown code does not say how
		 * several ids are joined in it.
		 */
		private String patIds;
		private String msgType;
		private String msgContent;
		private Integer msgLength;
		 
		public Integer getMsgLength() {
			return msgLength;
		}
		public void setMsgLength(Integer msgLength) {
			this.msgLength = msgLength;
		}
		public String getPatIds() {
			return patIds;
		}
		public void setPatIds(String patIds) {
			this.patIds = patIds;
		}
		public String getMsgType() {
			return msgType;
		}
		public void setMsgType(String msgType) {
			this.msgType = msgType;
		}
		public String getMsgContent() {
			return msgContent;
		}
		public void setMsgContent(String msgContent) {
			this.msgContent = msgContent;
		}
		public String getService() {
			return service;
		}
		public void setService(String service) {
			this.service = service;
		}
		public Long getDid() {
			return did;
		}
		public void setDid(Long did) {
			this.did = did;
		}
		public Integer getDocId() {
			return docId;
		}
		public void setDocId(Integer docId) {
			this.docId = docId;
		}
		public String getHosId() {
			return hosId;
		}
		public void setHosId(String hosId) {
			this.hosId = hosId;
		}
		public Long getPatId() {
			return patId;
		}
		public void setPatId(Long patId) {
			this.patId = patId;
		}

}
