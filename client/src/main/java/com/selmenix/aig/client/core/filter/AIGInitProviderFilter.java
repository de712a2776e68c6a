/*
 * Provider filter that puts two values into the thread's AIGContext before the call: the caller's
 * link log id from the invocation attachments, and the service version from the invoker URL. Code
 * inside the service then sees both, and its own outgoing calls carry the same link id.
 */
package com.selmenix.aig.client.core.filter;

import com.alibaba.dubbo.common.Constants;
import com.alibaba.dubbo.common.extension.Activate;
import com.alibaba.dubbo.rpc.Filter;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.Result;
import com.alibaba.dubbo.rpc.RpcException;
import com.selmenix.aig.client.core.AIGContants;
import com.selmenix.aig.client.core.context.AIGContext;

@Activate(group = {Constants.PROVIDER}, order=-9999)
public class AIGInitProviderFilter implements Filter {

	@Override
	public Result invoke(Invoker<?> invoker, Invocation invocation)
			throws RpcException {
		
		String linkLogId = invocation.getAttachment(AIGContants.AIG_LINK_LOG_KEY);

		// This overwrites any value left on a pooled thread, including with null when the caller
		// sent none.
		AIGContext.getContext().setLinkLogId(linkLogId);
		
		AIGContext.getContext().setVersion(invoker.getUrl().getParameter(Constants.VERSION_KEY));
		
		return invoker.invoke(invocation);
	}

}
