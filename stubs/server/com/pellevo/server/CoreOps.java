// Stand-in for the hospital backend, for runs and tests: the core operations (home ads, news, push id).
package com.pellevo.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CoreOps {

	static void register(Map<String, Op> ops) {
		// 首页广告: {hosId} -> list (clickVal is the picture the app shows)
		ops.put("appadsettinglist", new Op() {
			public Object handle(Call c) {
				return c.ok("list", c.store.list("ads"));
			}
		});

		// 资讯栏目: {hosid} -> list [{forumId, forumName}]
		ops.put("apphosnewsforumlist", new Op() {
			public Object handle(Call c) {
				return c.ok("list", c.store.list("forums"));
			}
		});

		// 资讯列表: {forumId ("" = hot news), hosid, key, page, limit} -> list + paginator, newest first
		ops.put("apphosnewslist", new Op() {
			public Object handle(Call c) {
				String forumId = c.str("forumId", "");
				String key = c.str("key", "");
				List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> n : c.store.list("news")) {
					boolean inForum = forumId.length() == 0 ? "Y".equals(n.get("isHot")) : Store.same(n.get("forumId"), forumId);
					if (inForum && String.valueOf(n.get("newsTitle")).contains(key)) found.add(n);
				}
				Collections.sort(found, new Comparator<Map<String, Object>>() {
					public int compare(Map<String, Object> a, Map<String, Object> b) {
						return Long.compare(time(b), time(a));
					}
				});
				return c.page(found, c.integer("page", 1), c.integer("limit", 10));
			}
		});

		// 资讯详情: {hosid, newsId, patId ("" when anonymous)} -> obj with this user's favoriteId (or null)
		ops.put("apphosnewsinfo", new Op() {
			public Object handle(Call c) {
				Map<String, Object> news = c.store.find("news", "newsId", c.str("newsId"));
				if (news == null) return c.fail("资讯不存在");
				Map<String, Object> obj = new LinkedHashMap<String, Object>(news);
				obj.put("favoriteId", null);
				String patId = c.str("patId", "");
				for (Map<String, Object> f : c.store.where("favorites", "collectContentId", news.get("newsId"))) {
					if ("5".equals(f.get("collectType")) && Store.same(f.get("patId"), patId)) obj.put("favoriteId", f.get("id"));
				}
				return c.ok("obj", obj);
			}
		});

		// 上传推送id: {pushId, token}
		ops.put("appupdatepushid", new Op() {
			public Object handle(Call c) {
				Map<String, Object> user = c.user();
				if (user == null) return c.tokenExpired();
				user.put("pushId", c.str("pushId"));
				return c.ok();
			}
		});
	}

	private static long time(Map<String, Object> news) {
		Object t = news.get("newsTime");
		return t instanceof Number ? ((Number) t).longValue() : 0L;
	}
}
