/*
 * Empty JSON-mapped type. Any object parses into it, because every property is ignored.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 医院意见（回复中的 obj）
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HosAdvice implements Serializable {
	private static final long serialVersionUID = 1L;
}
