/*
 * Doctor entry parsed from JSON: a numeric ysid plus String text, photo and department fields,
 * with unknown properties ignored.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 收藏的医生：编号、介绍、擅长、职称、照片、科室
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocDepHosEssay implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * ysid is a Long, so an entry without it yields null, and unboxing that into a long would
	 * throw.
	 */
	private Long ysid;
	private String ysjs;
	private String goodat;
	private String yszc;
	private String ystp;
	private String ksmc;
	/**
	 * ksid is a String here, while ysid is numeric.
	 */
	private String ksid;

	public Long getYsid() {
		return ysid;
	}
	public void setYsid(Long ysid) {
		this.ysid = ysid;
	}
	public String getYsjs() {
		return ysjs;
	}
	public void setYsjs(String ysjs) {
		this.ysjs = ysjs;
	}
	public String getGoodat() {
		return goodat;
	}
	public void setGoodat(String goodat) {
		this.goodat = goodat;
	}
	public String getYszc() {
		return yszc;
	}
	public void setYszc(String yszc) {
		this.yszc = yszc;
	}
	public String getYstp() {
		return ystp;
	}
	public void setYstp(String ystp) {
		this.ystp = ystp;
	}
	public String getKsmc() {
		return ksmc;
	}
	public void setKsmc(String ksmc) {
		this.ksmc = ksmc;
	}
	public String getKsid() {
		return ksid;
	}
	public void setKsid(String ksid) {
		this.ksid = ksid;
	}
}
