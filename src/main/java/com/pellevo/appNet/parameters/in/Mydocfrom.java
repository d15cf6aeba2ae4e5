/*
 * Holds a flat record of person, hospital, document, contact and account fields, per its field
 * comments, as a Jackson-mapped bean. Each field is private behind a plain getter and setter, so
 * the JSON keys come from the accessor names; unknown incoming properties are skipped and null
 * fields are left out on output. No method reads or checks any other field, so callers must keep
 * related values in step. The hospital and department appear both as hosId/hosName/deptId/deptName
 * and as dHos/dDept, and a title appears as both dTitle and yszc.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Mydocfrom implements Serializable {

    /**
     * Java serialization compares this value when reading a stored instance back, and a mismatch
     * throws InvalidClassException; keeping it while adding fields lets older streams load with
     * the new fields left null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed, so an unset key is null and is dropped from the JSON instead of being written as 0.
     */
    private Long did;// 主键
    private String docId;//医生id
    private String fid;//家庭中心id
    private String hosId;//医院id
    private String deptId;//医院科室id
    private String hosName;//医院名称
    private String deptName;//医院科室名称
    private String dName;// 用户姓名
    private String dSex;// 用户性别
    private String dFaceUrl;// 头像路径
    private String dQrcodeUrl;// 二维码
    private String dIdcard;// 证件号
    private String dIdtype;// 证件类型
    /**
     * Integer rather than int for the same reason: a null count is omitted while 0 is written, so
     * readers of the JSON can tell an unknown count from a zero count.
     */
    private Integer patientCount;// 服务数量
    private String dMobile;// 手机号
    private String dAuth;// 验证码
    /**
     * Kept apart from status below and never synchronised with it, so setting one leaves the other
     * unchanged.
     */
    private String dStatus;// 状态
    private String dTitle;// 职称
    private String dDept;// 科室
    private String dHos;// 医院
    private String dLicenseUrl;// 执业证路径
    private String dWorkUrl;// 职工证路径
    /**
     * Stored as a String, unlike the two Date fields below, so its text passes through unparsed
     * and no format is checked; switching it to Date would change its JSON form.
     */
    private String dCreateTime;// 创建时间
    /**
     * The getter hands out this same mutable Date and the setter keeps the caller's instance, so
     * changing either Date object afterwards also changes this record.
     */
    private Date dUpateTime;// 最近修改时间
    private Date dLastTime;// 最近登入时间
    private String dIp;// 上次登入ip地址
    private String dLoginName;// 账号
    /**
     * Holds a title separately from dTitle; nothing copies one into the other.
     */
    private String yszc;//医生职称
    private String status;//状态
    private String pushType;//推送类型
    private String pushId;//推送id

    public String getYszc() {
        return yszc;
    }

    public void setYszc(String yszc) {
        this.yszc = yszc;
    }


    public Long getDid() {
        return did;
    }

    public void setDid(Long did) {
        this.did = did;
    }

    /**
     * The lower-case letter after get is what gives this property the JSON name dName; renaming
     * the accessors to getDName/setDName would change the JSON key.
     */
    public String getdName() {
        return dName;
    }

    public void setdName(String dName) {
        this.dName = dName;
    }

    public String getdSex() {
        return dSex;
    }

    public void setdSex(String dSex) {
        this.dSex = dSex;
    }

    public String getdFaceUrl() {
        return dFaceUrl;
    }

    public void setdFaceUrl(String dFaceUrl) {
        this.dFaceUrl = dFaceUrl;
    }

    public String getdQrcodeUrl() {
        return dQrcodeUrl;
    }

    public void setdQrcodeUrl(String dQrcodeUrl) {
        this.dQrcodeUrl = dQrcodeUrl;
    }

    public String getdIdcard() {
        return dIdcard;
    }

    public void setdIdcard(String dIdcard) {
        this.dIdcard = dIdcard;
    }

    public String getdIdtype() {
        return dIdtype;
    }

    public void setdIdtype(String dIdtype) {
        this.dIdtype = dIdtype;
    }

    public Integer getPatientCount() {
        return patientCount;
    }

    public void setPatientCount(Integer patientCount) {
        this.patientCount = patientCount;
    }

    public String getdMobile() {
        return dMobile;
    }

    public void setdMobile(String dMobile) {
        this.dMobile = dMobile;
    }

    public String getdAuth() {
        return dAuth;
    }

    public void setdAuth(String dAuth) {
        this.dAuth = dAuth;
    }

    public String getdStatus() {
        return dStatus;
    }

    public void setdStatus(String dStatus) {
        this.dStatus = dStatus;
    }

    public String getdDept() {
        return dDept;
    }

    public void setdDept(String dDept) {
        this.dDept = dDept;
    }

    public String getdHos() {
        return dHos;
    }

    public void setdHos(String dHos) {
        this.dHos = dHos;
    }

    public String getdLicenseUrl() {
        return dLicenseUrl;
    }

    public void setdLicenseUrl(String dLicenseUrl) {
        this.dLicenseUrl = dLicenseUrl;
    }

    public String getdWorkUrl() {
        return dWorkUrl;
    }

    public void setdWorkUrl(String dWorkUrl) {
        this.dWorkUrl = dWorkUrl;
    }

    public String getdCreateTime() {
        return dCreateTime;
    }

    public void setdCreateTime(String dCreateTime) {
        this.dCreateTime = dCreateTime;
    }

    public Date getdUpateTime() {
        return dUpateTime;
    }

    public void setdUpateTime(Date dUpateTime) {
        this.dUpateTime = dUpateTime;
    }

    public Date getdLastTime() {
        return dLastTime;
    }

    public void setdLastTime(Date dLastTime) {
        this.dLastTime = dLastTime;
    }

    public String getdIp() {
        return dIp;
    }

    public void setdIp(String dIp) {
        this.dIp = dIp;
    }

    public String getdTitle() {
        return dTitle;
    }

    public void setdTitle(String dTitle) {
        this.dTitle = dTitle;
    }

    public String getdLoginName() {
        return dLoginName;
    }

    public void setdLoginName(String dLoginName) {
        this.dLoginName = dLoginName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getHosId() {
        return hosId;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
