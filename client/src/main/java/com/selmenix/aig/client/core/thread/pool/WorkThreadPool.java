/*
 * Wraps one ExecutorService whose kind the constructor picks once from a mode string. execute
 * submits tasks to it, and getScheduledExecutorService exposes it only when it is a scheduled
 * pool.
 */
package com.selmenix.aig.client.core.thread.pool;

import com.selmenix.aig.client.core.AIGContants;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 描述类信息: 工作线程池
 * 
 */
public class WorkThreadPool {
	
	private ExecutorService executorService;
	
	public WorkThreadPool(String mode, int nThreads) {
		// Only SCHEDULED is matched ignoring case; FIXED and SINGLE need an exact match, and any
		// other mode, null included, yields a cached pool.
		if (AIGContants.ThreadPoolMode.SCHEDULED.equalsIgnoreCase(mode)) {
			executorService = Executors.newScheduledThreadPool(nThreads);
		} else if (AIGContants.ThreadPoolMode.FIXED.equals(mode)) {
			executorService = Executors.newFixedThreadPool(nThreads);
		} else if (AIGContants.ThreadPoolMode.SINGLE.equals(mode)) {
			executorService = Executors.newSingleThreadExecutor();
		} else {
			executorService = Executors.newCachedThreadPool();
		}
	}

	public ExecutorService getExecutorService() {
		return executorService;
	}

	public ScheduledExecutorService getScheduledExecutorService() {
		if (null != executorService && executorService instanceof ScheduledExecutorService) {
			return (ScheduledExecutorService) executorService;
		}
		
		return null;
	}

	/**
	 * 方法描述: 执行异步任务
	 */
	public void execute(Runnable command) {
		executorService.execute(command);
	}

	public void shutdown() {
		// A pool that is already shut down is skipped, so repeated calls do nothing.
		if (null != executorService && !executorService.isShutdown()) {
			executorService.shutdown();
		}
	}
}
