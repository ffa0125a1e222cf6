/*
 * Maps plain objects to and from JSON through reflection. decode builds the target with its no-arg
 * constructor, then walks the class and its superclasses up to Object, setting each declared field
 * whose name is a key in the JSONObject after decoding the value with the field's generic type.
 * encode walks the same hierarchy and gathers non-null, non-static field values, converted by
 * JsonSerializer, into a TreeMap keyed by field name. Any throwable from either path is rethrown
 * unchanged through rethrow.
 */
package com.alipay.json.codec;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import org.json.alipay.JSONObject;

/**
 * 实现{@link JsonDecoder}和{@link JsonEncoder}接口，提供Java对象类型到JSON类型的转换
 *
 */
public final class BeanCodec implements JsonDecoder, JsonEncoder {

	@Override
	public final Object decode(Object o, Type type) {
		if (!o.getClass().equals(JSONObject.class)) {
			return null;
		}

		JSONObject jobj = (JSONObject) o;
		Class<?> clazz = (Class<?>) type;
		Object bean = null;
		try {
			bean = clazz.newInstance();
			// Subclass fields are handled first, then each superclass in turn; a superclass field
			// with the same name is set from the same key.
			while (!clazz.equals(Object.class)) {
				Field[] fields = clazz.getDeclaredFields();
				if (fields != null && fields.length > 0) {
					// 对每一个Field采用反射进行赋值操作
					for (Field field : fields) {
						String fieldName = field.getName();
						Type fieldType = field.getGenericType();
						// Fields with no matching key keep their default values.
						boolean hasKey = jobj.a.containsKey(fieldName);
						if (hasKey) {
							field.setAccessible(true);
							Object val = jobj.a(fieldName);
							val = JsonDeserializer.decode(val, fieldType);
							field.set(bean, val);
						}
					}
				}

				clazz = clazz.getSuperclass();
			}

		} catch (Throwable e) {
			throw rethrow(e);
		}
		return bean;
	}

	@Override
	public final Object encode(Object o) {
		// TreeMap sorts keys, so fields b and a come out as a, b.
		Map<String, Object> map = new TreeMap<String, Object>();

		try {
			Class<?> clazz = o.getClass();

			// 递归调用对每个属性分别进行解析
			while (true) {
				Field[] fields = clazz.getDeclaredFields();

				if (clazz.equals(Object.class)) {
					break;
				}

				if (fields == null || fields.length <= 0) {
					clazz = clazz.getSuperclass();
					continue;
				}

				for (Field field : fields) {

					Object value = null;

					if (field != null && o != null && !"this$0".equals(field.getName())
							&& !Modifier.isStatic(field.getModifiers())) {
						boolean enabled = field.isAccessible();
						field.setAccessible(true);
						Object fieldValue = field.get(o);
						if (fieldValue != null) {
							field.setAccessible(enabled);
							value = JsonSerializer.toJsonValue(fieldValue);
						}
					}

					// Null fields get no key, so they are absent from the output.
					if (value != null) {
						map.put(field.getName(), value);
					}
				}
				clazz = clazz.getSuperclass();
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}

		return map;
	}

	@Override
	public final boolean supports(Class<?> clazz) {
		// Because this accepts every class, it must stay behind the specific encoders.
		return true; // always return true
	}

	@SuppressWarnings("all")
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
