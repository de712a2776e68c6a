package com.selmenix.aig.client.core.bean;

import com.alibaba.dubbo.config.ConsumerConfig;

/**
 * The consumer's own user name and password, sent by AIGInitConsumerFilter when AIGContext holds
 * none for the service.
 */
public class AIGConsumerConfig {

	private String userName;

	private String password;

	public AIGConsumerConfig(String userName, String password) {
		this.userName = userName;
		this.password = password;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	public ConsumerConfig wrapperConsumerConfig() {
		return new ConsumerConfig();
	}
}
