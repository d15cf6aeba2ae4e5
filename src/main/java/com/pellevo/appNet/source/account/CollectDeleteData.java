/*
 * Delete-favorite result; CollectDeleteNetsouce sets only the inherited code and msg.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetData;

public class CollectDeleteData extends AbstractNetData{

}
