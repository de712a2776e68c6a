/*
 * Wraps a registry address and makes a new Dubbo RegistryConfig from it on each call.
 */
package com.selmenix.aig.client.core.bean;

import com.alibaba.dubbo.config.RegistryConfig;

public class AIGRegistryConfig {

	private String address;

	public AIGRegistryConfig(String address) {
		this.address = address;
	}

	public RegistryConfig wrapperRegistryConfig() {
		return new RegistryConfig(address);
	}
}
