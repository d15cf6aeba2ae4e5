/*
 * Response holder whose list carries ConsultResult entries, with code and msg inherited from
 * AbstractNetData.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.ConsultResult;

import java.util.List;

public class ConsultListData extends AbstractNetData{

	public List<ConsultResult> list;
}
