/*
 * Holds an apply request: hosId, did, docId, the patient fields patId, yhxm, yhxb, faceUrl,
 * birthday, cityAreaId and regInfo, and a service string defaulting to apppatapply. All fields are
 * private, some declared after the accessors, and are reached only through plain getters and
 * setters.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

public class DocAddBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	private String hosId;

	/**
	 * did and docId are primitive long, so both start at 0 and can never be null.
	 */
	private long did;
	
	/**
	 * Unlike the other request beans in this package, service is private, so it is reachable only
	 * through getService and setService.
	 */
	private String service="apppatapply";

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

	public long getDid() {
		return did;
	}

	public void setDid(long did) {
		this.did = did;
	}

	public long getDocId() {
		return docId;
	}

	public void setDocId(long docId) {
		this.docId = docId;
	}

	/**
	 * patId is a String here, whereas AccessBean and AddConsultBean hold patId as a Long; birthday
	 * is also kept as unparsed text.
	 */
	public String getPatId() {
		return patId;
	}

	public void setPatId(String patId) {
		this.patId = patId;
	}

	public String getYhxm() {
		return yhxm;
	}

	public void setYhxm(String yhxm) {
		this.yhxm = yhxm;
	}

	public String getYhxb() {
		return yhxb;
	}

	public void setYhxb(String yhxb) {
		this.yhxb = yhxb;
	}

	public String getFaceUrl() {
		return faceUrl;
	}

	public void setFaceUrl(String faceUrl) {
		this.faceUrl = faceUrl;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getCityAreaId() {
		return cityAreaId;
	}

	public void setCityAreaId(String cityAreaId) {
		this.cityAreaId = cityAreaId;
	}

	public String getRegInfo() {
		return regInfo;
	}

	public void setRegInfo(String regInfo) {
		this.regInfo = regInfo;
	}

	private long docId;
	private String patId;//就诊人ID
	private String yhxm;//就诊人姓名
	private String yhxb;//用户性别
	private String faceUrl;//头像url
	private String birthday; //生日
	private String cityAreaId;
	private String regInfo;

}
