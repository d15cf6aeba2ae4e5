/*
 * Result of an order-list call: the parsed orders, plus the msg, code and paginator inherited from
 * AbstractNetData.
 */
package com.pellevo.appNet.source.order;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.YyghDdxx;

import java.util.List;

public class OrderListData extends AbstractNetData {
	public List<YyghDdxx> list;

}
