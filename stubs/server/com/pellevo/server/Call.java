// Stand-in for the hospital backend, for runs and tests: one request to /app, with the helpers an operation needs.
package com.pellevo.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.JsonNode;

public class Call {
	public final JsonNode body;
	public final Store store;
	private final HospitalServer server;

	Call(JsonNode body, Store store, HospitalServer server) {
		this.body = body;
		this.store = store;
		this.server = server;
	}

	/** The field as text; null when absent or JSON null. */
	public String str(String name) {
		JsonNode n = body.get(name);
		return n == null || n.isNull() ? null : n.asText();
	}

	/** The field as text; def when absent, null or empty. */
	public String str(String name, String def) {
		String s = str(name);
		return s == null || s.length() == 0 ? def : s;
	}

	/** The field as an int (number or numeric text); def when absent or not a number. */
	public int integer(String name, int def) {
		try {
			return Integer.parseInt(str(name, "" + def).trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/** The field as a Long (number or numeric text); null when absent or not a number. */
	public Long lng(String name) {
		try {
			return Long.valueOf(str(name, "").trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public String token() {
		return str("token");
	}

	/** The user that `token` belongs to; null when no token or an unknown one. */
	public Map<String, Object> user() {
		return store.userForToken(token());
	}

	/** An absolute URL for a path of this server ("/files/x.png" -> "http://127.0.0.1:PORT/files/x.png"). */
	public String url(String path) {
		return server.getBaseUrl() + path;
	}

	public Map<String, Object> ok() {
		return result("0", "", true);
	}

	public Map<String, Object> ok(String key, Object value) {
		Map<String, Object> m = ok();
		m.put(key, value);
		return m;
	}

	public Map<String, Object> fail(String msg) {
		return result("1", msg, false);
	}

	/** Makes the app drop its token and ask for a login. */
	public Map<String, Object> tokenExpired() {
		return result("00000010", "登录已过期，请重新登录", false);
	}

	/** ok() with one page of `all` (page numbers start at 1) as `list` and its `paginator`. */
	public Map<String, Object> page(List<?> all, int page, int limit) {
		if (page < 1) page = 1;
		if (limit < 1) limit = 10;
		int from = Math.min((page - 1) * limit, all.size());
		int to = Math.min(from + limit, all.size());
		Map<String, Object> p = new LinkedHashMap<String, Object>();
		p.put("firstPage", page == 1);
		p.put("hasNextPage", to < all.size());
		p.put("offset", page);
		p.put("page", page);
		p.put("limit", limit);
		p.put("totalCount", all.size());
		Map<String, Object> m = ok("list", new ArrayList<Object>(all.subList(from, to)));
		m.put("paginator", p);
		return m;
	}

	static Map<String, Object> result(String code, String msg, boolean succ) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("code", code);
		m.put("msg", msg);
		m.put("succ", succ);
		return m;
	}
}
