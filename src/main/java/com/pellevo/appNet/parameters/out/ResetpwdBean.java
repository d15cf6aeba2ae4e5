/*
 * Parameters for the apppatientresetpwd service, carrying newpwd, pass and patId on top of
 * BaseRequest.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 
 *重置密码
 */
public class ResetpwdBean extends BaseRequest{
	/**
	 * Each field here is public and also has accessors, so values can be set either way; all of
	 * them except service start null.
	 */
	public String service="apppatientresetpwd";
	public String newpwd;
	public String pass;
	public Long patId;
	public String getService() {
		return service;
	}
	public void setService(String service) {
		this.service = service;
	}
	public String getNewpwd() {
		return newpwd;
	}
	public void setNewpwd(String newpwd) {
		this.newpwd = newpwd;
	}
	public String getPass() {
		return pass;
	}
	public void setPass(String pass) {
		this.pass = pass;
	}
	public Long getPatId() {
		return patId;
	}
	public void setPatId(Long patId) {
		this.patId = patId;
	}
	
	
	
}
