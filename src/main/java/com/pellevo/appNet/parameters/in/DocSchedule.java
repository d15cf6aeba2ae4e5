/*
 * Schedule item exchanged as JSON. Null fields are left out when writing and unknown ones are
 * skipped when reading. The two public flags track local edits, and @JsonIgnore keeps them out of
 * JSON in both directions.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 日程
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DocSchedule implements Serializable {
	private static final long serialVersionUID = 1L;
	private String scheduleId;
	// 日程内容
	private String schContent;
	// 日程时间
	private Date scheduleTime;
	// 提醒患者 "0"提醒 "1"不提醒
	private String pushPat;
	/** 本地标记：已删除 */
	@JsonIgnore
	public boolean isDelete;
	/** 本地标记：已修改 */
	@JsonIgnore
	public boolean isChange;

	public String getScheduleId() {
		return scheduleId;
	}

	public void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
	}

	public String getSchContent() {
		return schContent;
	}

	public void setSchContent(String schContent) {
		this.schContent = schContent;
	}

	public Date getScheduleTime() {
		return scheduleTime;
	}

	/**
	 * Keeps the caller's Date object itself, so a later change to that object shows up here too.
	 */
	public void setScheduleTime(Date scheduleTime) {
		this.scheduleTime = scheduleTime;
	}

	public String getPushPat() {
		return pushPat;
	}

	public void setPushPat(String pushPat) {
		this.pushPat = pushPat;
	}
}
