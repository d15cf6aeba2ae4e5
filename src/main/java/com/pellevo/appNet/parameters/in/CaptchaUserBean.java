/*
 * Captcha response that adds a public captcha field, which Jackson fills directly without
 * accessors.
 */
package com.pellevo.appNet.parameters.in;

import com.pellevo.appNet.parameters.base.BaseResult;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 验证码返回：captcha(注册、找回密码为数字,预约为图片)
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CaptchaUserBean extends BaseResult {
	private static final long serialVersionUID = 1L;
	public String captcha;
}
