/*
 * Holds one shared Dubbo RegistryConfig, built by the first create call under a double-checked
 * lock. Later calls keep the first result, and getRegistryConfig returns null before that.
 */
package com.selmenix.aig.client.core.consumer.factory;

import com.alibaba.dubbo.common.utils.ConfigUtils;
import com.alibaba.dubbo.config.RegistryConfig;
import com.selmenix.aig.client.core.bean.AIGRegistryConfig;
import com.selmenix.aig.common.utils.string.StringUtils;

public class RegistryConfigFactory {

    private static RegistryConfig registryConfig = null;


    private RegistryConfigFactory(){}

    public static RegistryConfig getRegistryConfig() {
        return registryConfig;
    }


    public static void create(AIGRegistryConfig config){
        if(StringUtils.isEmpty(registryConfig)){
            synchronized (RegistryConfigFactory.class){
                if(StringUtils.isEmpty(registryConfig)){
                    init(config);
                }
            }
        }
    }

    private static void init(AIGRegistryConfig config){
        // The fallback takes the registry address from the dubbo.registry.address property.
        if(StringUtils.isEmpty(config)){
            String registryAddress = ConfigUtils.getProperty("dubbo.registry.address");
            config = new AIGRegistryConfig(registryAddress);
        }


        registryConfig = config.wrapperRegistryConfig();
    }


}
