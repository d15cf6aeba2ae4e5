/*
 * Parameters for saving a reply through the appconsultreplysave service. It extends BaseRequest
 * rather than BasePager like the list beans, and the caller sets each field through its setter.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 *消息回复类
 * @description 参数：	service	
					did,docId,consultId,replyContent,postId,fid,patId,hosId
 */
public class ResetMsgReplyBean extends BaseRequest{
	private static final long serialVersionUID = 1L;
	public String service="appconsultreplysave";
		/**
		 * The identifiers mix types: did, consultId, postId and patId are Long, docId is Integer,
		 * and fid and hosId are String. The setters store the references exactly as given.
		 */
		private Long did;
		private Integer docId;
		private Long consultId;
		/**
		 * The reply text; nothing here limits its length or rejects null or empty values.
		 */
		private String replyContent;
		private Long postId;
		private String fid;
		private Long patId;
		private String hosId;
		 /**
		  * service is public, so code can read or overwrite it without going through these
		  * accessors.
		  */
		 public String getService() {
			return service;
		}
		public void setService(String service) {
			this.service = service;
		}
		
		public String getHosId() {
			return hosId;
		}
		public void setHosId(String hosId) {
			this.hosId = hosId;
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
		public Long getConsultId() {
			return consultId;
		}
		public void setConsultId(Long consultId) {
			this.consultId = consultId;
		}
		public String getReplyContent() {
			return replyContent;
		}
		public void setReplyContent(String replyContent) {
			this.replyContent = replyContent;
		}
		public Long getPostId() {
			return postId;
		}
		public void setPostId(Long postId) {
			this.postId = postId;
		}
		public String getFid() {
			return fid;
		}
		public void setFid(String fid) {
			this.fid = fid;
		}
		public Long getPatId() {
			return patId;
		}
		public void setPatId(Long patId) {
			this.patId = patId;
		}
}
