/*
 * Response holder that adds a single String data field to AbstractNetData.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetData;

public class FindpwdData extends AbstractNetData{

	public String data;
}
