/*
 * Doctor response that combines account info with a list of YyghYyysVoV2 entries. Either one stays
 * null when the JSON omits it.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 医生：账号信息及其在各科室的出诊信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DoctorVo implements Serializable {
	private static final long serialVersionUID = 1L;
	private DocInfo docInfo;
	private List<YyghYyysVoV2> yyysList;

	public DocInfo getDocInfo() {
		return docInfo;
	}

	public void setDocInfo(DocInfo docInfo) {
		this.docInfo = docInfo;
	}

	public List<YyghYyysVoV2> getYyysList() {
		return yyysList;
	}

	public void setYyysList(List<YyghYyysVoV2> yyysList) {
		this.yyysList = yyysList;
	}
}
