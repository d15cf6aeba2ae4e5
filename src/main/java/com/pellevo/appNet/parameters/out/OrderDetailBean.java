/*
 * Collects the fields for a request whose service string defaults to apporderregister, on top of
 * BasePager, mostly as public Strings. Only some have accessors; personName, money, hostName,
 * docName, type and time, among others, are bare public fields. The one setter with logic is
 * setVisitdate, which rewrites compact dates into dashed form.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

public class OrderDetailBean extends BasePager {
	private static final long serialVersionUID = 1L;
	
	public String patid;
	public String numid;
	public String hosid;
	public String schid;
	public String deptid;
	public String docid;
	/**
	 * visitdate is public, so assigning it directly skips the reformatting done in setVisitdate.
	 */
	public String visitdate;
	public String visittime;
	public String no;
	public String ampm;
	
	public String personName;
	public String personNumber;
	public String personPhoen;
	public String personSex;
	public String money;
	public String captcha;
	
	public String hostName;
	/**科室名称*/
	public String ksName;
	/**医生名称*/
	public String docName;
	
	public String type;
	public String time;
	
	public String service = "apporderregister";
	
	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getPatid() {
		return patid;
	}

	public void setPatid(String patid) {
		this.patid = patid;
	}

	public String getNumid() {
		return numid;
	}

	public void setNumid(String numid) {
		this.numid = numid;
	}

	public String getHosid() {
		return hosid;
	}

	public void setHosid(String hosid) {
		this.hosid = hosid;
	}

	public String getSchid() {
		return schid;
	}

	public void setSchid(String schid) {
		this.schid = schid;
	}

	public String getDeptid() {
		return deptid;
	}

	public void setDeptid(String deptid) {
		this.deptid = deptid;
	}

	public String getDocid() {
		return docid;
	}

	public void setDocid(String docid) {
		this.docid = docid;
	}

	public String getVisitdate() {
		return visitdate;
	}

	/**
	 * Input without a dash is treated as eight packed digits and rebuilt from characters 0-4, 4-6
	 * and 6-8, so 12345678 becomes 1234-56-78, and anything past the eighth character is dropped.
	 * Input already holding a dash is stored unchanged. A null argument throws
	 * NullPointerException at contains, and dash-free input shorter than eight characters throws
	 * StringIndexOutOfBoundsException.
	 */
	public void setVisitdate(String visitdate) {
		if(!visitdate.contains("-")){
			String time=visitdate.substring(0, 4);
			time+="-"+visitdate.substring(4, 6);
			time+="-"+visitdate.substring(6, 8);
			visitdate=time;
		}
		this.visitdate = visitdate;
	}

	public String getVisittime() {
		return visittime;
	}

	public void setVisittime(String visittime) {
		this.visittime = visittime;
	}

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getAmpm() {
		return ampm;
	}

	public void setAmpm(String ampm) {
		this.ampm = ampm;
	}

	public String getCaptcha() {
		return captcha;
	}

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}

	
	
}
