/*
 * Static helpers that convert between a string array and one delimited string.
 */
package com.selmenix.aig.client.utils;

public class StringUtil {
	
	private StringUtil() {}

	/**
	 * 方法描述 : 数组转换为以指定字符分割的字符串
	 */
	public static String asString(String[] arr, String split) {
		StringBuffer sb = new StringBuffer();
		if (arr != null) {
			int count = 0;
			for (String string : arr) {
				sb.append(string);
				// The separator follows every element but the last, e.g. {"a","b"} with "," gives
				// "a,b".
				if (count != arr.length - 1) {
					sb.append(split);
				}
				count++;
			}
			
			return sb.toString();
		}
		
		return "";
	}

	/**
	 * 方法描述 : 以指定字符分割的字符串转换为数组
	 */
	public static String[] asList(String src, String split) {
		if (src != null) {
			// The separator is read as a regular expression.
			return src.split(split);
		}
		
		return null;
		
	}
}
