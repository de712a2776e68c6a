/*
 * Dubbo InvokerListener picked up through the @Activate extension mechanism, whose callbacks never
 * read the invoker they are given.
 */
package com.selmenix.aig.client.core.listener;

import com.alibaba.dubbo.common.extension.Activate;
import com.alibaba.dubbo.common.logger.Logger;
import com.alibaba.dubbo.common.logger.LoggerFactory;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.InvokerListener;
import com.alibaba.dubbo.rpc.RpcException;

/**
 * Reference listener that only logs when a reference is made. Destroying an invoker does nothing.
 */
@Activate
public class AigAuthenticationReferenceListener implements InvokerListener {
	private static final Logger logger = LoggerFactory.getLogger(AigAuthenticationReferenceListener.class);
	
	@Override
	public void referred(Invoker<?> invoker) throws RpcException {
		// The level check skips the call when info logging is off; the message is fixed and names
		// no invoker.
		if(logger.isInfoEnabled()) {
			logger.info("ReferenceListener ................");
		}
	}

	/**
	 * InvokerListener declares both callbacks, so this one must exist even with an empty body.
	 */
	@Override
	public void destroyed(Invoker<?> invoker) {
	}
}
