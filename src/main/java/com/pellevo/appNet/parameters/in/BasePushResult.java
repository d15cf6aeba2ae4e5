/*
 * Push payload parsed from JSON. pushType holds a type string such as the constants below, while
 * title, content, the ids and params carry the rest of the message.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 推送内容(个推透传的JSON)
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BasePushResult implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 新消息 */
	public static final String newMsg = "newMsg";
	/** 新排班(健康提醒) */
	public static final String newSchedule = "newSchedule";
	/** 我的咨询有新回复 */
	public static final String newReply3 = "newReply3";
	/** 某条咨询有新回复 */
	public static final String newReply4 = "newReply4";
	/** 通知id */
	public static final int newReply3Id = 3;
	public static final int newScheduleId = 2;

	private String pushType;
	private String title;
	private String content;
	/**
	 * did is a primitive long, so it reads 0 when absent.
	 */
	private long did;
	/**
	 * docId is an Integer, so it stays null when absent and must be checked before unboxing.
	 */
	private Integer docId;
	/**
	 * hosId is a String, unlike the two numeric doctor ids.
	 */
	private String hosId;
	/**
	 * params holds any extra string pairs sent with the push, and stays null if none came.
	 */
	private Map<String, String> params;

	public String getPushType() {
		return pushType;
	}

	public void setPushType(String pushType) {
		this.pushType = pushType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getDid() {
		return did;
	}

	public void setDid(long did) {
		this.did = did;
	}

	public Integer getDocId() {
		return docId;
	}

	public void setDocId(Integer docId) {
		this.docId = docId;
	}

	public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}
}
