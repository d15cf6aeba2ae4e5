package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 预约订单
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class YyghDdxx implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long ddid;// 订单id
	private int ysid;// 医生id
	private String ysxm;
	private Long ksid;
	private String ksmc;
	private String yyid;
	private String yymc;
	private String yyrq;// 预约日期 yyyy-MM-dd
	private String yysj;// 预约时间
	private String qhmm;// 取号密码
	private Short ddzt;// 0已预约 1-3已取消 4已停诊
	private Short pjzt;// 1已评价
	private Long hzid;// 患者id

	public Long getDdid() {
		return ddid;
	}

	public void setDdid(Long ddid) {
		this.ddid = ddid;
	}

	public int getYsid() {
		return ysid;
	}

	public void setYsid(int ysid) {
		this.ysid = ysid;
	}

	public String getYsxm() {
		return ysxm;
	}

	public void setYsxm(String ysxm) {
		this.ysxm = ysxm;
	}

	public Long getKsid() {
		return ksid;
	}

	public void setKsid(Long ksid) {
		this.ksid = ksid;
	}

	public String getKsmc() {
		return ksmc;
	}

	public void setKsmc(String ksmc) {
		this.ksmc = ksmc;
	}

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

	public String getYyrq() {
		return yyrq;
	}

	public void setYyrq(String yyrq) {
		this.yyrq = yyrq;
	}

	public String getYysj() {
		return yysj;
	}

	public void setYysj(String yysj) {
		this.yysj = yysj;
	}

	public String getQhmm() {
		return qhmm;
	}

	public void setQhmm(String qhmm) {
		this.qhmm = qhmm;
	}

	public Short getDdzt() {
		return ddzt;
	}

	public void setDdzt(Short ddzt) {
		this.ddzt = ddzt;
	}

	public Short getPjzt() {
		return pjzt;
	}

	public void setPjzt(Short pjzt) {
		this.pjzt = pjzt;
	}

	public Long getHzid() {
		return hzid;
	}

	public void setHzid(Long hzid) {
		this.hzid = hzid;
	}
}
