/*
 * Request parameters for the appadddocschedule service. A caller fills the fields through the
 * setters, and the bean carries them alongside whatever BaseRequest supplies.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 参数：	service	，
 * 			patid,scheduleTime,pushDoc(Y/N),pushPat(Y/N),schContent,repeat(Y/N),repeatCount
 */
public class RequestScheduleAddBean extends BaseRequest{
	
	private static final long serialVersionUID = 1L;
	/**
	 * Preset to "appadddocschedule". A caller can replace it through setService, which changes
	 * which service the request names.
	 */
	private String service = "appadddocschedule";
	private Long patId;
	private String scheduleTime;
	private String schContent;
	/**
	 * The class comment lists Y or N for repeat, pushDoc and pushPat, but the setters accept any
	 * string without checking.
	 */
	private String repeat;
	private String pushDoc;
	private String pushPat;
	/**
	 * Boxed, so it stays null until setRepeatCount is called.
	 */
	private Integer repeatCount;
	public Integer getRepeatCount() {
		return repeatCount;
	}
	public void setRepeatCount(Integer repeatCount) {
		this.repeatCount = repeatCount;
	}
	public String getPushDoc() {
		return pushDoc;
	}
	public void setPushDoc(String pushDoc) {
		this.pushDoc = pushDoc;
	}
	public String getPushPat() {
		return pushPat;
	}
	public void setPushPat(String pushPat) {
		this.pushPat = pushPat;
	}
	public String getService() {
		return service;
	}
	public void setService(String service) {
		this.service = service;
	}
	public Long getPatId() {
		return patId;
	}
	public void setPatId(Long patId) {
		this.patId = patId;
	}
	public String getScheduleTime() {
		return scheduleTime;
	}
	public void setScheduleTime(String scheduleTime) {
		this.scheduleTime = scheduleTime;
	}
	public String getSchContent() {
		return schContent;
	}
	public void setSchContent(String schContent) {
		this.schContent = schContent;
	}
	public String getRepeat() {
		return repeat;
	}
	public void setRepeat(String repeat) {
		this.repeat = repeat;
	}
	

	
}
