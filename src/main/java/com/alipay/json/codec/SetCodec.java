/*
 * Decodes a JSON array into a HashSet, decoding each element with the set's first type argument,
 * or with Object when the type is raw. It implements only decoding and supports any Set subtype.
 */
package com.alipay.json.codec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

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
		// A HashSet is always returned whatever Set type was asked for, and decoded duplicates
		// collapse, so [1, 1] gives one element.
		Set<Object> set = new HashSet<Object>();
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
