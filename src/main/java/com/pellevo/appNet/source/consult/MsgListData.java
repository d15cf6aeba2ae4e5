package com.pellevo.appNet.source.consult;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.UserConsultForm;

import java.util.List;

/**
 * 咨询列表
 */
public class MsgListData extends AbstractNetData {

	public List<UserConsultForm> list;
}
