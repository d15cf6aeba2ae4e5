/*
 * Carries a parsed list of DoctorVo records next to the inherited response status fields.
 */
package com.pellevo.appNet.source.doc;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.DoctorVo;

import java.util.List;

public class MyDocListData extends AbstractNetData{
	public List<DoctorVo> list;
}
