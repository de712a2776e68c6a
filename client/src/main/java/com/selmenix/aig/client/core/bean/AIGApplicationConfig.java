/*
 * Holds an application name and owner and turns them into a new Dubbo ApplicationConfig, owner
 * included, on each call to wrapperApplicationConfig.
 */
package com.selmenix.aig.client.core.bean;

import com.alibaba.dubbo.config.ApplicationConfig;

public class AIGApplicationConfig {

	private String name;

	private String owner;

	public AIGApplicationConfig(String name, String owner) {
		this.name = name;
		this.owner = owner;
	}

	public ApplicationConfig wrapperApplicationConfig() {
		ApplicationConfig applicationConfig = new ApplicationConfig(name);
		applicationConfig.setOwner(owner);
		return applicationConfig;
	}
}
