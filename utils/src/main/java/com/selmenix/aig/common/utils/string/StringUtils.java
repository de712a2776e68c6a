package com.selmenix.aig.common.utils.string;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;

public class StringUtils {

	private StringUtils() {}

	/**
	 * 方法描述 : 判断对象是否为空
	 * null, an empty String, collection, map or array, and an Enumeration with no more elements
	 * are empty; any other object is not.
	 */
	public static boolean isEmpty(Object obj) {
		if (obj == null) {
			return true;
		}
		if (obj instanceof CharSequence) {
			return ((CharSequence) obj).length() == 0;
		}
		if (obj instanceof Collection) {
			return ((Collection<?>) obj).isEmpty();
		}
		if (obj instanceof Map) {
			return ((Map<?, ?>) obj).isEmpty();
		}
		if (obj instanceof Enumeration) {
			return !((Enumeration<?>) obj).hasMoreElements();
		}
		if (obj instanceof Object[]) {
			return ((Object[]) obj).length == 0;
		}
		return false;
	}

	/**
	 * 方法描述 : null 转换为空字符串
	 */
	public static String emptyIfNull(String str) {
		return str == null ? "" : str;
	}
}
