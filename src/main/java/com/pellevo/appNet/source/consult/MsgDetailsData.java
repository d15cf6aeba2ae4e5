/*
 * Holds one consultation and its reply list; code, msg and paginator come from the base class and
 * are set by MsgDetailsNetsouce.
 */
package com.pellevo.appNet.source.consult;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.UserConsultForm;
import com.pellevo.appNet.parameters.in.UserConsultReplyForm;

import java.util.List;

/**
 * 咨询消息详情
 */
public class MsgDetailsData extends AbstractNetData {

	public UserConsultForm userConsultForm;
	public List<UserConsultReplyForm> list;
}
