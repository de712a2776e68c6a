/*
 * Per-thread stack of service versions on the current call path, which the cycle filters use to
 * spot a service reached twice within one chain.
 */
package com.selmenix.aig.client.core.context;

import java.util.ArrayList;
import java.util.List;

public class CycleInvokeContext {
	public final static String CYCLE_NAME = "cycle";

	private CycleInvokeContext() {
	}

	private static final ThreadLocal<CycleInvokeContext> LOCAL = new ThreadLocal<CycleInvokeContext>() {
		protected CycleInvokeContext initialValue() {
			return new CycleInvokeContext();
		}
	};

	public static CycleInvokeContext getContext() {
		return LOCAL.get();
	}

	private List<String> invokeList = new ArrayList<String>();

	public void add(String invoke) {
		invokeList.add(invoke);
	}

	public List<String> getInvokeList() {
		return invokeList;
	}

	/**
	 * 清除
	 */
	public void clear() {
		invokeList.clear();
	}

	/**
	 * 重置
	 */
	public void reset() {
		// Pops only the last entry and throws IndexOutOfBoundsException on an empty list, so each
		// call must follow a matching add.
		invokeList.remove(invokeList.size() - 1);
	}

}
