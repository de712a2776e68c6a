/*
 * Holds log entries in a practically unbounded blocking queue shared by producers calling put and
 * worker threads calling fetch.
 */
package com.selmenix.aig.client.core.filter.log;

import com.selmenix.aig.client.core.busi.vo.EntityVo;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

public class LogQueueImpl implements LogQueue {
	
	private static final Logger logger = Logger.getLogger(LogQueueImpl.class);
	
	/**
	 * With capacity Integer.MAX_VALUE, offer normally succeeds at once instead of waiting out its
	 * 60-second limit.
	 */
	private LinkedBlockingQueue<EntityVo> queue = new LinkedBlockingQueue<EntityVo>(Integer.MAX_VALUE);

	@Override
	public boolean put(EntityVo logVo) {
		boolean flag = false;
		try {
			this.queue.offer(logVo, 60, TimeUnit.SECONDS);
			if (logger.isDebugEnabled()) {
				logger.debug("insert log.queue size:"+queue.size());
			}
			flag = true;
		} catch (InterruptedException e) {
			flag = false;
			logger.error("client add log info.queue size:" + queue.size());
		}
		return flag;
	}

	@Override
	public EntityVo fetch() {
		try {
			// Waits up to 10 seconds and returns null on timeout or interruption, so callers must
			// treat null as no entry.
			return queue.poll(10, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			return null;
		}	
	}
	
}
