// Stand-in for the hospital backend, for runs and tests: the hospital, departments, doctors, their schedule slots,
// number sources, the booking code, orders and ratings.
package com.pellevo.server;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Seed: "slots" are half-days {yypbid, ysid, ksid, day (days from today), ampm "1"/"2", hy (numbers), ghf, pbzt (1 = stopped)};
 * their numbers are hyxh 1..hy, from 08:00 (am) or 13:30 (pm) every 15 minutes, id yypbid*100+hyxh. A number is taken
 * while an order with ddzt 0 holds it. Weekdays (xqxh) run 1 = Monday .. 7 = Sunday, as the app's CalendarUtile.
 */
class HospitalOps {
	private static final Random RANDOM = new Random();

	static void register(Map<String, Op> ops) {
		// 医院详情: {hosId} -> obj (the whole hospital)
		ops.put("apphosdescv2", c -> {
			Map<String, Object> hos = c.store.find("hospitals", "yyid", c.str("hosId"));
			return hos == null ? c.fail("医院不存在") : c.ok("obj", hos);
		});

		// 推荐: {hosId, type "2" departments (tsks "1") | "3" doctors (isRecommend "1")} -> list
		ops.put("apprecommendinfolist", c -> {
			List<Object> list = new ArrayList<Object>();
			if ("2".equals(c.str("type"))) {
				for (Map<String, Object> d : c.store.where("departments", "tsks", "1")) {
					Map<String, Object> m = new LinkedHashMap<String, Object>(d);
					m.put("ksid", Integer.valueOf(d.get("ksid").toString()));
					m.put("yymc", hospital(c).get("yymc"));
					list.add(m);
				}
			} else if ("3".equals(c.str("type"))) {
				for (Map<String, Object> d : c.store.where("doctors", "isRecommend", "1")) list.add(doctorVo(c, d, false));
			} else {
				return c.fail("不支持的类型");
			}
			return c.ok("list", list);
		});

		// 科室列表: {hosId, page, limit} -> list + paginator
		ops.put("appdeptlistv2", c -> c.page(c.store.where("departments", "yyid", c.str("hosId", "33010047")),
				c.integer("page", 1), c.integer("limit", 50)));

		// 科室医生: {hosId, deptId, needScheme "Y"} -> list of {docInfo, yyysList: [doctor (+ pbxxList)]}
		ops.put("appdoclistv2", c -> {
			List<Object> list = new ArrayList<Object>();
			for (Map<String, Object> d : c.store.where("doctors", "ksid", c.str("deptId"))) {
				list.add(doctorVo(c, d, "Y".equals(c.str("needScheme"))));
			}
			return c.ok("list", list);
		});

		// 排班 (tomorrow .. 7 days on): appdocScheme {orgid, docid}, appdeptScheme {orgid, deptid} -> list of Pbxx
		ops.put("appdocScheme", c -> c.ok("list", slots(c, "ysid", c.str("docid"))));
		ops.put("appdeptScheme", c -> c.ok("list", slots(c, "ksid", c.str("deptid"))));

		// 医生详情: {docId} -> obj {docInfo, yyysList: [doctor with this user's docFavId]}
		ops.put("appdocdescv2", c -> {
			Map<String, Object> d = c.store.find("doctors", "ysid", c.str("docId"));
			return d == null ? c.fail("医生不存在") : c.ok("obj", doctorVo(c, d, false));
		});

		// 医生搜索: {yyid, ysxm (part of the name)} -> list (empty when none)
		ops.put("appsearchdoc", c -> {
			List<Object> list = new ArrayList<Object>();
			String name = c.str("ysxm", "");
			for (Map<String, Object> d : c.store.where("doctors", "yyid", c.str("yyid"))) {
				if (name.length() > 0 && d.get("ysxm").toString().contains(name)) list.add(doctor(c, d));
			}
			return c.ok("list", list);
		});

		// 号源: {schid} -> hyxxList [{yyhyid, hyxh, qhsj HHmm, hyzt "0" free / "1" taken}]
		ops.put("appnumberlist", c -> {
			Map<String, Object> slot = c.store.find("slots", "yypbid", c.str("schid"));
			String error = closed(slot);
			if (error != null) return c.fail(error);
			List<Object> list = new ArrayList<Object>();
			for (int i = 1; i <= num(slot.get("hy")); i++) {
				Map<String, Object> h = new LinkedHashMap<String, Object>();
				String id = numberId(slot, i);
				h.put("yyhyid", id);
				h.put("hyxh", i);
				h.put("qhsj", time(slot, i));
				h.put("hyzt", holder(c, id) == null ? "0" : "1");
				list.add(h);
			}
			return c.ok("hyxxList", list);
		});

		// 预约验证码 (appsendcaptcha type "2", handed here by AccountOps): {numid} -> captcha: a PNG of a 4-digit code,
		// Base64; remembered for that number
		ops.put("appordercaptcha", c -> {
			String code = String.valueOf(1000 + RANDOM.nextInt(9000));
			c.store.remove("bookingcodes", "numid", c.str("numid"));
			Map<String, Object> r = new LinkedHashMap<String, Object>();
			r.put("numid", c.str("numid"));
			r.put("code", code);
			c.store.list("bookingcodes").add(r);
			return c.ok("captcha", codeImage(code));
		});

		// 预约: OrderDetailBean {numid, captcha, personName, ...} -> takes the number and creates the order (qhmm: pick-up code)
		ops.put("apporderregister", c -> {
			Map<String, Object> user = c.user();
			if (user == null) return c.tokenExpired();
			String numid = c.str("numid", "");
			Map<String, Object> code = c.store.find("bookingcodes", "numid", numid);
			if (code == null || !code.get("code").equals(c.str("captcha"))) return c.fail("验证码错误");
			Map<String, Object> slot = numid.length() > 2 ? c.store.find("slots", "yypbid", numid.substring(0, numid.length() - 2)) : null;
			String error = closed(slot);
			if (error != null) return c.fail(error);
			int no = Integer.parseInt(numid.substring(numid.length() - 2));
			if (no < 1 || no > num(slot.get("hy"))) return c.fail("号源不存在");
			if (holder(c, numid) != null) return c.fail("该号源已被预约");
			c.store.remove("bookingcodes", "numid", numid);
			Map<String, Object> doc = c.store.find("doctors", "ysid", slot.get("ysid"));
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("ysid", slot.get("ysid"));
			o.put("ysxm", doc.get("ysxm"));
			o.put("ksid", Long.valueOf(slot.get("ksid").toString()));
			o.put("ksmc", doc.get("ksmc"));
			o.put("yyid", doc.get("yyid"));
			o.put("yymc", hospital(c).get("yymc"));
			o.put("yyrq", date(slot).toString());
			String t = time(slot, no);
			o.put("yysj", t.substring(0, 2) + ":" + t.substring(2));
			o.put("qhmm", String.valueOf(100000 + RANDOM.nextInt(900000)));
			o.put("ddzt", 0);
			o.put("pjzt", 0);
			o.put("hzid", user.get("yhid"));
			o.put("numid", numid);
			o.put("personName", c.str("personName"));
			c.store.add("orders", "ddid", o);
			return c.ok("obj", o);
		});

		// 我的预约: {patId, page, limit} -> this user's orders, newest first, list + paginator
		ops.put("apporderList", c -> {
			List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> o : c.store.where("orders", "hzid", c.str("patId"))) {
				if (o.get("day") != null) o.put("yyrq", LocalDate.now().plusDays(num(o.get("day"))).toString());
				mine.add(0, o);
			}
			return c.page(mine, c.integer("page", 1), c.integer("limit", 10));
		});

		// 取消预约: {orderid} -> ddzt 3, the number freed
		ops.put("appordercancel", c -> {
			Map<String, Object> user = c.user();
			if (user == null) return c.tokenExpired();
			Map<String, Object> o = c.store.find("orders", "ddid", c.str("orderid"));
			if (o == null || !Store.same(o.get("hzid"), user.get("yhid"))) return c.fail("预约不存在");
			if (num(o.get("ddzt")) != 0) return c.fail("该预约不能取消");
			o.put("ddzt", 3);
			return c.ok();
		});

		// 评价: {docId, hosId, deptId, rateCost, rateEffect, rateManner, rateEnvironment, patId, rateContent, orderId, clinicTime}
		ops.put("appaddRate", c -> {
			Map<String, Object> o = c.store.find("orders", "ddid", c.str("orderId"));
			if (o == null || !Store.same(o.get("hzid"), c.str("patId"))) return c.fail("预约不存在");
			if (num(o.get("pjzt")) == 1) return c.fail("该预约已评价");
			Map<String, Object> r = new LinkedHashMap<String, Object>();
			for (String k : new String[] { "docId", "hosId", "deptId", "rateCost", "rateEffect", "rateManner", "rateEnvironment",
					"patId", "rateContent", "orderId", "clinicTime" }) {
				r.put(k, c.str(k));
			}
			c.store.add("rates", "id", r);
			o.put("pjzt", 1);
			return c.ok();
		});
	}

	private static Map<String, Object> hospital(Call c) {
		return c.store.list("hospitals").get(0);
	}

	/** A doctor as the app reads it (YyghYyysVoV2 / SysDocVoV2), with this user's favourite id. */
	private static Map<String, Object> doctor(Call c, Map<String, Object> d) {
		Map<String, Object> m = new LinkedHashMap<String, Object>(d);
		m.put("yszc", d.get("zc"));
		m.put("yymc", hospital(c).get("yymc"));
		m.put("docFavId", null);
		Map<String, Object> user = c.user();
		for (Map<String, Object> f : c.store.where("favorites", "collectContentId", d.get("ysid"))) {
			if (user != null && "2".equals(String.valueOf(f.get("collectType"))) && Store.same(f.get("patId"), user.get("yhid"))) {
				m.put("docFavId", f.get("id"));
			}
		}
		return m;
	}

	private static Map<String, Object> doctorVo(Call c, Map<String, Object> d, boolean scheme) {
		Map<String, Object> doc = doctor(c, d);
		if (scheme) doc.put("pbxxList", slots(c, "ysid", d.get("ysid")));
		Map<String, Object> info = new LinkedHashMap<String, Object>();
		info.put("did", d.get("ysid"));
		Map<String, Object> vo = new LinkedHashMap<String, Object>();
		vo.put("docInfo", info);
		List<Object> one = new ArrayList<Object>();
		one.add(doc);
		vo.put("yyysList", one);
		return vo;
	}

	/** The slots (Pbxx) whose key matches, from tomorrow to 7 days on. */
	private static List<Object> slots(Call c, String key, Object value) {
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> s : c.store.where("slots", key, value)) {
			int day = num(s.get("day"));
			if (day < 1 || day > 7) continue;
			Map<String, Object> doc = c.store.find("doctors", "ysid", s.get("ysid"));
			boolean am = "1".equals(s.get("ampm"));
			int free = 0;
			for (int i = 1; i <= num(s.get("hy")); i++) {
				if (holder(c, numberId(s, i)) == null) free++;
			}
			Map<String, Object> p = new LinkedHashMap<String, Object>();
			p.put("yypbid", s.get("yypbid"));
			p.put("ysid", String.valueOf(s.get("ysid")));
			p.put("ysxm", doc.get("ysxm"));
			p.put("yszc", doc.get("zc"));
			p.put("ksid", s.get("ksid"));
			p.put("ksmc", doc.get("ksmc"));
			p.put("yyid", doc.get("yyid"));
			p.put("yymc", hospital(c).get("yymc"));
			p.put("hyrq", date(s).format(DateTimeFormatter.BASIC_ISO_DATE));
			p.put("xqxh", date(s).getDayOfWeek().getValue());
			p.put("ghf", s.get("ghf"));
			p.put(am ? "swhy" : "xwhy", s.get("hy"));
			p.put(am ? "swsyhy" : "xwsyhy", free);
			p.put(am ? "swpbzt" : "xwpbzt", num(s.get("pbzt")));
			list.add(p);
		}
		return list;
	}

	/** Why a slot takes no booking (unknown, stopped or past); null when it does. */
	private static String closed(Map<String, Object> slot) {
		if (slot == null) return "排班不存在";
		if (num(slot.get("pbzt")) == 1) return "已经停诊";
		if (num(slot.get("day")) < 1) return "该排班已过期";
		return null;
	}

	private static LocalDate date(Map<String, Object> slot) {
		return LocalDate.now().plusDays(num(slot.get("day")));
	}

	private static String numberId(Map<String, Object> slot, int i) {
		return slot.get("yypbid") + String.format("%02d", i);
	}

	/** HHmm of number i: from 08:00 (am) or 13:30 (pm), every 15 minutes. */
	private static String time(Map<String, Object> slot, int i) {
		int m = ("1".equals(slot.get("ampm")) ? 8 * 60 : 13 * 60 + 30) + (i - 1) * 15;
		return String.format("%02d%02d", m / 60, m % 60);
	}

	/** The open order (ddzt 0) that holds a number; null when it is free. */
	private static Map<String, Object> holder(Call c, String numid) {
		for (Map<String, Object> o : c.store.where("orders", "numid", numid)) {
			if (num(o.get("ddzt")) == 0) return o;
		}
		return null;
	}

	private static int num(Object o) {
		return o == null ? 0 : Integer.parseInt(o.toString());
	}

	private static String codeImage(String code) throws java.io.IOException {
		BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 100, 40);
		g.setColor(Color.DARK_GRAY);
		g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
		g.drawString(code, 16, 30);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return Base64.getEncoder().encodeToString(out.toByteArray());
	}
}
