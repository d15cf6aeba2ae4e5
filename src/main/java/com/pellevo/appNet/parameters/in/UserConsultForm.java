/*
 * Carries one record of JSON values bound by Jackson 1.x through its get/set pairs, plus a display
 * form of consultContent built on demand. getConsultContentIcon fills the transient
 * consultContentIcon cache from consultContent the first time it is called and returns that same
 * object afterwards, unless setConsultContentIcon replaces it. The other accessors only read and
 * store their fields.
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
public class UserConsultForm implements Serializable {
	/**
	 * Fixed at 1 so Java serialization does not derive an id from the class shape; changing it
	 * makes instances serialized with the old value unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private Long consultId;

	private Long patId;

	private Long did;

	private Integer docId;

	private String consultContent;

	private Date consultTime;

	private Date replyTime;

	private Integer replyCount;

	/**
	 * The pair getmStatus/setmStatus gives the JSON key mStatus; renaming them to
	 * getMStatus/setMStatus would change the key Jackson uses.
	 */
	private String mStatus;

	private String cStatus;

	private String consultType;

	private String deptCode;

	private Integer deptId;

	private String hosId;

	private String channel;

	private String replyStatus;

	private String consultImg;

	private String patName;

	private String deptName;

	private String gbDeptName;

	/**
	 * Transient because SpannableStringBuilder is not Serializable; after Java deserialization it
	 * is null and the getter rebuilds it from consultContent.
	 */
	private transient SpannableStringBuilder consultContentIcon;

	private String patFaceUrl;

	private String patSex;


	public String getPatFaceUrl() {
		return patFaceUrl;
	}

	public void setPatFaceUrl(String patFaceUrl) {
		this.patFaceUrl = patFaceUrl;
	}

	public String getPatSex() {
		return patSex;
	}

	public void setPatSex(String patSex) {
		this.patSex = patSex;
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

	public String getConsultContent() {
		return consultContent;
	}

	public void setConsultContent(String consultContent) {
		this.consultContent = consultContent;
	}

	public Date getConsultTime() {
		return consultTime;
	}

	public void setConsultTime(Date consultTime) {
		this.consultTime = consultTime;
	}

	public Date getReplyTime() {
		return replyTime;
	}

	public void setReplyTime(Date replyTime) {
		this.replyTime = replyTime;
	}

	public Integer getReplyCount() {
		return replyCount;
	}

	public void setReplyCount(Integer replyCount) {
		this.replyCount = replyCount;
	}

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

	public String getConsultType() {
		return consultType;
	}

	public void setConsultType(String consultType) {
		this.consultType = consultType;
	}

	public String getDeptCode() {
		return deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public Integer getDeptId() {
		return deptId;
	}

	public void setDeptId(Integer deptId) {
		this.deptId = deptId;
	}

	public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getReplyStatus() {
		return replyStatus;
	}

	public void setReplyStatus(String replyStatus) {
		this.replyStatus = replyStatus;
	}

	public String getConsultImg() {
		return consultImg;
	}

	public void setConsultImg(String consultImg) {
		this.consultImg = consultImg;
	}

	public String getPatName() {
		return patName;
	}

	public void setPatName(String patName) {
		this.patName = patName;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getGbDeptName() {
		return gbDeptName;
	}

	public void setGbDeptName(String gbDeptName) {
		this.gbDeptName = gbDeptName;
	}

	/**
	 * Static, so Jackson does not treat it as a property getter; it only returns the
	 * serialVersionUID constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Overrides the cached value directly; a later setConsultContent does not clear it, so set
	 * both together to keep them consistent.
	 */
	public void setConsultContentIcon(SpannableStringBuilder consultContentIcon) {
		this.consultContentIcon = consultContentIcon;
	}

	/**
	 * The first call converts consultContent with EmojiIcon.convertToEmoji and stores the result,
	 * and later calls return the stored object. A null result is stored as null, so the conversion
	 * runs again on the next call.
	 */
	public SpannableStringBuilder getConsultContentIcon() {
		if (consultContentIcon == null) {
			consultContentIcon = EmojiIcon.convertToEmoji(consultContent);
		}
		return consultContentIcon;
	}

}
