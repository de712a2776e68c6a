/*
 * Holds the shared Dubbo registry config, built once under a class lock by the first create call;
 * later arguments are ignored and the getter returns null before that.
 */
package com.selmenix.aig.client.core.provider.factory;

import com.alibaba.dubbo.common.utils.ConfigUtils;
import com.alibaba.dubbo.config.RegistryConfig;
import com.selmenix.aig.client.core.bean.AIGRegistryConfig;
import com.selmenix.aig.common.utils.string.StringUtils;

public class RegistryConfigFactory {
	
	private static RegistryConfig registryConfig = null;

	private RegistryConfigFactory(){
	}
	
	public static RegistryConfig getRegistryConfig() {
		return registryConfig;
	}


	public static void create(AIGRegistryConfig aigRegistryConfig ){
		if(StringUtils.isEmpty(registryConfig)){
			synchronized(RegistryConfigFactory.class){
				if(StringUtils.isEmpty(registryConfig)){
					init(aigRegistryConfig);
				}
			}
		}
	}
	
	private static void init(AIGRegistryConfig config){
		if(StringUtils.isEmpty(config)){
			// Without a given config, the address comes from the dubbo.registry.address property.
			String registryAddress = ConfigUtils.getProperty("dubbo.registry.address");
			config = new AIGRegistryConfig(registryAddress);
		}
		registryConfig = config.wrapperRegistryConfig();
	}

}
