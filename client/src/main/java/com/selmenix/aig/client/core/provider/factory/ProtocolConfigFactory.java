/*
 * Holds the shared Dubbo protocol config, built once under a class lock by the first create call;
 * later arguments are ignored and the getter returns null before that.
 */
package com.selmenix.aig.client.core.provider.factory;

import com.alibaba.dubbo.common.utils.ConfigUtils;
import com.alibaba.dubbo.config.ProtocolConfig;
import com.selmenix.aig.client.core.bean.AIGProtocolConfig;
import com.selmenix.aig.common.utils.string.StringUtils;

public class ProtocolConfigFactory {
	
	private static ProtocolConfig protocolConfig = null;

	private ProtocolConfigFactory(){
	}
	
	public static ProtocolConfig getProtocolConfig() {
		return protocolConfig;
	}


	public static void create(AIGProtocolConfig aigProtocolConfig ){
		if(StringUtils.isEmpty(protocolConfig)){
			synchronized(ProtocolConfigFactory.class){
				if(StringUtils.isEmpty(protocolConfig)){
					init(aigProtocolConfig);
				}
			}
		}
	}
	
	private static void init(AIGProtocolConfig config){
		if(StringUtils.isEmpty(config)){
			String protocolName = ConfigUtils.getProperty("dubbo.protocol.name");
			String protocolPort = ConfigUtils.getProperty("dubbo.protocol.port");
			// A missing or non-numeric dubbo.protocol.port makes parseInt throw, leaving the
			// config unset so a later create tries again.
			config = new AIGProtocolConfig(protocolName,Integer.parseInt(protocolPort));
		}
		protocolConfig = config.wrapperProtocolConfig();
	}

}
