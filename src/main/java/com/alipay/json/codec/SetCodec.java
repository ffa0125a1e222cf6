/*
 * Decodes a JSON array into a set of the requested type (a HashSet for Set, a TreeSet for a sorted
 * set, otherwise one built with the class's no-arg constructor), decoding each element with the
 * set's first type argument, or with Object when the type is raw. It implements only decoding and
 * supports any Set subtype.
 */
package com.alipay.json.codec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import com.alipay.json.util.TypeUtils;

import org.json.alipay.JSONArray;

/**
 * 实现{@link JsonDecoder}接口，提供JSON类型到Java集合类型的转换
 *
 */
public final class SetCodec implements JsonDecoder {

	@Override
	public final Object decode(Object o, Type type) {
		if (!o.getClass().equals(JSONArray.class)) {
			return null;
		}

		JSONArray arr = (JSONArray) o;
		// The set matches the requested Set type, and decoded duplicates collapse, so [1, 1] gives
		// one element.
		Class<?> clazz = TypeUtils.getRawClass(type);
		Set<Object> set;
		if (clazz.isAssignableFrom(HashSet.class)) {
			set = new HashSet<Object>();
		} else if (clazz.isAssignableFrom(TreeSet.class)) {
			set = new TreeSet<Object>();
		} else {
			try {
				set = (Set<Object>) clazz.newInstance();
			} catch (Exception e) {
				throw new IllegalArgumentException("create instane error, class " + clazz.getName());
			}
		}
		Type t = Object.class;

		if (type instanceof ParameterizedType) {
			ParameterizedType pType = (ParameterizedType) type;
			t = pType.getActualTypeArguments()[0];

		}

		// 递归调用对每个元素分别进行解析
		for (int i = 0; i < arr.a.size(); i++) {
			Object val = arr.a(i);
			val = JsonDeserializer.decode(val, t);
			set.add(val);
		}

		return set;
	}

	@Override
	public final boolean supports(Class<?> clazz) {
		return Set.class.isAssignableFrom(clazz);
	}
}
