/*
 * Carries a rating submission: the ratings rateCost, rateEffect, rateManner and rateEnvironment,
 * the text rateContent, a clinicTime, the identifiers deptId, hosId, patId, orderId, did and
 * docId, and a service string that defaults to appaddRate. Every field is public and also has a
 * plain getter and setter, so callers may use either path.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

public class AccessBean extends BaseRequest {

	public Long deptId;
	public String hosId;
	/**
	 * The rate fields are primitive int, so an unset rating reads as 0 and cannot be told apart
	 * from a rating of 0.
	 */
	public int  rateCost;
	public int  rateEffect;
	public int  rateManner;
	public Long  patId;
	public String  rateContent;
	public Long  orderId;
	/**
	 * clinicTime is a primitive long and reads as 0 when never set.
	 */
	public long  clinicTime;
    public int  rateEnvironment;

    public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	/**
	 * Although declared after its accessors, this initializer runs when the object is constructed,
	 * so getService returns appaddRate on a new instance until setService replaces it.
	 */
	public String service="appaddRate";
	public Long did;
	public int docId;

	public Long getDid() {
        return did;
    }

    public void setDid(Long did) {
        this.did = did;
    }

    public int getDocId() {
        return docId;
    }

    public void setDocId(int docId) {
        this.docId = docId;
    }

    public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}

	public Long getDeptId() {
		return deptId;
	}

	public void setDeptId(Long deptId) {
		this.deptId = deptId;
	}

	public int getRateCost() {
		return rateCost;
	}

	public void setRateCost(int rateCost) {
		this.rateCost = rateCost;
	}

	public int getRateEffect() {
		return rateEffect;
	}

	public void setRateEffect(int rateEffect) {
		this.rateEffect = rateEffect;
	}

	public int getRateManner() {
		return rateManner;
	}

	public void setRateManner(int rateManner) {
		this.rateManner = rateManner;
	}

	public Long getPatId() {
		return patId;
	}

	public void setPatId(Long patId) {
		this.patId = patId;
	}

	public String getRateContent() {
		return rateContent;
	}

	public void setRateContent(String rateContent) {
		this.rateContent = rateContent;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public long getClinicTime() {
		return clinicTime;
	}

	public void setClinicTime(long clinicTime) {
		this.clinicTime = clinicTime;
	}

    public int getRateEnvironment() {
        return rateEnvironment;
    }

    public void setRateEnvironment(int rateEnvironment) {
        this.rateEnvironment = rateEnvironment;
    }
}
