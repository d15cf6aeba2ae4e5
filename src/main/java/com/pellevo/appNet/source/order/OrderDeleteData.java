package com.pellevo.appNet.source.order;

import com.common.net.AbstractNetData;

/**
 * 取消预约结果：只有 code 和 msg
 */
public class OrderDeleteData extends AbstractNetData {
}
