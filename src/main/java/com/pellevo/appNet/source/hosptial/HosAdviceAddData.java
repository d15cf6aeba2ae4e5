/*
 * Holds a HosAdvice object next to the inherited code and message.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.HosAdvice;

public class HosAdviceAddData extends AbstractNetData{
	public HosAdvice advice;
}
