/*
 * Request bean carrying hosid, newsId and patId, each a private String with plain accessors, plus
 * a public service string defaulting to apphosnewsinfo.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

public class InformationDetailBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	private String hosid;
	
	private String newsId;

	private String patId;//用户id
    
	
	public String getPatId() {
        return patId;
    }

    public void setPatId(String patId) {
        this.patId = patId;
    }

    public String service="apphosnewsinfo";

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * The accessor pair is getHosid and setHosid with a lower-case id, so the bean property is
	 * hosid here, whereas the other beans in this package use hosId.
	 */
	public String getHosid() {
		return hosid;
	}

	public void setHosid(String hosid) {
		this.hosid = hosid;
	}

	
}
