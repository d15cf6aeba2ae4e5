/*
 * News section parsed from JSON. ViewPagerInformationAdapter uses forumName as each tab's title,
 * and forumId is an Integer that stays null when absent.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 资讯栏目
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HosNewsForum implements Serializable {
	private static final long serialVersionUID = 1L;
	private Integer forumId;
	private String forumName;

	public Integer getForumId() {
		return forumId;
	}

	public void setForumId(Integer forumId) {
		this.forumId = forumId;
	}

	public String getForumName() {
		return forumName;
	}

	public void setForumName(String forumName) {
		this.forumName = forumName;
	}
}
