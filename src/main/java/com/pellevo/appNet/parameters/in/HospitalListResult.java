package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 医院信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HospitalListResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private String yyid;
	private String yymc;
	private String yydz;
	private String yydjmc;
	private String yyms;
	private String yytp;

	public String getYyid() {
		return yyid;
	}

	public void setYyid(String yyid) {
		this.yyid = yyid;
	}

	public String getYymc() {
		return yymc;
	}

	public void setYymc(String yymc) {
		this.yymc = yymc;
	}

	public String getYydz() {
		return yydz;
	}

	public void setYydz(String yydz) {
		this.yydz = yydz;
	}

	public String getYydjmc() {
		return yydjmc;
	}

	public void setYydjmc(String yydjmc) {
		this.yydjmc = yydjmc;
	}

	public String getYyms() {
		return yyms;
	}

	public void setYyms(String yyms) {
		this.yyms = yyms;
	}

	public String getYytp() {
		return yytp;
	}

	public void setYytp(String yytp) {
		this.yytp = yytp;
	}
}
