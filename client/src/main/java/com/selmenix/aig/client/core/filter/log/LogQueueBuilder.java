/*
 * Creates a new log queue and starts two daemon workers that drain it for the given log type;
 * being daemons, they do not keep the JVM alive.
 */
package com.selmenix.aig.client.core.filter.log;

public class LogQueueBuilder {

	public LogQueue builder(String logType){
		LogQueue logQueue = new LogQueueImpl();
		LogWorkor aiqLogWorkor = new LogWorkor(logType, logQueue);
		Thread thread = new Thread(aiqLogWorkor);
		thread.setDaemon(true);
		thread.start();
		LogWorkor aiqLogWorkor1 = new LogWorkor(logType, logQueue);
		Thread thread1 = new Thread(aiqLogWorkor1);
		thread1.setDaemon(true);
		thread1.start();
		return logQueue;
	}
}
