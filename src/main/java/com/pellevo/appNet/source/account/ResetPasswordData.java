package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetData;

/**
 * 找回密码
 */
public class ResetPasswordData extends AbstractNetData {

}
