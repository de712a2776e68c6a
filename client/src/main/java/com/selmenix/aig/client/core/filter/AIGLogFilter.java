/*
 * Base for the client and server log filters. It times each call, fills the InvokeLogVo that a
 * subclass builds, and queues it on the "invoke_log" queue from LsLogQueueFactory. A failure is
 * recorded with the failure flag and its stack trace text, whether it is carried in the Result or
 * thrown. Thrown errors other than RpcException are wrapped in RpcException.
 */
package com.selmenix.aig.client.core.filter;

import com.alibaba.dubbo.rpc.Filter;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.Result;
import com.alibaba.dubbo.rpc.RpcException;
import com.selmenix.aig.client.core.AIGContants;
import com.selmenix.aig.client.core.busi.vo.InvokeLogVo;
import com.selmenix.aig.client.core.filter.log.LsLogQueueFactory;
import com.selmenix.aig.common.utils.string.StackTraceUtils;

import org.apache.log4j.Logger;

/**
 * 日志记录
 */
public abstract class AIGLogFilter implements Filter {
	protected final static Logger logger = Logger.getLogger(AIGLogFilter.class);

	/**
	 * Set on every invoke() for the calling thread, since one filter instance serves concurrent
	 * calls, and read by getInvokeLog and getLinkLogId in subclasses during that same call.
	 */
	protected final ThreadLocal<Invoker<?>> invoker = new ThreadLocal<Invoker<?>>();
	protected final ThreadLocal<Invocation> invocation = new ThreadLocal<Invocation>();

	@Override
	public Result invoke(Invoker<?> invoker, Invocation invocation) throws RpcException {

		if(logger.isDebugEnabled()) logger.debug("GIALogFilter start ....");

		this.invoker.set(invoker);
		this.invocation.set(invocation);
		
		long start = System.currentTimeMillis();

		// The link id and the record are built before the call, so a record exists for every
		// outcome. If either hook fails, the exception propagates before the service runs and
		// nothing is logged.
		String linkLogId = getLinkLogId();

		InvokeLogVo invokeLog = getInvokeLog(linkLogId);

		try {
			Result result = invoker.invoke(invocation);

			// Elapsed is set here because the one-argument addLog does not set it. For example, a
			// start of 1000 and an end of 1250 give "250". On success, the flag stays whatever the
			// record was built with.
			invokeLog.setElapsed(String.valueOf(System.currentTimeMillis() - start));
			// An exception carried inside the result is recorded with flag "0" instead of as a success,
			// and stays in the result, so the caller receives the service's own exception.
			if (result.getException() != null)
				addLog(AIGContants.ResultFlag.FAILURE, StackTraceUtils.exception2String(result.getException()), String.valueOf(System.currentTimeMillis() - start), invokeLog);
			else
				addLog(invokeLog);

			if(logger.isDebugEnabled()) logger.debug("GIALogFilter end ....");

			return result;
		} catch (RpcException e) {
			addLog(AIGContants.ResultFlag.FAILURE, StackTraceUtils.exception2String(e), String.valueOf(System.currentTimeMillis() - start), invokeLog);
			if(logger.isDebugEnabled()) logger.debug("GIALogFilter end ....");
			throw e;
		} catch (Exception e) {
			addLog(AIGContants.ResultFlag.FAILURE, StackTraceUtils.exception2String(e), String.valueOf(System.currentTimeMillis() - start), invokeLog);
			if(logger.isDebugEnabled()) logger.debug("GIALogFilter end ....");
			throw new RpcException(e);
		} catch (Throwable e) {
			addLog(AIGContants.ResultFlag.FAILURE, StackTraceUtils.exception2String(e), String.valueOf(System.currentTimeMillis() - start), invokeLog);
			if(logger.isDebugEnabled()) logger.debug("GIALogFilter end ....");
			throw new RpcException(e);
		}

	}

	/**
	 * Overwrites the flag, exception text and elapsed time on the record, then queues it.
	 */
	private void addLog(String succFlag, String exceptionInfo, String elapsed, InvokeLogVo invokeLog) {
		invokeLog.setSuccFlag(succFlag);
		invokeLog.setExceptionInfo(exceptionInfo);
		invokeLog.setElapsed(elapsed);

		addLog(invokeLog);
	}

	private void addLog(InvokeLogVo invokeLog) {
		LsLogQueueFactory.get("invoke_log").put(invokeLog);
	}

	/**
	 * Builds the record for the current call after the ThreadLocals are set; linkLogId may be
	 * null.
	 */
	protected abstract InvokeLogVo getInvokeLog(String linkLogId);

	/**
	 * Called once per call, before getInvokeLog.
	 */
	protected abstract String getLinkLogId();
}
