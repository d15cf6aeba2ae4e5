package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetData;

/**
 * 注册用户
 */
public class RegisterData extends AbstractNetData {

}
