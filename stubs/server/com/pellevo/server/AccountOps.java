// Stand-in for the hospital backend, for runs and tests: the account operations (login, SMS codes, register,
// passwords, profile). No SMS is sent: an issued code is kept in the store's "captchas" collection
// ({mobileno, type, captcha, time}), as the text message would carry it, and checked when it is used.
package com.pellevo.server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

class AccountOps {
	/** An issued code is valid this long (the app's own window is the same). */
	static final long CODE_MILLIS = 30 * 60 * 1000L;
	private static final SecureRandom RANDOM = new SecureRandom();

	static void register(final Map<String, Op> ops) {
		// 登录: {mobileno, pwd, hosId} -> token, pat (the user), hos (the hospital)
		ops.put("apppatientlogin", c -> {
			Map<String, Object> u = c.store.userByPhone(c.str("mobileno"));
			Map<String, Object> r;
			if (u == null) {
				r = c.fail("该手机号未注册");
			} else if (!Store.same(u.get("password"), c.str("pwd"))) {
				r = c.fail("密码错误");
			} else {
				r = c.ok("token", c.store.newToken(u));
				r.put("pat", pat(u));
				Map<String, Object> hos = c.store.find("hospitals", "yyid", c.str("hosId"));
				r.put("hos", hos != null ? hos : c.store.list("hospitals").get(0));
				return r;
			}
			r.put("token", "");
			return r;
		});

		// 验证码: {mobileno, type (1 register, 4 reset password), ...} -> ok; the code goes only to the phone.
		// Type 2 (the booking code image) is answered by the op "appordercaptcha" when one is registered.
		ops.put("appsendcaptcha", c -> {
			String phone = c.str("mobileno", ""), type = c.str("type", "");
			if ("2".equals(type) && ops.containsKey("appordercaptcha")) return ops.get("appordercaptcha").handle(c);
			Map<String, Object> u = c.store.userByPhone(phone);
			if (!phone.matches("1\\d{10}")) return c.fail("手机号码不正确");
			if ("1".equals(type) && u != null) return c.fail("该手机号已注册");
			if ("4".equals(type) && u == null) return c.fail("该手机号未注册");
			issueCode(c.store, phone, type);
			return c.ok();
		});

		// 注册: {mobileno, pass, captcha (type 1)}
		ops.put("apppatientregister", c -> {
			String phone = c.str("mobileno");
			if (c.store.userByPhone(phone) != null) return c.fail("该手机号已注册");
			String err = checkCode(c.store, phone, "1", c.str("captcha"));
			if (err != null) return c.fail(err);
			Map<String, Object> u = new LinkedHashMap<String, Object>();
			u.put("phone", phone);
			u.put("yhsj", phone);
			u.put("password", c.str("pass"));
			u.put("yhxm", "");
			c.store.addUser(u);
			return c.ok();
		});

		// 找回密码: {mobileno, newpwd, captcha (type 4)}
		ops.put("apppatientfindpwd", c -> {
			Map<String, Object> u = c.store.userByPhone(c.str("mobileno"));
			if (u == null) return c.fail("该手机号未注册");
			String err = checkCode(c.store, c.str("mobileno"), "4", c.str("captcha"));
			if (err != null) return c.fail(err);
			u.put("password", c.str("newpwd"));
			return c.ok();
		});

		// 修改密码: {token, patId, pass (old), newpwd}
		ops.put("apppatientresetpwd", c -> {
			Map<String, Object> u = c.user();
			if (u == null) return tokenUnknown();
			if (!Store.same(u.get("password"), c.str("pass"))) return c.fail("原密码不正确");
			u.put("password", c.str("newpwd"));
			return c.ok();
		});

		// 修改个人信息: {token, patId, type, clientStr, and only the changed fields} -> yhxx (the whole user), clientStr echoed
		ops.put("appmodifypatientinfo", c -> {
			Map<String, Object> u = c.user();
			if (u == null) return tokenUnknown();
			String[][] fields = { { "name", "yhxm" }, { "sex", "yhxb" }, { "birthday", "csrq" }, { "zjhm", "sfzh" },
					{ "ybkh", "ybkh" }, { "ybklx", "ybklx" }, { "faceUrl", "yhtp" } };
			for (String[] f : fields) {
				if (c.str(f[0]) != null) u.put(f[1], c.str(f[0]));
			}
			Map<String, Object> r = c.ok("yhxx", pat(u));
			r.put("clientStr", c.str("clientStr"));
			return r;
		});
	}

	/** Issues a new 6-digit code for the number and type (replacing an older one). */
	static void issueCode(Store store, String phone, String type) {
		removeCode(store, phone, type);
		Map<String, Object> rec = new LinkedHashMap<String, Object>();
		rec.put("mobileno", phone);
		rec.put("type", type);
		rec.put("captcha", String.format("%06d", RANDOM.nextInt(1000000)));
		rec.put("time", System.currentTimeMillis());
		store.list("captchas").add(rec);
	}

	/** Null when `code` is the number's last code of this type and not older than CODE_MILLIS (it is then used up); else the message. */
	static String checkCode(Store store, String phone, String type, String code) {
		for (Map<String, Object> r : store.where("captchas", "mobileno", phone)) {
			if (!Store.same(r.get("type"), type)) continue;
			if (!Store.same(r.get("captcha"), code)) return "验证码不正确";
			if (System.currentTimeMillis() - ((Number) r.get("time")).longValue() > CODE_MILLIS) return "验证码已过期，请重新获取";
			removeCode(store, phone, type);
			return null;
		}
		return "请先获取验证码";
	}

	private static void removeCode(Store store, String phone, String type) {
		for (Iterator<Map<String, Object>> it = store.list("captchas").iterator(); it.hasNext();) {
			Map<String, Object> r = it.next();
			if (Store.same(r.get("mobileno"), phone) && Store.same(r.get("type"), type)) it.remove();
		}
	}

	/** A token the server does not know: the app opens its login screen. */
	static Map<String, Object> tokenUnknown() {
		return Call.result("00000009", "登录已过期，请重新登录", false);
	}

	/** The user as the app's LoingUserBean: yhxm and ybkh never null, birthday in ms. */
	static Map<String, Object> pat(Map<String, Object> u) throws Exception {
		Map<String, Object> p = new LinkedHashMap<String, Object>();
		p.put("yhid", u.get("yhid"));
		p.put("sjhm", u.get("yhsj"));
		p.put("yhxm", u.get("yhxm") == null ? "" : u.get("yhxm"));
		p.put("yhxb", u.get("yhxb"));
		p.put("birthday", u.get("csrq") == null ? null : new SimpleDateFormat("yyyy-MM-dd").parse((String) u.get("csrq")).getTime());
		p.put("zjhm", u.get("sfzh"));
		p.put("ybkh", u.get("ybkh") == null ? "" : u.get("ybkh"));
		p.put("ybklx", u.get("ybklx"));
		p.put("yhtp", u.get("yhtp"));
		return p;
	}
}
