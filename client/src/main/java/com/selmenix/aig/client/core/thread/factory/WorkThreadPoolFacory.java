/*
 * Reads the pool mode and thread count once from Dubbo configuration, substitutes defaults for
 * empty or invalid values, and builds the single shared WorkThreadPool that callers fetch through
 * the static getter.
 */
package com.selmenix.aig.client.core.thread.factory;

import com.alibaba.dubbo.common.utils.ConfigUtils;
import com.selmenix.aig.client.core.AIGContants;
import com.selmenix.aig.client.core.thread.pool.WorkThreadPool;
import com.selmenix.aig.common.utils.string.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * 工作线程池
 *
 */
public class WorkThreadPoolFacory {

	/**
	 * Built once when the class first loads. Properties changed after that have no effect on the
	 * pool.
	 */
	private static WorkThreadPool workThreadPool;
	
	static {
		// 创建业务处理任务队列
		String mode = ConfigUtils.getProperty("aig.thread.pool.mode");
		// Mode is not validated here; WorkThreadPool turns unrecognised modes into a cached pool.
		if (StringUtils.isEmpty(mode))
			mode = AIGContants.DEFAULT_THREAD_POOL_MODE;
		String nThreads = ConfigUtils.getProperty("aig.thread.pool.size");
		// "0" passes the digit check but fails the below-one test, and "12a" fails the regex; both
		// get the default size.
		if (StringUtils.isEmpty(nThreads))
			nThreads = AIGContants.DEFAULT_THREAD_SIZE;
		// 处理非法线程池数
		if (!matches(nThreads, "\\d{1,5}") || Integer.parseInt(nThreads) < 1)
			nThreads = AIGContants.DEFAULT_THREAD_SIZE;
		// 初始化工作池
		workThreadPool = new WorkThreadPool(mode, Integer.parseInt(nThreads));
	}
	
	private WorkThreadPoolFacory() {}
	
	public static WorkThreadPool getThreadPool() {
		return workThreadPool;
	}

	/**
	 * 方法描述:字符串匹配
	 */
	public static boolean matches(String oldString, String regex) {
		// 正则表达式规则
		Pattern pattern = null;
		// 匹配的内容
		Matcher matcher = null;
		// 创建pattern信息对象
		pattern = Pattern.compile(regex);
		// 创建matcher信息对象
		matcher = pattern.matcher(oldString);
		// 判断字符串是否匹配
		boolean flag = matcher.matches();
		// The whole string must match, so "8x" fails "\\d{1,5}".
		return flag;
	}

}
