/*
 * News article parsed from JSON: text fields, a cover image, two timestamps, a hot flag and an
 * optional favorite id, with unknown properties ignored.
 */
package com.pellevo.appNet.parameters.in;

import java.util.Date;
import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 医院资讯
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HosNewsVo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String newsId;
	private String newsTitle;
	private String newsContent;
	private String newsCoverImg;
	private Date newsTime;
	private Date hotTime;
	/**
	 * isHot is a String rather than a boolean, so its values must be compared as text with equals.
	 */
	private String isHot;
	private String hosName;
	/**
	 * favoriteId is a Long and stays null when the JSON omits it. Unboxing such a value into a
	 * long would throw.
	 */
	private Long favoriteId;

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public String getNewsTitle() {
		return newsTitle;
	}

	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}

	public String getNewsContent() {
		return newsContent;
	}

	public void setNewsContent(String newsContent) {
		this.newsContent = newsContent;
	}

	public String getNewsCoverImg() {
		return newsCoverImg;
	}

	public void setNewsCoverImg(String newsCoverImg) {
		this.newsCoverImg = newsCoverImg;
	}

	public Date getNewsTime() {
		return newsTime;
	}

	public void setNewsTime(Date newsTime) {
		// Keeps the caller's Date object itself, so changing that object later changes this field
		// too.
		this.newsTime = newsTime;
	}

	public Date getHotTime() {
		return hotTime;
	}

	public void setHotTime(Date hotTime) {
		this.hotTime = hotTime;
	}

	public String getIsHot() {
		return isHot;
	}

	public void setIsHot(String isHot) {
		this.isHot = isHot;
	}

	public String getHosName() {
		return hosName;
	}

	public void setHosName(String hosName) {
		this.hosName = hosName;
	}

	public Long getFavoriteId() {
		return favoriteId;
	}

	public void setFavoriteId(Long favoriteId) {
		this.favoriteId = favoriteId;
	}
}
