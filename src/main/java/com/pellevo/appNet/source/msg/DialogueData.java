/*
 * Dialogue result: the inherited msg and code, the UserMessageVo list and the reply's clientStr
 * value.
 */
package com.pellevo.appNet.source.msg;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.UserMessageVo;

import java.util.List;

public class DialogueData extends AbstractNetData {
	public List<UserMessageVo> list;
	public String clientStr;
}
