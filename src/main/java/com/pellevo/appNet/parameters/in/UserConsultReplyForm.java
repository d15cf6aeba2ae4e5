/*
 * Holds one record of JSON values bound by Jackson 1.x through its get/set pairs, together with a
 * lazily built display form of replyContent and an int count that is written out as text.
 * getReplyContentIcon fills the transient replyContentIcon cache from replyContent on its first
 * call, and the other accessors only read and store their fields.
 */
package com.pellevo.appNet.parameters.in;

import android.text.SpannableStringBuilder;

import com.pellevo.emoji.EmojiIcon;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class UserConsultReplyForm implements Serializable {
    /**
     * Fixed id for Java serialization; changing it makes instances serialized with the old value
     * unreadable.
     */
    private static final long serialVersionUID = 1L;
    private Long replyId;

    private Long consultId;

    private Long patId;

    private String hosId;

    private Long did;

    private Integer docId;

    private String replyContent;

    private Date replyTime;

    private String mStatus;

    private String cStatus;

    private String replyType;

    private String imageUri;

    private String departName;

    private String sex;

    private String replyName;

    private String replyFaceUrl;

    private String docTitle;

    private String docDeptName;

    /**
     * Transient because SpannableStringBuilder is not Serializable; it comes back null after Java
     * deserialization and is rebuilt by getReplyContentIcon.
     */
    private transient SpannableStringBuilder replyContentIcon;

    public String getDocDeptName() {
        return docDeptName;
    }

    public void setDocDeptName(String docDeptName) {
        this.docDeptName = docDeptName;
    }


    public String getDocTitle() {
        return docTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public String getReplyFaceUrl() {
        return replyFaceUrl;
    }

    public void setReplyFaceUrl(String replyFaceUrl) {
        this.replyFaceUrl = replyFaceUrl;
    }

    /**
     * Primitive int, so it defaults to 0 and is never null; NON_NULL therefore never drops it, and
     * every written object carries a count.
     */
    private int count;

    /**
     * Returns the count as text, for example 3 gives "3" and the default 0 gives "0", so Jackson
     * writes it as a JSON string even though setCount takes an int.
     */
    public String getCount() {
        return count + "";
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public Long getReplyId() {
        return replyId;
    }

    public void setReplyId(Long replyId) {
        this.replyId = replyId;
    }

    public Long getConsultId() {
        return consultId;
    }

    public void setConsultId(Long consultId) {
        this.consultId = consultId;
    }

    public Long getPatId() {
        return patId;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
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

    public String getReplyContent() {
        return replyContent;
    }

    /**
     * Replaces the cache directly; setReplyContent does not clear it, so a value cached from older
     * content is kept until this is called.
     */
    public void setReplyContentIcon(SpannableStringBuilder replyContentIcon) {
        this.replyContentIcon = replyContentIcon;
    }

    /**
     * The first call converts replyContent with EmojiIcon.convertToEmoji and keeps the result, and
     * later calls return the kept object. If the conversion yields null, the next call tries
     * again.
     */
    public SpannableStringBuilder getReplyContentIcon() {
        if (replyContentIcon == null) {
            replyContentIcon = EmojiIcon.convertToEmoji(replyContent);
        }
        return replyContentIcon;
    }


    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public Date getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(Date replyTime) {
        this.replyTime = replyTime;
    }

    /**
     * getmStatus/setmStatus map to the JSON key mStatus; keep this casing, since getMStatus would
     * make Jackson use a different key.
     */
    public String getmStatus() {
        return mStatus;
    }

    public void setmStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getcStatus() {
        return cStatus;
    }

    public void setcStatus(String cStatus) {
        this.cStatus = cStatus;
    }

    public String getReplyType() {
        return replyType;
    }

    public void setReplyType(String replyType) {
        this.replyType = replyType;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }


}
