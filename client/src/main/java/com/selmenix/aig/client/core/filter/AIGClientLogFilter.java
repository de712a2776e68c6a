/*
 * Consumer-side log filter that builds a CLIENT record from this side's local host and port. It
 * takes the link log id from the thread's AIGContext, where AIGInitConsumerFilter, at the lower
 * order -9999, has stored it.
 */
package com.selmenix.aig.client.core.filter;

import com.alibaba.dubbo.common.Constants;
import com.alibaba.dubbo.common.extension.Activate;
import com.alibaba.dubbo.rpc.RpcContext;
import com.selmenix.aig.client.core.AIGContants;
import com.selmenix.aig.client.core.busi.vo.InvokeLogVo;
import com.selmenix.aig.client.core.context.AIGContext;

@Activate(group = {Constants.CONSUMER}, order=1)
public class AIGClientLogFilter extends AIGLogFilter {

	@Override
	protected InvokeLogVo getInvokeLog(String linkLogId) {
		//get client ip port
		String clientIp = RpcContext.getContext().getLocalHost();
		String clientPort = String.valueOf(RpcContext.getContext().getLocalPort());

		// invoker is the ThreadLocal that AIGLogFilter.invoke sets before calling this hook.
		return new InvokeLogVo(invoker.get().getUrl(), linkLogId, AIGContants.LogType.CLIENT, clientIp, clientPort);
	}

	@Override
	protected String getLinkLogId() {
		return AIGContext.getContext().getLinkLogId();
	}

}
