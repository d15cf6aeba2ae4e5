// Stand-in for the hospital backend, for runs and tests: the health-alert schedules (日程).
package com.pellevo.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ScheduleOps {

	static void register(Map<String, Op> ops) {
		// 日程列表: {token, patId, page, limit} -> this user's schedules by time, list + paginator
		ops.put("appdocschedulelist", new Op() {
			public Object handle(Call c) {
				Map<String, Object> user = c.user();
				if (user == null) return c.tokenExpired();
				List<Map<String, Object>> mine = c.store.where("schedules", "patId", user.get("yhid"));
				Collections.sort(mine, new Comparator<Map<String, Object>>() {
					public int compare(Map<String, Object> a, Map<String, Object> b) {
						return Long.compare(((Number) a.get("scheduleTime")).longValue(), ((Number) b.get("scheduleTime")).longValue());
					}
				});
				return c.page(mine, c.integer("page", 1), c.integer("limit", 10));
			}
		});

		// 添加日程: {token, schContent, scheduleTime "yyyy-MM-dd HH:mm:ss", pushPat, repeat (1D/2D/3D/1W/1M), repeatCount}
		// -> dsList: the schedule, and with a repeat, repeatCount of them one step apart
		ops.put("appadddocschedule", new Op() {
			public Object handle(Call c) {
				Map<String, Object> user = c.user();
				if (user == null) return c.tokenExpired();
				String content = c.str("schContent", "");
				if (content.trim().length() == 0) return c.fail("请填写日程内容");
				Calendar time = Calendar.getInstance();
				try {
					time.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(c.str("scheduleTime", "")));
				} catch (ParseException e) {
					return c.fail("日程时间格式错误");
				}
				String repeat = c.str("repeat", "");
				int count = repeat.length() == 0 ? 1 : c.integer("repeatCount", 1);
				if (!repeat.matches("|[123]D|1W|1M") || count < 1 || count > 99) return c.fail("重复设置错误");
				List<Map<String, Object>> made = new ArrayList<Map<String, Object>>();
				for (int i = 0; i < count; i++) {
					Calendar at = (Calendar) time.clone();
					if (repeat.length() > 0) {
						char unit = repeat.charAt(1);
						at.add(unit == 'D' ? Calendar.DAY_OF_MONTH : unit == 'W' ? Calendar.WEEK_OF_YEAR : Calendar.MONTH, i * (repeat.charAt(0) - '0'));
					}
					Map<String, Object> s = new LinkedHashMap<String, Object>();
					s.put("scheduleId", String.valueOf(c.store.nextId("schedules")));
					s.put("patId", user.get("yhid"));
					s.put("schContent", content);
					s.put("scheduleTime", at.getTimeInMillis());
					s.put("pushPat", c.str("pushPat", "1"));
					c.store.list("schedules").add(s);
					made.add(s);
				}
				return c.ok("dsList", made);
			}
		});
	}
}
