/*
 * Holds one record of JSON values bound by Jackson 1.x, mostly through get/set pairs and partly
 * through four public fields at the end. isDoc derives a flag from msgSource, and three public
 * String constants give one-letter codes. Unset object fields stay null and are omitted from
 * written JSON, and unknown input keys are skipped.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class UserMessageVo implements Serializable {
    /**
     * Public codes for callers; compare them with equals, as isDoc does with its own code, because
     * == on two Strings checks identity.
     */
    public static final String TYPE_TXT = "T";
    public static final String TYPE_IAMGE = "P";
    public static final String TYPE_VICO = "A";
    private static final long serialVersionUID = 1L;
    private Long msgId;

    // 消息来源
    private String msgSource;

    // 消息源ID
    private Long sourceUserId;

    // 目标ID
    private Long targetUserId;

    private String hosId;

    private Long did;

    private Integer docId;

    // 消息类型
    private String msgType;

    // 消息内容
    private String msgContent;

    // 发送时间
    private Date sentTime;

    // 接收时间
    private Date recTime;

    private String mStatus;

    private Long patId;

    private String patName;

    private String patSex;

    private Integer patAge;

    private String cityAreaId;

    private String patFaceUrl;

    /**
     * Stored and returned as given; this class does not compute it from msgContent.
     */
    private Integer msgLength;

    private String docFaceUrl;

    private String docName;

    /**
     * True only when msgSource equals "D" exactly; calling equals on the literal means a null
     * msgSource gives false instead of throwing, and "d" also gives false. Jackson sees a boolean
     * is-getter here and writes a doc property, which has no setter, so on input that key is
     * skipped by ignoreUnknown.
     */
    public boolean isDoc() {
        return "D".equals(msgSource);
    }

    public Integer getMsgLength() {
        return msgLength;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getDocFaceUrl() {
        return docFaceUrl;
    }

    public void setDocFaceUrl(String docFaceUrl) {
        this.docFaceUrl = docFaceUrl;
    }

    public void setMsgLength(Integer msgLength) {
        this.msgLength = msgLength;
    }

    /**
     * Primitive int, so it reads as 0 when the input lacks it and is always written, since
     * NON_NULL cannot drop a primitive.
     */
    private int unreadCount;

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getPatFaceUrl() {
        return patFaceUrl;
    }

    public void setPatFaceUrl(String patFaceUrl) {
        this.patFaceUrl = patFaceUrl;
    }

    public Long getMsgId() {
        return msgId;
    }

    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }

    public String getMsgSource() {
        return msgSource;
    }

    public void setMsgSource(String msgSource) {
        this.msgSource = msgSource;
    }

    public Long getSourceUserId() {
        return sourceUserId;
    }

    public void setSourceUserId(Long sourceUserId) {
        this.sourceUserId = sourceUserId;
    }

    public Long getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(Long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getHosId() {
        return hosId;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }

    public Long getDid() {
        return did;
    }

    public void setDid(Long did) {
        this.did = did;
    }

    public Integer getDocId() {
        return docId;
    }

    public void setDocId(Integer docId) {
        this.docId = docId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public Date getSentTime() {
        return sentTime;
    }

    public void setSentTime(Date sentTime) {
        this.sentTime = sentTime;
    }

    public Date getRecTime() {
        return recTime;
    }

    public void setRecTime(Date recTime) {
        this.recTime = recTime;
    }

    public String getmStatus() {
        return mStatus;
    }

    public void setmStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public Long getPatId() {
        return patId;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public String getPatSex() {
        return patSex;
    }

    public void setPatSex(String patSex) {
        this.patSex = patSex;
    }

    public Integer getPatAge() {
        return patAge;
    }

    public void setPatAge(Integer patAge) {
        this.patAge = patAge;
    }

    public String getCityAreaId() {
        return cityAreaId;
    }

    public void setCityAreaId(String cityAreaId) {
        this.cityAreaId = cityAreaId;
    }

    /**
     * Static, so Jackson does not map it; it only returns serialVersionUID.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    /**
     * These public fields have no accessors, but Jackson binds public fields directly by name, and
     * Java serialization includes them because none is transient.
     */
    public String sendId;
    /**
     * sendType and is7NError are primitives, so they default to 0 and false and are always present
     * in written JSON.
     */
    public int sendType;
    public boolean is7NError;
    public String localityPath;
}
