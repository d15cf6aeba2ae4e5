/*
 * Empty serializable type. Because unknown properties are ignored, any JSON object maps to it with
 * nothing kept.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 咨询结果（ConsultListData 的元素类型，未使用）
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultResult implements Serializable {
	private static final long serialVersionUID = 1L;
}
