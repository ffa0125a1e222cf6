/*
 * Converts between Java arrays and JSON arrays. decode accepts only a JSONArray and builds an
 * array of the target component type, decoding each element through JsonDeserializer. encode turns
 * any array, primitive or object, into an ArrayList of JSON values via JsonSerializer.toJsonValue.
 * Input of another class decodes to null.
 */
package com.alipay.json.codec;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.JSONArray;

/**
 * 实现{@link JsonDecoder}和{@link JsonEncoder}接口，提供Java数组类型到JSON类型的转换
 *
 */
public final class ArrayCodec implements JsonDecoder, JsonEncoder {

	@Override
	public final Object decode(Object o, Type type) {
		// The check is exact, so a subclass of JSONArray also yields null.
		if (!o.getClass().equals(JSONArray.class)) {
			return null;
		}

		JSONArray arr = (JSONArray) o;

		if (type instanceof GenericArrayType) {
			throw new IllegalArgumentException("Does not support generic array!");
		}

		// type must be an array Class; for String[].class the component type is String.
		Class<?> clazz = ((Class<?>) type).getComponentType();

		int size = arr.a.size();
		Object val = Array.newInstance(clazz, size);

		// 递归调用，对数组中的每一项分别进行解析
		for (int i = 0; i < size; i++) {
			Object dec = JsonDeserializer.decode(arr.a(i), clazz);
			// Array.set stores each decoded element at the index it had in the JSON array.
			Array.set(val, i, dec);
		}

		return val;
	}

	@Override
	public final Object encode(Object o) {
		int length = Array.getLength(o);
		List<Object> list = new ArrayList<Object>();

		// 递归调用对数组中的每一项分别进行转换
		for (int i = 0; i < length; i++) {
			list.add(JsonSerializer.toJsonValue(Array.get(o, i)));
		}
		return list;
	}

	@Override
	public final boolean supports(Class<?> clazz) {
		return clazz.isArray();
	}
}
