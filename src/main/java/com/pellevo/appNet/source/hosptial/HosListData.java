package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.DoctorVo;
import com.pellevo.appNet.parameters.in.YyghYyks;
import com.pellevo.appNet.parameters.out.RequestHosListBean;

import java.util.List;

/**
 * 推荐列表：type 1 医院(hoslist)，2 科室(deplist)，其它 医生(list)
 */
public class HosListData extends AbstractNetData {
	public List<RequestHosListBean> hoslist;
	public List<YyghYyks> deplist;
	public List<DoctorVo> list;
}
