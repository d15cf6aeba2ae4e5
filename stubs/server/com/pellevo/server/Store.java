// Stand-in for the hospital backend, for runs and tests: its state, in memory, seeded from the class path resource /seed.json.
package com.pellevo.server;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Collections are lists of plain maps (as Jackson reads the seed). All methods lock this store;
 * HospitalServer runs each operation while holding the same lock, so operations may use the live lists.
 */
public class Store {
	private final Map<String, List<Map<String, Object>>> collections = new HashMap<String, List<Map<String, Object>>>();
	private final Map<String, Long> counters = new HashMap<String, Long>();
	private final Map<Long, Map<String, Object>> users = new LinkedHashMap<Long, Map<String, Object>>();
	private final Map<String, Long> tokens = new HashMap<String, Long>();
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();

	/** A store holding the seed: every top-level list of /seed.json becomes a collection; "users" fills the users map. */
	@SuppressWarnings("unchecked")
	public Store() {
		InputStream in = Store.class.getResourceAsStream("/seed.json");
		if (in == null) throw new IllegalStateException("seed.json is not on the class path");
		try {
			Map<String, Object> seed = new ObjectMapper().readValue(in, Map.class);
			in.close();
			for (Map.Entry<String, Object> e : seed.entrySet()) {
				List<Map<String, Object>> list = (List<Map<String, Object>>) e.getValue();
				if (e.getKey().equals("users")) {
					for (Map<String, Object> u : list) addUser(u);
				} else {
					collections.put(e.getKey(), list);
				}
			}
		} catch (java.io.IOException e) {
			throw new IllegalStateException("cannot read seed.json", e);
		}
	}

	/** The live list of a collection (created empty when missing). */
	public synchronized List<Map<String, Object>> list(String name) {
		List<Map<String, Object>> l = collections.get(name);
		if (l == null) {
			l = new ArrayList<Map<String, Object>>();
			collections.put(name, l);
		}
		return l;
	}

	/** The records of a collection whose `key` equals `value` (compared as text). */
	public synchronized List<Map<String, Object>> where(String name, String key, Object value) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> r : list(name)) {
			if (same(r.get(key), value)) out.add(r);
		}
		return out;
	}

	/** The first record of a collection whose `key` equals `value` (compared as text); null if none. */
	public synchronized Map<String, Object> find(String name, String key, Object value) {
		List<Map<String, Object>> l = where(name, key, value);
		return l.isEmpty() ? null : l.get(0);
	}

	/** Adds a record, giving it a new id (Long) under `idKey`; returns the record. */
	public synchronized Map<String, Object> add(String name, String idKey, Map<String, Object> record) {
		record.put(idKey, nextId(name));
		list(name).add(record);
		return record;
	}

	/** Removes the records whose `key` equals `value`; true if any was removed. */
	public synchronized boolean remove(String name, String key, Object value) {
		return list(name).removeAll(where(name, key, value));
	}

	/** A new id for a collection (1001, 1002, ...). */
	public synchronized long nextId(String name) {
		Long n = counters.get(name);
		n = n == null ? 1001L : n + 1;
		counters.put(name, n);
		return n;
	}

	/** Adds a user (phone/yhsj, password, yhxm, ...); gives it a yhid when it has none. Returns the user. */
	public synchronized Map<String, Object> addUser(Map<String, Object> user) {
		Object id = user.get("yhid");
		Long yhid = id == null ? nextId("users") : Long.valueOf(id.toString());
		user.put("yhid", yhid);
		users.put(yhid, user);
		return user;
	}

	public synchronized Map<String, Object> user(Long yhid) {
		return yhid == null ? null : users.get(yhid);
	}

	/** The user whose phone (or yhsj) is `phone`; null if none. */
	public synchronized Map<String, Object> userByPhone(String phone) {
		for (Map<String, Object> u : users.values()) {
			if (same(u.get("phone"), phone) || same(u.get("yhsj"), phone)) return u;
		}
		return null;
	}

	/** A new login token for the user. */
	public synchronized String newToken(Map<String, Object> user) {
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, (Long) user.get("yhid"));
		return token;
	}

	public synchronized void dropToken(String token) {
		tokens.remove(token);
	}

	/** The user a token belongs to; null for none or an unknown token. */
	public synchronized Map<String, Object> userForToken(String token) {
		return token == null ? null : user(tokens.get(token));
	}

	/** Stores a file, served at /files/<name>. */
	public synchronized void putFile(String name, byte[] data) {
		files.put(name, data);
	}

	public synchronized byte[] file(String name) {
		return files.get(name);
	}

	static boolean same(Object a, Object b) {
		return a != null && b != null && a.toString().equals(b.toString());
	}
}
