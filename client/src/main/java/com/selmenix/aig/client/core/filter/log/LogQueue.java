package com.selmenix.aig.client.core.filter.log;

import com.selmenix.aig.client.core.busi.vo.EntityVo;

/**
 * Buffer between the code that produces log entries and the worker threads that send them.
 */
public interface LogQueue {
	
	/**
	 * 日志插入队列
	 * @param aiqVo
	 * @return
	 */
	boolean put(EntityVo aiqVo);
	
	/**
	 * 日志取出队列
	 * @return
	 */
	EntityVo fetch();
}
