/*
 * Holds one record of JSON values bound by Jackson 1.x through its get/set pairs, with a nested
 * DocDepHosEssay object in obj. Each accessor only reads or stores its field, so nothing is
 * validated or derived. Any field left null is omitted from written JSON, and unknown input keys
 * are skipped.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class UserFavorite implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Long rather than long, so an absent value stays null instead of reading as 0.
	 */
	private Long id;

	// 用户Id
	private Long patId;

	// 收藏类型
	private String collectType;

	// 收藏内容ID
	private String collectContentId;

	// 机构
	private String orgId;

	private Integer deptId;

	private String yymc;

	private String ksmc;

	private String ysxm;

	private String yszc;

	private String ysxl;

	private String goodat;

	/**
	 * Bound through DocDepHosEssay's own JSON mapping; null when the input has no such key.
	 */
	private DocDepHosEssay obj;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getPatId() {
		return patId;
	}

	public void setPatId(Long patId) {
		this.patId = patId;
	}

	public String getCollectType() {
		return collectType;
	}

	public void setCollectType(String collectType) {
		this.collectType = collectType;
	}

	public String getCollectContentId() {
		return collectContentId;
	}

	public void setCollectContentId(String collectContentId) {
		this.collectContentId = collectContentId;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public Integer getDeptId() {
		return deptId;
	}

	public void setDeptId(Integer deptId) {
		this.deptId = deptId;
	}

	public String getYymc() {
		return yymc;
	}

	public void setYymc(String yymc) {
		this.yymc = yymc;
	}

	public String getKsmc() {
		return ksmc;
	}

	public void setKsmc(String ksmc) {
		this.ksmc = ksmc;
	}

	public String getYsxm() {
		return ysxm;
	}

	/**
	 * These setters sit apart from their getters, but Jackson pairs accessors by name, so their
	 * order in the class has no effect.
	 */
	public void setYszc(String yszc) {
		this.yszc = yszc;
	}

	public String getYszc() {
		return this.yszc;
	}

	public void setYsxl(String ysxl) {
		this.ysxl = ysxl;
	}

	public String getYsxl() {
		return this.ysxl;
	}

	public void setGoodat(String goodat) {
		this.goodat = goodat;
	}

	public String getGoodat() {
		return this.goodat;
	}

	public void setYsxm(String ysxm) {
		this.ysxm = ysxm;
	}

	/**
	 * Static, so Jackson skips it; it only returns the serialVersionUID constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public DocDepHosEssay getObj() {
		return obj;
	}

	public void setObj(DocDepHosEssay obj) {
		this.obj = obj;
	}
}
