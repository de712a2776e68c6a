/*
 * Provider filter that rebuilds the caller's path from the "cycle" attachment into the thread's
 * CycleInvokeContext. It refuses the call with an RpcException if any entry on that path appears
 * twice, and clears the path afterwards. Calls over the injvm protocol skip both the rebuild and
 * the clear, which leaves the path to CycleInvokeConsumerFilter on the same thread.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

@Activate(group = { Constants.PROVIDER }, order = -9999)
public class CycleInvokeProviderFilter implements Filter {
	private final static Logger logger = Logger
			.getLogger(CycleInvokeProviderFilter.class);

	@Override
	public Result invoke(Invoker<?> invoker, Invocation invocation)
			throws RpcException {
		if (!Constants.LOCAL_PROTOCOL.equals(invoker.getUrl().getProtocol())) {
			RpcContext context = RpcContext.getContext();
			String cycle = context.getAttachment(CycleInvokeContext.CYCLE_NAME);
			String[] arr = StringUtil.asList(cycle, ",");

			for (int i = 0; i < arr.length; i++) {
				CycleInvokeContext.getContext().add(arr[i]);
			}
		}
		try {
			// Also runs for injvm calls, against the list the consumer filter built. Inside the
			// try, so a refused call leaves no path behind on a pooled thread.
			check();
			return invoker.invoke(invocation);
		} finally {
			// The clear matches the rebuild above; it removes every entry, not just one, because
			// the whole path was loaded from the attachment.
			if (!Constants.LOCAL_PROTOCOL.equals(invoker.getUrl().getProtocol()))
				CycleInvokeContext.getContext().clear();
		}
	}

	// Walks the path once with a map of seen entries. For example, [A, B, A] throws on the second
	// A, while [A, B, C] passes. An empty path always passes.
	private void check() {
		List<String> list = CycleInvokeContext.getContext().getInvokeList();
		if (logger.isDebugEnabled())
			logger.debug(list);
		Map<String, Object> map = new HashMap<String, Object>();
		for (String key : list) {
			if (map.containsKey(key)) {
				throw new RpcException("出现循环调用。" + list.toString());
			} else {
				map.put(key, new Object());
			}
		}
	}
}
