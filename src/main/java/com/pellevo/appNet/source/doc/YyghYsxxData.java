package com.pellevo.appNet.source.doc;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.DoctorVo;

public class YyghYsxxData extends AbstractNetData {
	public DoctorVo info;
	public String fid;
	public String favoriteId;
}
