package com.pellevo.appNet.source.order;

import com.common.net.AbstractNetData;

/**
 * 评价结果：只有 code 和 msg
 */
public class AccessData extends AbstractNetData {
}
