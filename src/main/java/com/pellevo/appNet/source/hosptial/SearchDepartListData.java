/*
 * Holds a list of Depart records in department, together with the inherited code and message.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.Depart;

import java.util.List;

public class SearchDepartListData extends AbstractNetData{
	
	public List<Depart> department;
	 

}
