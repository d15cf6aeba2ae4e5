/*
 * Copies its public fields into a CaptchaReq in getRequest and turns the raw reply bytes into
 * CaptchaData in parseResp. parseResp also copies code and msg up to the base fields.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.in.CaptchaUserBean;
import com.pellevo.utile.JsonUtile;

/**
 * 
 * 验证码
 */
public class CaptchaNetsouce extends AbstractNetSource<CaptchaData, CaptchaReq>{

	public String mobileno;//号码
	public String type;//类型
	public String ctype;
	public String munid;
	public String patid;
	public String hosId;
	@Override
	protected CaptchaReq getRequest() {
		CaptchaReq req = new CaptchaReq();
		req.bean.mobileno=mobileno;
		req.bean.type = type;
		req.bean.ctype=ctype;
		// The field munid feeds the bean's numid.
		req.bean.numid=munid;
		req.bean.patid=patid;
		req.bean.setHosId(hosId);
		return req;
	}
	@Override
	protected CaptchaData parseResp(byte[] responData) {
		// The bytes are decoded with the platform default charset. When json2Obj returns null, the
		// method returns null rather than an empty CaptchaData.
		String json = new String(responData);
		CaptchaUserBean result = JsonUtile.json2Obj(json, CaptchaUserBean.class);
		CaptchaData data = null;
		if(result !=null){
			data = new CaptchaData();
			data.data = result;
			//基类处理
			data.code=result.getCode();
			data.msg=result.getMsg();
		}
		return data;
	}

}
