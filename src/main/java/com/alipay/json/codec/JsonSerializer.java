/*
 * Turns Java objects into JSON. toJsonValue tries a fixed static list of encoders in order, and
 * the first one that supports the object's class and returns non-null wins. toJson then renders
 * that result as a quoted simple value, a JSONArray or a JSONObject. The list is built once in the
 * static initializer and shared by all calls.
 */
package com.alipay.json.codec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import com.alipay.json.util.TypeUtils;

import org.json.alipay.JSONArray;
import org.json.alipay.JSONObject;

/**
 * JSON序列化操作转换器。该类不可以被扩展以提供注册自定义的解析器
 *
 *
 */
public final class JsonSerializer {
	/**
	 * Order matters: BeanCodec supports every class, so it is added last as the catch-all.
	 */
	private static List<JsonEncoder> encoders;

	static {
		encoders = new ArrayList<JsonEncoder>();

		// 添加基本类型的转换器
		encoders.add(new SimpleClassCodec());
		encoders.add(new EnumCodec());
		encoders.add(new DateCodec());
		encoders.add(new MapCodec());

		// 添加扩展类型的转换器
		encoders.add(new CollectionCodec());
		encoders.add(new ArrayCodec());
		encoders.add(new BeanCodec());
	}

	/**
	 * 将给定的Java对象序列化成JSON字符串
	 *
	 * @param object 需要序列化的Java对象
	 *
	 * @return JSON字符串
	 */
	public static String toJson(Object object) {
		if (object == null) {
			return null;
		}

		// 将Java对象转为对应的JSON类型
		Object val = toJsonValue(object);

		// A simple value is passed to JSONObject.quote as its toString text.
		if (TypeUtils.isSimpleType(val.getClass())) {
			return JSONObject.quote(val.toString());
		} else if (Collection.class.isAssignableFrom(val.getClass())) {
			// Collection results are cast to List; the collection and array encoders both return
			// an ArrayList.
			JSONArray arr = new JSONArray((List<?>)val);
			return arr.toString();
		} else if (Map.class.isAssignableFrom(val.getClass())) {
			JSONObject jsonOb = new JSONObject((Map<?, ?>)val);
			return jsonOb.toString();
		} else {
			throw new IllegalArgumentException("Unsupported Class : " + val.getClass());
		}
	}

	/**
	 * 将给定的Java对象转为对应的JSON类型
	 *
	 * @param object 任意类型的Java对象
	 *
	 * @return 对应JSON类型的Java对象
	 */
	public static Object toJsonValue(Object object) {
		if (object == null) {
			return null;
		}

		// 依次尝试所有转换器
		for (JsonEncoder encoder : encoders) {
			if (encoder.supports(object.getClass())) {
				Object ret = encoder.encode(object);
				// A null result lets the next supporting encoder try.
				if (ret != null) {
					return ret;
				}
			}
		}

		throw new IllegalArgumentException("Unsupported Class : " + object.getClass());
	}
}
