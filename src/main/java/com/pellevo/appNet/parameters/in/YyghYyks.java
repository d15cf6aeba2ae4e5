/*
 * Holds one record as a Jackson 1.x bean: every field is a private property reached only through a
 * plain getter and setter, with no logic between them. The class annotations control how Jackson
 * reads and writes it, and it also implements Serializable so instances can pass through Java
 * serialization.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * With NON_NULL, Jackson leaves out any property whose value is null when writing JSON, so a field
 * that was never set is absent from the output rather than written as null.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class YyghYyks implements Serializable{
	
	/**
	 * The UID is pinned to 1, so Java serialization accepts a stream from any form of this class
	 * that keeps the same value, even if fields differ; fields missing from the stream stay at
	 * their default.
	 */
	private static final long serialVersionUID = 1L;
	  private String bzksid;

	private String deptFavId;
	
	private String hisksid;                             //技术科室Id
	private String tsks;                                //特色科室 1 han 0 meiyou
	private String tsksmc;
	/**
	 * ksid is an Integer while yyid, ysid, hisksid and bzksid are Strings, so code comparing these
	 * identifiers must convert between types.
	 */
	private Integer ksid;                                //科室索引id
	private String yyid;                                 //医院id
	private String ksmc;                                 //科室名称
	private String ksms;                                //科室描述
	private String nlxz;
	private Short kszt;                                 //科室状态
	private Date xgsj;                                  //修改时间
	private BigDecimal ksjb;
	
	private String ysid;
	private String ysjs;                                 //医生简介
	private String yszc;
	
	private String yymc;                   //医院名称
	private String yyjc;                   //医院简称


    private String kstp;
	
	
	public String getYszc() {
		return yszc;
	}
	public void setYszc(String yszc) {
		this.yszc = yszc;
	}
	public String getYsjs() {
		return ysjs;
	}
	public void setYsjs(String ysjs) {
		this.ysjs = ysjs;
	}
	
	public String getYsid() {
		return ysid;
	}
	public void setYsid(String ysid) {
		this.ysid = ysid;
	}
	public String getTsks() {
		return tsks;
	}
	public void setTsks(String tsks) {
		this.tsks = tsks;
	}
	public String getTsksmc() {
		return tsksmc;
	}
	public void setTsksmc(String tsksmc) {
		this.tsksmc = tsksmc;
	}
	public Integer getKsid() {
        return ksid;
    }
    public void setKsid(Integer ksid) {
        this.ksid = ksid;
    }
	public String getYyid() {
		return yyid;
	}
	public void setYyid(String yyid) {
		this.yyid = yyid;
	}
	public String getHisksid() {
		return hisksid;
	}
	public void setHisksid(String hisksid) {
		this.hisksid = hisksid;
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
    public String getKsms() {
        return ksms;
    }
    public void setKsms(String ksms) {
        this.ksms = ksms;
    }
    public String getNlxz() {
        return nlxz;
    }
    public void setNlxz(String nlxz) {
        this.nlxz = nlxz;
    }
    public Short getKszt() {
        return kszt;
    }
    public void setKszt(Short kszt) {
        this.kszt = kszt;
    }
    /**
     * Returns the stored Date object itself, not a copy, so changing it through the returned
     * reference also changes this bean.
     */
    public Date getXgsj() {
        return xgsj;
    }
    public void setXgsj(Date xgsj) {
        this.xgsj = xgsj;
    }
	public BigDecimal getKsjb() {
		return ksjb;
	}
	public void setKsjb(BigDecimal ksjb) {
		this.ksjb = ksjb;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getDeptFavId() {
		return deptFavId;
	}
	public void setDeptFavId(String deptFavId) {
		this.deptFavId = deptFavId;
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
    public String getKstp() {
        return kstp;
    }
    public void setKstp(String kstp) {
        this.kstp = kstp;
    }
	
	
}
