package com.pellevo.appNet.source.cases;

import com.common.net.AbstractNetData;

/**
 * 删除用户病例
 */
public class CasDeleteData extends AbstractNetData {

}
