/*
 * Provider-side log filter that builds a SERVER record from the caller's remote host and port. The
 * link log id is read straight from the invocation attachment.
 */
package com.selmenix.aig.client.core.filter;

import com.alibaba.dubbo.common.Constants;
import com.alibaba.dubbo.common.extension.Activate;
import com.alibaba.dubbo.rpc.RpcContext;
import com.selmenix.aig.client.core.AIGContants;
import com.selmenix.aig.client.core.busi.vo.InvokeLogVo;

@Activate(group = {Constants.PROVIDER}, order=1)
public class AIGServerLogFilter extends AIGLogFilter {

	@Override
	protected InvokeLogVo getInvokeLog(String linkLogId) {
		// 获取客户端ip port
		String clientIp = RpcContext.getContext().getRemoteHost();
		String clientPort = String.valueOf(RpcContext.getContext().getRemotePort());

		return new InvokeLogVo(invoker.get().getUrl(), linkLogId, AIGContants.LogType.SERVER, clientIp, clientPort);
	}

	@Override
	protected String getLinkLogId() {
		// Reads the attachment rather than AIGContext, so it does not rely on
		// AIGInitProviderFilter having run first.
		return invocation.get().getAttachment(AIGContants.AIG_LINK_LOG_KEY);
	}

}
