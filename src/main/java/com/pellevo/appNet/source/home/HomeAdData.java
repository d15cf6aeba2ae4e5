package com.pellevo.appNet.source.home;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.AppAdSetting;

import java.util.List;

/**
 * 首页广告列表，由HomeAdNetsouce解析
 */
public class HomeAdData extends AbstractNetData {
	public List<AppAdSetting> list;
}
