/*
 * Department record parsed from JSON, with every field kept as a String and unknown properties
 * dropped. OfficeDialogAdapter shows getKsmc in its grid cells.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 科室
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Depart implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Ids are Strings, so comparisons between departments must use equals, not ==.
	 */
	private String ksid;
	private String ksmc;
	private String kstp;
	private String ksms;
	private String yyid;
	private String bzksid;
	private String deptFavId;

	public String getKsid() {
		return ksid;
	}

	public void setKsid(String ksid) {
		this.ksid = ksid;
	}

	public String getKsmc() {
		return ksmc;
	}

	public void setKsmc(String ksmc) {
		this.ksmc = ksmc;
	}

	public String getKstp() {
		return kstp;
	}

	public void setKstp(String kstp) {
		this.kstp = kstp;
	}

	public String getKsms() {
		return ksms;
	}

	public void setKsms(String ksms) {
		this.ksms = ksms;
	}

	public String getYyid() {
		return yyid;
	}

	public void setYyid(String yyid) {
		this.yyid = yyid;
	}

	public String getBzksid() {
		return bzksid;
	}

	public void setBzksid(String bzksid) {
		this.bzksid = bzksid;
	}

	public String getDeptFavId() {
		return deptFavId;
	}

	public void setDeptFavId(String deptFavId) {
		this.deptFavId = deptFavId;
	}
}
