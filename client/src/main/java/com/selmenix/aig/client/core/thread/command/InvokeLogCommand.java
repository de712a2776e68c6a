/*
 * Runnable that, when a pool thread runs it, passes its one stored invocation log to the
 * InvokeLogNotify singleton.
 */
package com.selmenix.aig.client.core.thread.command;

import com.selmenix.aig.client.core.busi.notify.InvokeLogNotify;
import com.selmenix.aig.client.core.busi.vo.InvokeLogVo;

/**
 * 服务调用日志事务指令
 * 
 */
public class InvokeLogCommand implements Runnable {

	private InvokeLogVo invokeLog;
	
	public InvokeLogCommand(InvokeLogVo invokeLog) {
		this.invokeLog = invokeLog;
	}
	
	@Override
	public void run() {
		InvokeLogNotify.getInstance().add(invokeLog);
	}

}
