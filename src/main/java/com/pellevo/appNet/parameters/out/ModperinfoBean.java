package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 修改个人信息(只传修改的字段)
 * @description 参数：service,patId,type,clientStr,name,sex,birthday,zjhm,ybkh,ybklx,faceUrl
 */
public class ModperinfoBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "appmodifypatientinfo";
	public Long patId;
	public String type;
	public String clientStr;
	public String name;
	public String sex;
	public String birthday;
	public String zjhm;
	public String ybkh;
	public String ybklx;
	public String faceUrl;

	public void setPatId(Long patId) {
		this.patId = patId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setClientStr(String clientStr) {
		this.clientStr = clientStr;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getZjhm() {
		return zjhm;
	}

	public void setZjhm(String zjhm) {
		this.zjhm = zjhm;
	}

	public void setYbkh(String ybkh) {
		this.ybkh = ybkh;
	}

	public void setYbklx(String ybklx) {
		this.ybklx = ybklx;
	}

	public void setFaceUrl(String faceUrl) {
		this.faceUrl = faceUrl;
	}
}
