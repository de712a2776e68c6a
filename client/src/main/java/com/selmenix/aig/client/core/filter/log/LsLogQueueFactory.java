/*
 * Keeps one log queue per log type, building it with its two workers the first time a type is
 * requested; the lock ensures workers start only once per type.
 */
package com.selmenix.aig.client.core.filter.log;

import java.util.concurrent.ConcurrentHashMap;

public class LsLogQueueFactory {
	private static final ConcurrentHashMap<String, LogQueue> QUEUES = new ConcurrentHashMap<String, LogQueue>();

	public static LogQueue get(String logType){
		if(QUEUES.containsKey(logType)){
			return QUEUES.get(logType);
		}else{
			synchronized(QUEUES){
				if(!QUEUES.containsKey(logType)){
					QUEUES.putIfAbsent(logType, new LogQueueBuilder().builder(logType));
				}
			}
			
			return QUEUES.get(logType);
		}
	}
}
