/*
 * Provider-side filter that runs the authentication chain before the service call. The return
 * value of doChain is ignored, so only an exception from it can stop the call. Otherwise the
 * invoker's result passes through unchanged.
 */
package com.selmenix.aig.client.core.filter;

import com.alibaba.dubbo.common.Constants;
import com.alibaba.dubbo.common.extension.Activate;
import com.alibaba.dubbo.rpc.Filter;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.Result;
import com.alibaba.dubbo.rpc.RpcException;
import com.selmenix.aig.client.core.chain.AIGAuthenticationChain;

import org.apache.log4j.Logger;

/**
 * 链模式身份验证
 */
@Activate(group = {Constants.PROVIDER}, order=2)
public class AIGAuthenticationFilter implements Filter {

	private static final Logger logger = Logger.getLogger(AIGAuthenticationFilter.class);

	public Result invoke(Invoker<?> invoker, Invocation invocation)
			throws RpcException {
		if(logger.isDebugEnabled()) logger.debug("GIAAuthenticationFilter start ....");

		// Must run before invoker.invoke so that a failed check keeps the service from running at
		// all.
		AIGAuthenticationChain.getInstance().doChain(invoker, invocation);

		Result result = invoker.invoke(invocation);

		if(logger.isDebugEnabled()) logger.debug("GIAAuthenticationFilter end ....");

		return result;
	}

}
