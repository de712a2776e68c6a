/*
 * Obtains Dubbo service proxies through the global ReferenceConfigCache, which reuses a proxy for
 * an equivalent reference instead of building a new one. The same wrapping is used to destroy one
 * cached reference or all of them. check calls a proxy's echo to see whether the provider answers.
 */
package com.selmenix.aig.client.core.consumer.factory;

import com.alibaba.dubbo.config.ReferenceConfig;
import com.alibaba.dubbo.config.utils.ReferenceConfigCache;
import com.alibaba.dubbo.registry.RegistryService;
import com.alibaba.dubbo.rpc.service.EchoService;
import com.selmenix.aig.client.core.bean.AIGReferenceConfig;

public class ReferenceConfigFactory {


    /**
     * A fresh ReferenceConfig is wrapped on every call; the cache decides whether an existing
     * proxy is returned.
     */
    public static<T> T get(AIGReferenceConfig<T> config){
        ReferenceConfig<T> reference = config.wrapperReferenceConfig();

        ReferenceConfigCache cache = ReferenceConfigCache.getCache();
        T t = null;
        try {
            t = cache.get(reference);
        }catch(Exception e) {
            // The failure becomes a RuntimeException whose message holds the reference version and
            // the original exception text; the original is not kept as the cause.
            throw new RuntimeException("cause:注册中心查无此服务--"+reference.getVersion()+"\n"+e);
        }

        return t;
    }

    public static RegistryService getRegistryService(){
        AIGReferenceConfig<RegistryService> config = new AIGReferenceConfig<>(RegistryService.class,"*");

        return get(config);
    }

    public static <T> void remove(AIGReferenceConfig<T> config){
        ReferenceConfig<T> reference = config.wrapperReferenceConfig();
        ReferenceConfigCache cache = ReferenceConfigCache.getCache();
        // A reference is destroyed by wrapping the same config again, so the wrapped reference
        // must match the one used in get.
        cache.destroy(reference);
    }

    public static void removeAll(){
        ReferenceConfigCache cache = ReferenceConfigCache.getCache();
        cache.destroyAll();
    }

    /**
     * Dubbo proxies implement EchoService, and $echo returns its argument from the provider, so a
     * reachable service yields "OK".
     */
    public static<T> String check(AIGReferenceConfig<T> config){
        T t = get(config);

        EchoService echoService = (EchoService)t;

        return (String)(echoService.$echo("OK"));
    }

}
