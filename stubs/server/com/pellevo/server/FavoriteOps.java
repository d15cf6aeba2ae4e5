// Stand-in for the hospital backend, for runs and tests: this user's favourites (收藏): doctors (2), departments (4), news (5).
package com.pellevo.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Store collection "favorites": {id, patId, collectType (text), collectContentId (text), orgId, deptId}. */
class FavoriteOps {

	static void register(Map<String, Op> ops) {
		// 添加收藏: {token, collectType, collectContentId, orgId, deptId} -> obj: the favourite (the same one when added twice)
		ops.put("appadduserfavorite", new Op() {
			public Object handle(Call c) {
				Map<String, Object> user = c.user();
				if (user == null) return c.tokenExpired();
				String type = c.str("collectType", "");
				String content = c.str("collectContentId", "");
				if (content.length() == 0) return c.fail("收藏内容为空");
				Map<String, Object> fav = null;
				for (Map<String, Object> f : c.store.where("favorites", "patId", user.get("yhid"))) {
					if (type.equals(f.get("collectType")) && content.equals(f.get("collectContentId"))) fav = f;
				}
				if (fav == null) {
					fav = new LinkedHashMap<String, Object>();
					fav.put("patId", user.get("yhid"));
					fav.put("collectType", type);
					fav.put("collectContentId", content);
					fav.put("orgId", c.str("orgId"));
					fav.put("deptId", c.str("deptId"));
					c.store.add("favorites", "id", fav);
				}
				return c.ok("obj", view(c.store, fav));
			}
		});

		// 删除收藏: {token, id, patId}
		ops.put("appdeluserfavorite", new Op() {
			public Object handle(Call c) {
				Map<String, Object> user = c.user();
				if (user == null) return c.tokenExpired();
				Map<String, Object> fav = c.store.find("favorites", "id", c.str("id"));
				if (fav == null || !Store.same(fav.get("patId"), user.get("yhid"))) return c.fail("收藏不存在");
				c.store.list("favorites").remove(fav);
				return c.ok();
			}
		});

		// 收藏列表: {token, collectType, page (0 or 1 = first)} -> list (newest first) + paginator whose offset is the page served
		ops.put("appuserfavoritelist", new Op() {
			public Object handle(Call c) {
				Map<String, Object> user = c.user();
				if (user == null) return c.tokenExpired();
				String type = c.str("collectType", "");
				List<Object> mine = new ArrayList<Object>();
				for (Map<String, Object> f : c.store.where("favorites", "patId", user.get("yhid"))) {
					if (type.equals(f.get("collectType"))) mine.add(view(c.store, f));
				}
				Collections.reverse(mine);
				return c.page(mine, c.integer("page", 1), c.integer("limit", 10));
			}
		});
	}

	/** The favourite as the app reads it (UserFavorite / UserFavoriteNews): doctor fields and obj, or the news item as obj. */
	static Map<String, Object> view(Store store, Map<String, Object> fav) {
		Map<String, Object> v = new LinkedHashMap<String, Object>(fav);
		String content = (String) fav.get("collectContentId");
		String deptId = (String) fav.get("deptId");
		v.put("deptId", deptId != null && deptId.matches("\\d+") ? Integer.valueOf(deptId) : null);
		if ("2".equals(fav.get("collectType"))) {
			Map<String, Object> doc = store.find("doctors", "ysid", content);
			if (doc != null) {
				Map<String, Object> hos = store.find("hospitals", "yyid", doc.get("yyid"));
				v.put("ysxm", doc.get("ysxm"));
				v.put("yszc", doc.get("zc"));
				v.put("ksmc", doc.get("ksmc"));
				v.put("yymc", hos == null ? null : hos.get("yymc"));
				Map<String, Object> obj = new LinkedHashMap<String, Object>();
				for (String k : new String[] { "ysid", "ysjs", "goodat", "ystp", "ksmc", "ksid" }) obj.put(k, doc.get(k));
				obj.put("yszc", doc.get("zc"));
				v.put("obj", obj);
			}
		} else if ("4".equals(fav.get("collectType"))) {
			Map<String, Object> dept = store.find("departments", "ksid", content);
			v.put("ksmc", dept == null ? null : dept.get("ksmc"));
		} else if ("5".equals(fav.get("collectType"))) {
			v.put("obj", store.find("news", "newsId", content));
		}
		return v;
	}
}
