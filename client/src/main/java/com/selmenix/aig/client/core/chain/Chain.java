/*
 * One check step applied to a Dubbo invoker and invocation; the implementations here reject a call
 * by throwing.
 */
package com.selmenix.aig.client.core.chain;

import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;

public interface Chain {
    public void doChain(Invoker<?> invoker, Invocation invocation);
}
