/*
 * Holds one record of flat values, mostly boxed numbers and Strings plus one Date, and a nested
 * pbxxList of Pbxx entries, bound to and from JSON by Jackson 1.x through the matching get/set
 * pairs. Each getter returns its field and each setter stores its argument unchanged, so nothing
 * is checked, copied or derived here. Every field is an object type, so a field never set stays
 * null and is dropped from written JSON. The class is also marked Serializable.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * ignoreUnknown lets the reader skip JSON keys that have no matching setter instead of failing, so
 * extra keys in the input do not break parsing; NON_NULL makes the writer leave out every property
 * whose getter returns null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class SysDocVoV2 implements Serializable {
	/**
	 * Integer rather than int, so an absent value stays null instead of reading as 0, and it is
	 * then left out of written JSON.
	 */
	private Integer ysid;
	private String yyid;
	/**
	 * The three rate fields are separate Doubles that may each be null whatever rateCount holds;
	 * nothing here ties them together or bounds their range.
	 */
	private Double rateEffect;
	private Double rateManner;
	private Double rateCost;
	private Integer rateCount;
	private Integer patientCount; // 患者数
	private Integer articleCount; // 文章数

	private Integer yyysOrder;

	private String hisysid;

	private Integer xsxh;

	private String zzsjms;

	private String yyjc;

	private String qrcodeUrl;

	private Long docFavId;

	private Integer orderCount;

	private Integer consultCount;

	private Integer messageCount;

	private Integer applyCount;

	private String ysxm;

	private String ysxb;

	private String ysjs;

	private String yszc;

	private String ysxl;

	private String goodat;
	private String ysjl;

	/**
	 * Short holds only -32768 to 32767, a narrower range than the Integer fields around it.
	 */
	private Short yszt;

	private String yymc;

	/**
	 * A java.util.Date; whether it appears in JSON as text or as a number is decided by the
	 * ObjectMapper configuration, not by this class.
	 */
	private Date gxsj;

	private String srm;

	private String ksmc;

	private String yszpwjm;

	private String zzsj;

	private String isRecommend;

	private String idCardType;

	private String idCard;

	private String bzksid;

	private String ksid;

	/**
	 * Unlike the other counters this one is a String, so callers that need arithmetic must parse
	 * it themselves and handle a null or non-numeric value.
	 */
	private String bookCount;

	private String docPatStatus;

	private String ystp;

	/**
	 * Each element is bound through Pbxx's own JSON mapping; the list is null when the key is
	 * absent, so callers check before iterating.
	 */
	private List<Pbxx> pbxxList;

	public Integer getYsid() {
		return ysid;
	}

	public void setYsid(Integer ysid) {
		this.ysid = ysid;
	}

	public String getYyid() {
		return yyid;
	}

	public void setYyid(String yyid) {
		this.yyid = yyid;
	}

	public String getHisysid() {
		return hisysid;
	}

	public void setHisysid(String hisysid) {
		this.hisysid = hisysid;
	}

	public String getYsxm() {
		return ysxm;
	}

	public void setYsxm(String ysxm) {
		this.ysxm = ysxm;
	}

	public String getYsxb() {
		return ysxb;
	}

	public void setYsxb(String ysxb) {
		this.ysxb = ysxb;
	}

	public String getYsjs() {
		return ysjs;
	}

	public void setYsjs(String ysjs) {
		this.ysjs = ysjs;
	}

	public String getYszc() {
		return yszc;
	}

	public void setYszc(String yszc) {
		this.yszc = yszc;
	}

	public String getYsxl() {
		return ysxl;
	}

	public void setYsxl(String ysxl) {
		this.ysxl = ysxl;
	}

	public String getYsjl() {
		return ysjl;
	}

	public void setYsjl(String ysjl) {
		this.ysjl = ysjl;
	}

	public Short getYszt() {
		return yszt;
	}

	public void setYszt(Short yszt) {
		this.yszt = yszt;
	}

	public Date getGxsj() {
		return gxsj;
	}

	public void setGxsj(Date gxsj) {
		this.gxsj = gxsj;
	}

	public Integer getXsxh() {
		return xsxh;
	}

	public void setXsxh(Integer xsxh) {
		this.xsxh = xsxh;
	}

	public String getSrm() {
		return srm;
	}

	public void setSrm(String srm) {
		this.srm = srm;
	}

	public String getGoodat() {
		return goodat;
	}

	public void setGoodat(String goodat) {
		this.goodat = goodat;
	}

	public String getBookCount() {
		return bookCount;
	}

	public void setBookCount(String bookCount) {
		this.bookCount = bookCount;
	}

	public String getIdCardType() {
		return idCardType;
	}

	public void setIdCardType(String idCardType) {
		this.idCardType = idCardType;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getIsRecommend() {
		return isRecommend;
	}

	public void setIsRecommend(String isRecommend) {
		this.isRecommend = isRecommend;
	}

	public String getYszpwjm() {
		return yszpwjm;
	}

	public void setYszpwjm(String yszpwjm) {
		this.yszpwjm = yszpwjm;
	}

	public String getYstp() {
		return ystp;
	}

	public void setYstp(String ystp) {
		this.ystp = ystp;
	}

	public String getQrcodeUrl() {
		return qrcodeUrl;
	}

	public void setQrcodeUrl(String qrcodeUrl) {
		this.qrcodeUrl = qrcodeUrl;
	}

	public Integer getYyysOrder() {
		return yyysOrder;
	}

	public void setYyysOrder(Integer yyysOrder) {
		this.yyysOrder = yyysOrder;
	}

	public String getZzsj() {
		return zzsj;
	}

	public void setZzsj(String zzsj) {
		this.zzsj = zzsj;
	}

	public String getYymc() {
		return yymc;
	}

	public void setYymc(String yymc) {
		this.yymc = yymc;
	}

	public String getYyjc() {
		return yyjc;
	}

	public void setYyjc(String yyjc) {
		this.yyjc = yyjc;
	}

	public String getKsid() {
		return ksid;
	}

	public void setKsid(String ksid) {
		this.ksid = ksid;
	}

	public String getBzksid() {
		return bzksid;
	}

	public void setBzksid(String bzksid) {
		this.bzksid = bzksid;
	}

	public String getKsmc() {
		return ksmc;
	}

	public void setKsmc(String ksmc) {
		this.ksmc = ksmc;
	}

	public String getDocPatStatus() {
		return docPatStatus;
	}

	public void setDocPatStatus(String docPatStatus) {
		this.docPatStatus = docPatStatus;
	}

	/**
	 * docFavId is Long while ysid is Integer; Jackson binds by each setter's parameter type, so
	 * changing a type here changes what input it accepts.
	 */
	public Long getDocFavId() {
		return docFavId;
	}

	public void setDocFavId(Long docFavId) {
		this.docFavId = docFavId;
	}

	public Integer getPatientCount() {
		return patientCount;
	}

	public void setPatientCount(Integer patientCount) {
		this.patientCount = patientCount;
	}

	public Integer getApplyCount() {
		return applyCount;
	}

	public void setApplyCount(Integer applyCount) {
		this.applyCount = applyCount;
	}

	public Integer getArticleCount() {
		return articleCount;
	}

	public void setArticleCount(Integer articleCount) {
		this.articleCount = articleCount;
	}

	public Integer getMessageCount() {
		return messageCount;
	}

	public void setMessageCount(Integer messageCount) {
		this.messageCount = messageCount;
	}

	public Integer getConsultCount() {
		return consultCount;
	}

	public void setConsultCount(Integer consultCount) {
		this.consultCount = consultCount;
	}

	public Integer getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(Integer orderCount) {
		this.orderCount = orderCount;
	}

	public Double getRateManner() {
		return rateManner;
	}

	public void setRateManner(Double rateManner) {
		this.rateManner = rateManner;
	}

	public Double getRateEffect() {
		return rateEffect;
	}

	public void setRateEffect(Double rateEffect) {
		this.rateEffect = rateEffect;
	}

	public Double getRateCost() {
		return rateCost;
	}

	public void setRateCost(Double rateCost) {
		this.rateCost = rateCost;
	}

	public Integer getRateCount() {
		return rateCount;
	}

	public void setRateCount(Integer rateCount) {
		this.rateCount = rateCount;
	}

	public String getZzsjms() {
		return zzsjms;
	}

	public void setZzsjms(String zzsjms) {
		this.zzsjms = zzsjms;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes through it are seen by this
	 * object.
	 */
	public List<Pbxx> getPbxxList() {
		return pbxxList;
	}

	/**
	 * Keeps the caller's list by reference rather than copying it.
	 */
	public void setPbxxList(List<Pbxx> pbxxList) {
		this.pbxxList = pbxxList;
	}
}
