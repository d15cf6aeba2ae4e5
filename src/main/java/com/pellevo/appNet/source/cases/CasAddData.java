package com.pellevo.appNet.source.cases;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.UserMedicalInfoVo;

/**
 * 添加用户病例
 */
public class CasAddData extends AbstractNetData {
	public UserMedicalInfoVo data;
}
