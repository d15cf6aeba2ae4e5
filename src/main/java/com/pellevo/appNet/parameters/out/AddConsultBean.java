/*
 * Holds the fields of one consult request on top of BasePager: the text and images, the
 * identifiers deptId, docId, did, hosId and patId, a deptCode, a public name field, and a service
 * string defaulting to appconsultsave. The accessors only store and return values.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

public class AddConsultBean extends BasePager{
	private static final long serialVersionUID = 1L;
	/**
	 * 添加会诊图片逗号分隔多张
	 */
	private String consultImg;
	/**
	 * 挂号科室索引id
	 */
	private Integer deptId;
	/**
	 * 会诊内容文字
	 */
	private String consultContent;
	/**
	 * 申请医生索引id
	 */
	private Integer docId;
	/**
	 * 申请的医生ID
	 */
	private Long did;
	

	/**
	 * 医院ID
	 */
	private String hosId;

	/**
	 * 就诊人ID
     */
	private Long patId;
	/**科室代码（二级）
     * */
	private String deptCode;

    /**
     * Public and also exposed through getService and setService; the initializer sets
     * appconsultsave on every new instance.
     */
    public String service = "appconsultsave";

    public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public Long getPatId() {
		return patId;
	}

	public void setPatId(Long patId) {
		this.patId = patId;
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

	/**
	 * docId is an Integer and did a Long, both wrappers, so either may be null when the caller
	 * never set it.
	 */
	public Integer getDocId() {
		return docId;
	}

	public void setDocId(Integer docId) {
		this.docId = docId;
	}

	public String getConsultContent() {
		return consultContent;
	}

	public void setConsultContent(String consultContent) {
		this.consultContent = consultContent;
	}

	public Integer getDeptId() {
		return deptId;
	}

	public void setDeptId(Integer deptId) {
		this.deptId = deptId;
	}

	public String getConsultImg() {
		return consultImg;
	}

	/**
	 * Stores the whole string as given; nothing here splits or checks the comma-separated image
	 * list.
	 */
	public void setConsultImg(String consultImg) {
		this.consultImg = consultImg;
	}
	/**
	 * 就诊人name
	 */
	public String name;
	
}
