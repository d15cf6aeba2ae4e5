/*
 * Plain Serializable holder for hosId, pacsId and patientName, public fields that also have
 * accessors; unlike the request beans it extends no base class and carries no service string.
 */
package com.pellevo.appNet.parameters.out;

import java.io.Serializable;

public class ReportCheckBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String hosId;
	public String pacsId;
	public String patientName;
	
	public String getHosId() {
		return hosId;
	}
	public void setHosId(String hosId) {
		this.hosId = hosId;
	}
	public String getPacsId() {
		return pacsId;
	}
	public void setPacsId(String pacsId) {
		this.pacsId = pacsId;
	}
	public String getPatientName() {
		return patientName;
	}
	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}
	
}
