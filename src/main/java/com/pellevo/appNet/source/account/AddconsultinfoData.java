/*
 * Response holder extending AbstractNetData, whose data field carries a LoingUserBean.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.LoingUserBean;

public class AddconsultinfoData extends AbstractNetData{

	public LoingUserBean data;
}
