/*
 * Lets an invocation through only when the service entry for the invoked URL has use flag "1". It
 * builds a ServiceVo from the URL and resolves it through the ServiceFlagNotify singleton, then
 * logs the flag and rejects anything else.
 */
package com.selmenix.aig.client.core.chain;

import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.RpcContext;
import com.alibaba.dubbo.rpc.RpcException;
import com.selmenix.aig.client.core.busi.notify.ServiceFlagNotify;
import com.selmenix.aig.client.core.busi.vo.ServiceVo;
import com.selmenix.aig.common.utils.string.StringUtils;

import org.apache.log4j.Logger;

public class ServerStatusCheckChain implements Chain {
    private final static Logger logger = Logger.getLogger(ServerStatusCheckChain.class);

    @Override
    public void doChain(Invoker<?> invoker, Invocation invocation) {

        // The lookup key comes from the invoker carried by the invocation, not from the invoker
        // parameter.
        ServiceVo service = new ServiceVo(invocation.getInvoker().getUrl());
        service = ServiceFlagNotify.getInstance().get(service);
        // This null check only guards the info log; the rejection test below decides the outcome.
        if( null != service) {
            if (logger.isInfoEnabled()) {
                logger.info("service useFlag = " + service.getUseFlag());
            }
        }
        // Any flag other than exactly "1", such as "0" or null, fails the call with a message
        // naming the interface, method, consumer host and provider host.
        if(StringUtils.isEmpty(service) || !"1".equals(service.getUseFlag())) {
            throw new RpcException("Invalid service! Forbid invoke remote service " + invocation.getInvoker().getInterface()
                    + " method " + invocation.getMethodName() + "() from consumer "
                    + RpcContext.getContext().getRemoteHost() + " to provider " + RpcContext.getContext().getLocalHost());
        }

    }


}
