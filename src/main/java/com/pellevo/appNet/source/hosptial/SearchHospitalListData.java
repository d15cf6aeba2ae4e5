package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.HospitalListResult;

import java.util.List;

public class SearchHospitalListData extends AbstractNetData {
	public List<HospitalListResult> list;
}
