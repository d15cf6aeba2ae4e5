/*
 * Converts between JSON and objects with one shared Jackson ObjectMapper, including generic
 * outer<inner> types.
 */
package com.pellevo.utile;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.JavaType;

/**
 * JSON与对象互转（Jackson）。解析出错时返回null。
 */
public class JsonUtile {
	private static final ObjectMapper mapper = new ObjectMapper();
	static {
		// Unknown JSON fields are ignored instead of failing the whole parse.
		mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	}

	public static String obj2Json(Object obj) {
		try {
			return mapper.writeValueAsString(obj);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static <T> T json2Obj(String json, Class<T> c) {
		try {
			return mapper.readValue(json, c);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** outer<inner>，如ObjectListResult<HosNewsVo> */
	@SuppressWarnings("unchecked")
	public static <T> T json2Obj(String json, Class<?> outer, Class<?> inner) {
		try {
			JavaType type = mapper.getTypeFactory().constructParametricType(outer, inner);
			// Unchecked: a wrong T fails only at the caller's assignment, as a ClassCastException.
			return (T) mapper.readValue(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static <T> T json2ObjS(String json, Class<?> outer, Class<?> inner) {
		// Same as json2Obj with outer and inner.
		return json2Obj(json, outer, inner);
	}
}
