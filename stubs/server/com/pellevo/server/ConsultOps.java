// Stand-in for the hospital backend, for runs and tests: online consultation (互动咨询): questions and their replies.
package com.pellevo.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Store collections "consults" {consultId, patId, hosId, deptId, deptCode, deptName, consultContent, consultImg,
 * consultTime (ms), replyCount, patName, patFaceUrl, patSex} and "consultReplies" {replyId, consultId, patId, replyType
 * ("1" doctor), replyContent, replyTime, replyName, replyFaceUrl, sex, docTitle, docDeptName}.
 */
class ConsultOps {

	static void register(Map<String, Op> ops) {
		// 咨询列表: {type: PH hospital | PS this patient | PDP one department (deptId/deptCode; empty = all), hosId, patId, page}
		// -> list newest first + paginator
		ops.put("appconsultlist", new Op() {
			public Object handle(Call c) {
				String type = c.str("type", "");
				String deptId = c.str("deptId", "");
				String deptCode = c.str("deptCode", "");
				List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> q : c.store.where("consults", "hosId", c.str("hosId"))) {
					boolean in = type.equals("PH")
							|| type.equals("PS") && Store.same(q.get("patId"), c.str("patId"))
							|| type.equals("PDP") && (deptId.length() == 0 || Store.same(q.get("deptId"), deptId))
									&& (deptCode.length() == 0 || Store.same(q.get("deptCode"), deptCode));
					if (in) found.add(q);
				}
				Collections.reverse(found);
				return c.page(found, c.integer("page", 1), c.integer("limit", 10));
			}
		});

		// 咨询详情: {consultId, page} -> userConsultForm + one page of its replies, oldest first
		ops.put("appconsultinfo", new Op() {
			public Object handle(Call c) {
				Map<String, Object> q = c.store.find("consults", "consultId", c.str("consultId"));
				if (q == null) return c.fail("咨询不存在");
				Map<String, Object> m = c.page(c.store.where("consultReplies", "consultId", q.get("consultId")), c.integer("page", 1), c.integer("limit", 10));
				m.put("userConsultForm", q);
				return m;
			}
		});

		// 回复: {token, consultId, replyContent} -> stored as a reply of the token's user; the consult's replyCount goes up
		ops.put("appconsultreplysave", new Op() {
			public Object handle(Call c) {
				Map<String, Object> user = c.user();
				if (user == null) return c.tokenExpired();
				Map<String, Object> q = c.store.find("consults", "consultId", c.str("consultId"));
				if (q == null) return c.fail("咨询不存在");
				String text = c.str("replyContent", "");
				if (text.trim().length() == 0) return c.fail("请输入回复内容");
				Map<String, Object> r = new LinkedHashMap<String, Object>();
				r.put("consultId", q.get("consultId"));
				r.put("patId", user.get("yhid"));
				r.put("replyType", "0");
				r.put("replyContent", text);
				r.put("replyTime", System.currentTimeMillis());
				r.put("replyName", user.get("yhxm"));
				r.put("replyFaceUrl", user.get("yhtp"));
				r.put("sex", user.get("yhxb"));
				c.store.add("consultReplies", "replyId", r);
				q.put("replyCount", ((Number) q.get("replyCount")).intValue() + 1);
				return c.ok();
			}
		});

		// 提问: {token, hosId, deptId, deptCode, consultContent, consultImg} -> userConsultForm: the stored question
		ops.put("appconsultsave", new Op() {
			public Object handle(Call c) {
				Map<String, Object> user = c.user();
				if (user == null) return c.tokenExpired();
				String text = c.str("consultContent", "");
				if (text.trim().length() == 0) return c.fail("请输入咨询内容");
				Map<String, Object> dept = c.store.find("departments", "ksid", c.str("deptId"));
				if (dept == null) return c.fail("请选择科室");
				Map<String, Object> q = new LinkedHashMap<String, Object>();
				q.put("patId", user.get("yhid"));
				q.put("hosId", c.str("hosId", (String) dept.get("yyid")));
				q.put("deptId", Integer.valueOf(c.str("deptId")));
				q.put("deptCode", c.str("deptCode"));
				q.put("deptName", dept.get("ksmc"));
				q.put("consultContent", text);
				q.put("consultImg", c.str("consultImg"));
				q.put("consultTime", System.currentTimeMillis());
				q.put("replyCount", 0);
				q.put("patName", user.get("yhxm"));
				q.put("patFaceUrl", user.get("yhtp"));
				q.put("patSex", user.get("yhxb"));
				c.store.add("consults", "consultId", q);
				return c.ok("userConsultForm", q);
			}
		});
	}
}
