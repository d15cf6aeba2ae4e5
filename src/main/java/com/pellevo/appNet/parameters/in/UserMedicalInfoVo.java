package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 用户病例
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserMedicalInfoVo implements Serializable {
	private static final long serialVersionUID = 1L;
}
