/*
 * Public fields only, with no accessors: orgid, deptid, docid and a service string defaulting to
 * appdocScheme, on top of BasePager.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

public class DocSchemeBean extends BasePager {

	private static final long serialVersionUID = 1L;
	
	
	public String service="appdocScheme";
	
	public String orgid;
	public String deptid;
	public String docid;
	
}
