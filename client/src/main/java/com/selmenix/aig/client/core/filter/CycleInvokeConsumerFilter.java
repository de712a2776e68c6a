/*
 * Consumer filter that pushes the target service version onto the thread's CycleInvokeContext
 * path. It sends the whole path as the "cycle" attachment, joined by StringUtil.asString with ",",
 * and pops the version once the call returns or throws. A nested call made while a provider
 * handles a request therefore carries the full chain; for example, path [A, B] plus target C sends
 * A, B and C.
 */
package com.selmenix.aig.client.core.filter;

import com.alibaba.dubbo.common.Constants;
import com.alibaba.dubbo.common.extension.Activate;
import com.alibaba.dubbo.rpc.Filter;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.Result;
import com.alibaba.dubbo.rpc.RpcContext;
import com.alibaba.dubbo.rpc.RpcException;
import com.selmenix.aig.client.core.context.CycleInvokeContext;
import com.selmenix.aig.client.utils.StringUtil;

import org.apache.log4j.Logger;

@Activate(group = { Constants.CONSUMER }, order = -9999)
public class CycleInvokeConsumerFilter implements Filter {
	private static final Logger LOGGER = Logger
			.getLogger(CycleInvokeConsumerFilter.class);

	@Override
	public Result invoke(Invoker<?> invoker, Invocation invocation)
			throws RpcException {
		RpcContext context = RpcContext.getContext();

		String version = context.getUrl().getParameter(Constants.VERSION_KEY);
		CycleInvokeContext.getContext().add(version);

		String[] arr = new String[] {};
		arr = CycleInvokeContext.getContext().getInvokeList().toArray(arr);
		context.setAttachment(CycleInvokeContext.CYCLE_NAME, StringUtil
				.asString(arr, ","));

		try {
			return invoker.invoke(invocation);
		} finally {
			// Keeps the stack balanced with the add above even when invoke throws.
			CycleInvokeContext.getContext().reset();
		}
	}

}
