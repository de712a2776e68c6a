/*
 * Earliest consumer filter (order -9999); it copies the thread's AIG state into RpcContext
 * attachments so that the provider receives it. The user name and password are taken from
 * AIGContext for the service key, falling back to ConsumerConfigFactory. The auth flag and a link
 * log id follow. A newly made UUID link id is stored back into AIGContext, so later calls on the
 * same thread reuse it until reset.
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
import com.selmenix.aig.client.core.AIGContants;
import com.selmenix.aig.client.core.consumer.factory.ConsumerConfigFactory;
import com.selmenix.aig.client.core.context.AIGContext;
import com.selmenix.aig.common.utils.string.StringUtils;

import java.util.UUID;

@Activate(group = {Constants.CONSUMER}, order = -9999)
public class AIGInitConsumerFilter implements Filter {

	@Override
	public Result invoke(Invoker<?> invoker, Invocation invocation)
			throws RpcException {
		RpcContext rpcContext = RpcContext.getContext();
		AIGContext aigContext = AIGContext.getContext();

		String serviceKey = invoker.getUrl().getServiceKey();

		// set user name
		String userName = aigContext.getUserName(serviceKey);
		// A per-service value wins and the global config is the fallback; if both are empty, no
		// attachment is sent for it.
		if (StringUtils.isEmpty(userName))
			userName = ConsumerConfigFactory.getUserName();
		if (!StringUtils.isEmpty(userName))
			rpcContext.setAttachment(AIGContants.AIG_USER_NAME, userName);

		// set password
		String password = aigContext.getPassword(serviceKey);
		if (StringUtils.isEmpty(password))
			password = ConsumerConfigFactory.getPassword();
		if (!StringUtils.isEmpty(password))
			rpcContext.setAttachment(AIGContants.AIG_USER_PASSWORD, password);

		// set auth
		String isAuth = aigContext.getIsAuth();
		rpcContext.setAttachment(AIGContants.AIG_IS_AUTH, isAuth);

		// set linkLogId
		String linkLogId = aigContext.getLinkLogId();
		// Generated only once per thread context; for example, a second call after the first
		// reuses the same UUID instead of starting a new chain.
		if (StringUtils.isEmpty(linkLogId)) {
			linkLogId = UUID.randomUUID().toString();
			aigContext.setLinkLogId(linkLogId);
		}
		rpcContext.setAttachment(AIGContants.AIG_LINK_LOG_KEY, linkLogId);

		return invoker.invoke(invocation);
	}

}
