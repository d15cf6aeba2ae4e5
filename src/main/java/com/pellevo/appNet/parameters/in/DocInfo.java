/*
 * Doctor account wrapper holding only did, a Long that stays null when the JSON omits it.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 医生账号信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long did;

	public Long getDid() {
		return did;
	}

	public void setDid(Long did) {
		this.did = did;
	}
}
