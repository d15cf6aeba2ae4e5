package com.pellevo.appNet.source.schedule;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.DocSchedule;

import java.util.List;

/**
 * 日程列表（分页在paginator）
 */
public class ScheduleListData extends AbstractNetData {
	public List<DocSchedule> list;
}
