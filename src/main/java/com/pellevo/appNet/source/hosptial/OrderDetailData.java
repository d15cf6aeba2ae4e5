/*
 * Adds no fields; the reply is reported through the inherited code and message.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetData;

public class OrderDetailData extends AbstractNetData{

}
