/*
 * Paged parameters for the appdeptlistv2 service for one hosId. showTree and nolyScheme are preset
 * to the defaults the class comment gives.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

/**
 *科室列表
 * @description 参数：
 *			service		appdeptlistv2
						showTree(默认Y)
						hosId	医院id
						nolyScheme(默认N)
 */
public class SearchDepartBean extends BasePager{
	private static final long serialVersionUID = 1L;
	public String service="appdeptlistv2";
	private String hosId;
	/**
	 * The defaults match the class comment, showTree "Y" and nolyScheme "N". Passing null to a
	 * setter removes the default.
	 */
	private String showTree ="Y";
	private String nolyScheme="N";
	public String getService() {
		return service;
	}
	public void setService(String service) {
		this.service = service;
	}
	public String getHosId() {
		return hosId;
	}
	public void setHosId(String hosId) {
		this.hosId = hosId;
	}
	public String getShowTree() {
		return showTree;
	}
	public void setShowTree(String showTree) {
		this.showTree = showTree;
	}
	public String getNolyScheme() {
		return nolyScheme;
	}
	public void setNolyScheme(String nolyScheme) {
		this.nolyScheme = nolyScheme;
	}
	/**
	 * Static accessor that returns 1L.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	
}
