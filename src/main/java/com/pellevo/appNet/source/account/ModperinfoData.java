/*
 * Response holder whose data receives the LoingUserBean read from the reply's yhxx.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.LoingUserBean;

public class ModperinfoData extends AbstractNetData{

		public LoingUserBean data;
}
