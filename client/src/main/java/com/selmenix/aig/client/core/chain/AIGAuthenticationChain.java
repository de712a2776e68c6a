/*
 * Eagerly built singleton that checks each Dubbo invocation by handing it to an internal
 * ConcreteChain holding two steps. The user check runs first and the service status check second.
 * Either step can throw an RpcException, which ends the run, so status is only looked up for calls
 * that passed the user check.
 */
package com.selmenix.aig.client.core.chain;

import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;

public class AIGAuthenticationChain implements Chain {

    private static AIGAuthenticationChain aigAuthenticationChain = new AIGAuthenticationChain();
    private ConcreteChain concreteChain = null;

    private AIGAuthenticationChain() {
        concreteChain = new ConcreteChain();

        // The order of the addAbstractChain calls sets the order in which the checks run.
        Chain userAuthentication = new UserAuthenticationChain();
        concreteChain.addAbstractChain(userAuthentication);

        Chain serverStatusCheck = new ServerStatusCheckChain();
        concreteChain.addAbstractChain(serverStatusCheck);
    }

    @Override
    public void doChain(Invoker<?> invoker, Invocation invocation) {
        this.concreteChain.doChain(invoker, invocation);
    }

    public static AIGAuthenticationChain getInstance(){
        return aigAuthenticationChain;
    }
}
