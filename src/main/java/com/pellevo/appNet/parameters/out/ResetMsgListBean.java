package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

/**
 * 咨询列表
 * @description 参数：	service	,type(PH 医院,PS 个人,PDP 科室),hosId,patId,deptId,deptCode,replyStatus,did,docId,page
 */
public class ResetMsgListBean extends BasePager {
	private static final long serialVersionUID = 1L;
	public String service = "appconsultlist";
	private String patId;
	private String hosId;
	private String deptId;
	private String deptCode;
	private String replyStatus;
	private String type;
	private String did;
	private String docId;

	public String getService() {
		return service;
	}
	public String getPatId() {
		return patId;
	}
	public void setPatId(String patId) {
		this.patId = patId;
	}
	public String getHosId() {
		return hosId;
	}
	public void setHosId(String hosId) {
		this.hosId = hosId;
	}
	public String getDeptId() {
		return deptId;
	}
	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}
	public String getDeptCode() {
		return deptCode;
	}
	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}
	public String getReplyStatus() {
		return replyStatus;
	}
	public void setReplyStatus(String replyStatus) {
		this.replyStatus = replyStatus;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getDid() {
		return did;
	}
	public void setDid(String did) {
		this.did = did;
	}
	public String getDocId() {
		return docId;
	}
	public void setDocId(String docId) {
		this.docId = docId;
	}
}
