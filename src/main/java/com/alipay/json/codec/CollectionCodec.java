/*
 * Converts between Java collections and JSON arrays. decode takes a JSONArray, lets
 * createCollection pick an instance from the raw class, and decodes each element with the
 * collection's first type argument through JsonDeserializer. encode walks any Iterable and
 * collects JsonSerializer.toJsonValue of each item into an ArrayList. supports matches any
 * Collection subtype.
 */
package com.alipay.json.codec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

import com.alipay.json.util.TypeUtils;

import org.json.alipay.JSONArray;

/**
 * 实现{@link JsonDecoder}和{@link JsonEncoder}接口，提供Java集合类型到JSON类型的转换
 *
 */
public final class CollectionCodec implements JsonDecoder, JsonEncoder {

	@Override
	public final Object decode(Object o, Type type) {
		if (!o.getClass().equals(JSONArray.class)) {
			return null;
		}

		// For List<String> the raw class is List.
		Class<?> clazz = TypeUtils.getRawClass(type);
		JSONArray arr = (JSONArray) o;
		// The instance is created before the generic check, so an uninstantiable class throws even
		// for a raw type.
		Collection<Object> c = createCollection(clazz, type);

		if (type instanceof ParameterizedType) {
			ParameterizedType pType = (ParameterizedType) type;
			// For List<Date> this element type is Date.
			Type t = pType.getActualTypeArguments()[0];

			// 递归调用对每个元素分别进行解析
			for (int i = 0; i < arr.a.size(); i++) {
				Object val = arr.a(i);
				val = JsonDeserializer.decode(val, t);
				c.add(val);
			}
		} else {
			// A raw type such as ArrayList.class is rejected here.
			throw new IllegalArgumentException("Does not support the implement for generics.");
		}

		return c;
	}

	/**
	 * 根据Class类型进行创建实例操作
	 */
	private static Collection<Object> createCollection(final Class<?> type, final Type genericType) {
		Collection<Object> coll;

		// Checks run in order and ask whether the requested type is a supertype of each candidate.
		// For List, HashSet, LinkedHashSet and TreeSet fail but ArrayList matches; Collection or
		// Set already matches HashSet.
		if (type == AbstractCollection.class) {
			coll = new ArrayList<Object>();
		} else if (type.isAssignableFrom(HashSet.class)) {
			coll = new HashSet<Object>();
		} else if (type.isAssignableFrom(LinkedHashSet.class)) {
			coll = new LinkedHashSet<Object>();
		} else if (type.isAssignableFrom(TreeSet.class)) {
			coll = new TreeSet<Object>();
		} else if (type.isAssignableFrom(ArrayList.class)) {
			coll = new ArrayList<Object>();
		} else if (type.isAssignableFrom(EnumSet.class)) {
			Type itemType;
			// EnumSet.noneOf needs the element class, taken from the first type argument.
			if (genericType instanceof ParameterizedType) {
				itemType = ((ParameterizedType) genericType).getActualTypeArguments()[0];
			} else {
				itemType = Object.class;
			}
			coll = EnumSet.noneOf((Class) itemType);
		} else {
			try {
				// Other types are built with their no-arg constructor; any failure is reported as
				// an IllegalArgumentException naming the class.
				coll = (Collection<Object>) type.newInstance();
			} catch (Exception e) {
				throw new IllegalArgumentException("create instane error, class " + type.getName());
			}
		}
		return coll;
	}

	@Override
	public final Object encode(Object o) {
		List<Object> list = new ArrayList<Object>();

		// 递归调用对集合中每一项进行转换
		for (Object item : (Iterable<?>) o) {
			list.add(JsonSerializer.toJsonValue(item));
		}

		return list;
	}

	@Override
	public final boolean supports(Class<?> clazz) {
		return Collection.class.isAssignableFrom(clazz);
	}
}
