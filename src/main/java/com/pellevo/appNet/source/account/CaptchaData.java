/*
 * Captcha result that CaptchaNetsouce.parseResp fills with the parsed CaptchaUserBean.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.CaptchaUserBean;

public class CaptchaData extends AbstractNetData{

	public CaptchaUserBean data;  //信息内容
}
