/*
 * Composite step that runs its children in the order they were added; an exception from any child
 * stops the loop and reaches the caller.
 */
package com.selmenix.aig.client.core.chain;

import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;

public class ConcreteChain extends AbstractChain {


    @Override
    public void doChain(Invoker<?> invoker, Invocation invocation) {
        for(Chain chain : chainList){
            chain.doChain(invoker, invocation);
        }
    }

    /**
     * Returns this so additions can be chained; duplicates are kept and run once per addition.
     */
    @Override
    public AbstractChain addAbstractChain(Chain chain) {
        chainList.add(chain);
        return this;
    }
}
