package com.pellevo.bean;

import java.io.Serializable;

/**
 * 医生主页数据。一个医生可在多个科室出诊：ksid、ksmc 以逗号分隔，按同一下标对应。
 */
public class DocHomeBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String yyid;
	public String ysid;
	public String ysjs;
	public String goodat;
	public String ksmc;
	public String ksid;
	public String yszc;
	public String dFaceUrl;
	public String dName;
	public String dHos;

	public String getYyid() {
		return yyid;
	}

	public String getYsid() {
		return ysid;
	}

	public String getYsjs() {
		return ysjs;
	}

	public String getGoodat() {
		return goodat;
	}

	public String getKsmc() {
		return ksmc;
	}

	public String getYszc() {
		return yszc;
	}

	public String getdFaceUrl() {
		return dFaceUrl;
	}

	public String getdName() {
		return dName;
	}

	public String getdHos() {
		return dHos;
	}

	public String[] getKsids() {
		return ksid == null || ksid.length() == 0 ? new String[0] : ksid.split(",");
	}

	/** 与 getKsids() 等长：名称不足时用整个 ksmc 补齐 */
	public String[] getKsmcs() {
		String[] ids = getKsids();
		String[] names = ksmc == null ? new String[0] : ksmc.split(",");
		String[] out = new String[ids.length];
		for (int i = 0; i < ids.length; i++) {
			out[i] = i < names.length ? names[i] : ksmc;
		}
		return out;
	}
}
