package com.pellevo.appNet.parameters.in;

import java.util.Date;
import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 登录用户信息（保存到文件user）
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoingUserBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long yhid;
	private String sjhm;
	private String yhxm;
	private String yhxb;
	private Date birthday;
	private String zjhm;
	private String ybkh;
	private String ybklx;
	private String yhtp;

	public Long getYhid() {
		return yhid;
	}

	public void setYhid(Long yhid) {
		this.yhid = yhid;
	}

	public String getSjhm() {
		return sjhm;
	}

	public void setSjhm(String sjhm) {
		this.sjhm = sjhm;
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

	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public String getZjhm() {
		return zjhm;
	}

	public void setZjhm(String zjhm) {
		this.zjhm = zjhm;
	}

	public String getYbkh() {
		return ybkh;
	}

	public void setYbkh(String ybkh) {
		this.ybkh = ybkh;
	}

	public String getYbklx() {
		return ybklx;
	}

	public void setYbklx(String ybklx) {
		this.ybklx = ybklx;
	}

	public String getYhtp() {
		return yhtp;
	}

	public void setYhtp(String yhtp) {
		this.yhtp = yhtp;
	}
}
