/*
 * Extends BaseResult with two String identifiers, favoriteId and fid, and a nested DoctorVo in
 * obj, each bound to JSON by Jackson 1.x through plain get/set pairs. Null values are left out on
 * output and unknown keys are skipped on input.
 */
package com.pellevo.appNet.parameters.in;

import com.pellevo.appNet.parameters.base.BaseResult;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class YyghYsxxResult extends BaseResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private String favoriteId;

	private String fid;

	private DoctorVo obj;

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public String getFavoriteId() {
		return favoriteId;
	}

	public void setFavoriteId(String favoriteId) {
		this.favoriteId = favoriteId;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public DoctorVo getObj() {
		return obj;
	}

	public void setObj(DoctorVo obj) {
		this.obj = obj;
	}

}
