package com.pellevo.appNet.source.consult;

import com.common.net.AbstractNetData;

/**
 * 回复消息 结果（只有code和msg）
 */
public class MsgReplyData extends AbstractNetData {

}
