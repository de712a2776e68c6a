/*
 * Sends service invocation logs for asynchronous handling: add wraps each log in an
 * InvokeLogCommand and submits it to the shared work thread pool, so the caller returns before the
 * log is processed.
 */
package com.selmenix.aig.client.core.thread.busi;

import com.selmenix.aig.client.core.busi.vo.InvokeLogVo;
import com.selmenix.aig.client.core.thread.command.InvokeLogCommand;
import com.selmenix.aig.client.core.thread.factory.WorkThreadPoolFacory;

/**
 * 服务日志事务
 * 
 */
public class InvokeLogExecute {

	private static InvokeLogExecute invokeLogExecute = new InvokeLogExecute();

	/**
	 * 方法描述:添加日志事务
	 */
	public void add(InvokeLogVo invokeLog) {
		// 装配服务调用日志事务指令
		InvokeLogCommand command = new InvokeLogCommand(invokeLog);
		// 提交至工作线程池异步执行
		WorkThreadPoolFacory.getThreadPool().execute(command);
	}

	/**
	 * 方法描述:获取实例
	 */
	public static InvokeLogExecute getInstance() {
		return invokeLogExecute;
	}

}
