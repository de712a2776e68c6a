/*
 * Keeps a protocol name and port and builds a fresh Dubbo ProtocolConfig from both on every call.
 */
package com.selmenix.aig.client.core.bean;

import com.alibaba.dubbo.config.ProtocolConfig;

public class AIGProtocolConfig {

	private String name;

	private int port;

	public AIGProtocolConfig(String name, int port) {
		this.name = name;
		this.port = port;
	}

	public ProtocolConfig wrapperProtocolConfig() {
		return new ProtocolConfig(name, port);
	}
}
