/*
 * Renders a throwable's printed stack trace, including any "Caused by" sections, into a string
 * instead of a stream.
 */
package com.selmenix.aig.common.utils.string;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraceUtils {

	private StackTraceUtils() {}

	/**
	 * 方法描述 : 异常堆栈转换为字符串
	 */
	public static String exception2String(Throwable th) {
		StringWriter writer = new StringWriter();
		th.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}
}
