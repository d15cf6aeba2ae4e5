package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 号源信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Hyxx implements Serializable {
	private static final long serialVersionUID = 1L;
	private String yyhyid;// 号源id
	private Integer hyxh;// 号源序号
	private String qhsj;// 取号时间 HHmm
	private String hyzt;// 0可预约 1已预约

	public String getYyhyid() {
		return yyhyid;
	}

	public void setYyhyid(String yyhyid) {
		this.yyhyid = yyhyid;
	}

	public Integer getHyxh() {
		return hyxh;
	}

	public void setHyxh(Integer hyxh) {
		this.hyxh = hyxh;
	}

	public String getQhsj() {
		return qhsj;
	}

	public void setQhsj(String qhsj) {
		this.qhsj = qhsj;
	}

	public String getHyzt() {
		return hyzt;
	}

	public void setHyzt(String hyzt) {
		this.hyzt = hyzt;
	}
}
