package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 首页自定义模块
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PatAppHosDiyModel implements Serializable {
	private static final long serialVersionUID = 1L;

}
