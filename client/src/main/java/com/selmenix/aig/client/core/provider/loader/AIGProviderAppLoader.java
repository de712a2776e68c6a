package com.selmenix.aig.client.core.provider.loader;

import com.selmenix.aig.client.core.bean.AIGApplicationConfig;
import com.selmenix.aig.client.core.bean.AIGProtocolConfig;
import com.selmenix.aig.client.core.bean.AIGRegistryConfig;
import com.selmenix.aig.client.core.provider.factory.ApplicationConfigFactory;
import com.selmenix.aig.client.core.provider.factory.ProtocolConfigFactory;
import com.selmenix.aig.client.core.provider.factory.RegistryConfigFactory;

/**
 * 服务端应用外部配置加载器
 * 
 */
public class AIGProviderAppLoader {

	/**
	 * 方法描述:初始化加载器
	 */
	public void init(AIGApplicationConfig applicationConfig,
			AIGProtocolConfig protocolConfig, AIGRegistryConfig registryConfig) {
		// 基础配置初始化
		ApplicationConfigFactory.create(applicationConfig);
		// 协议配置初始化
		ProtocolConfigFactory.create(protocolConfig);
		// 注册配置初始化
		RegistryConfigFactory.create(registryConfig);
	}
}
