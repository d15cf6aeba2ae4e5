/*
 * Plain Serializable holder for hosId, lisId and patientName as public fields with accessors; it
 * matches ReportCheckBean except that lisId takes the place of pacsId.
 */
package com.pellevo.appNet.parameters.out;

import java.io.Serializable;

public class ReportListBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String hosId;
	public String lisId;
	public String patientName;
	
	public String getHosId() {
		return hosId;
	}
	public void setHosId(String hosId) {
		this.hosId = hosId;
	}
	public String getLisId() {
		return lisId;
	}
	public void setLisId(String lisId) {
		this.lisId = lisId;
	}
	public String getPatientName() {
		return patientName;
	}
	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}
	
}
