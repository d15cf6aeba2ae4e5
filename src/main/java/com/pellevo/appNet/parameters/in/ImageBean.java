package com.pellevo.appNet.parameters.in;

import com.pellevo.appNet.parameters.base.BaseResult;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 上传图片结果：filePath 为图片地址，失败时 msg 为原因
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ImageBean extends BaseResult {
	private static final long serialVersionUID = 1L;
	private String filePath;

	public String getFilePath() {
		return filePath;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
}
