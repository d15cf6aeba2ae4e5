package com.pellevo.appNet.source.push;

import com.common.net.AbstractNetData;

/**
 * 推送id上传结果
 */
public class PushData extends AbstractNetData {

}
