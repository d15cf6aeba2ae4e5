package com.pellevo.appNet.parameters.in;

import com.pellevo.appNet.parameters.base.BaseResult;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 登录返回：token, pat(用户), hos(医院)
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginVo extends BaseResult {
	private static final long serialVersionUID = 1L;
	private String token;
	private LoingUserBean pat;
	private HospitalListResult hos;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public LoingUserBean getPat() {
		return pat;
	}

	public void setPat(LoingUserBean pat) {
		this.pat = pat;
	}

	public HospitalListResult getHos() {
		return hos;
	}

	public void setHos(HospitalListResult hos) {
		this.hos = hos;
	}
}
