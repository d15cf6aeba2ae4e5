/*
 * Login result. LoginNetsouce fills loingUserBean from the reply's pat and hos from its hos.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.parameters.in.LoingUserBean;

public class LoginData extends AbstractNetData{

	public LoingUserBean loingUserBean;
	public HospitalListResult hos;
}
