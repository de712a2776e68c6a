/*
 * Holds the process-wide Dubbo application config, built lazily once with double-checked locking
 * on the class; the first create call wins and later arguments are ignored.
 */
package com.selmenix.aig.client.core.provider.factory;

import com.alibaba.dubbo.common.utils.ConfigUtils;
import com.alibaba.dubbo.config.ApplicationConfig;
import com.selmenix.aig.client.core.bean.AIGApplicationConfig;
import com.selmenix.aig.common.utils.string.StringUtils;

public class ApplicationConfigFactory {
	
	private static ApplicationConfig applicationConfig = null;

	private ApplicationConfigFactory(){
	}
	
	/**
	 * Returns null until create has run.
	 */
	public static ApplicationConfig getApplicationConfig() {
		return applicationConfig;
	}


	public static void create(AIGApplicationConfig aigApplicationConfig ){
		if(StringUtils.isEmpty(applicationConfig)){
			synchronized(ApplicationConfigFactory.class){
				if(StringUtils.isEmpty(applicationConfig)){
					init(aigApplicationConfig);
				}
			}
		}
	}
	
	private static void init(AIGApplicationConfig config){
		// With no config given, name and owner come from the dubbo.application.name and
		// dubbo.application.owner properties.
		if(StringUtils.isEmpty(config)){
			String applicationName = ConfigUtils.getProperty("dubbo.application.name");
			String applicationOwner = ConfigUtils.getProperty("dubbo.application.owner");
			config = new AIGApplicationConfig(applicationName, applicationOwner);
		}
		applicationConfig = config.wrapperApplicationConfig();
	}

}
