package com.pellevo.appNet.source.cases;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.UserMedicalInfoVo;

import java.util.List;

/**
 * 用户病例列表
 */
public class CaseListData extends AbstractNetData {
	public List<UserMedicalInfoVo> list;
}
