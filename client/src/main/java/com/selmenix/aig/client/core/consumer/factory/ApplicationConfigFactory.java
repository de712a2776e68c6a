/*
 * Holds one process-wide Dubbo ApplicationConfig, built by the first create call under a
 * double-checked lock on the class. Once it is set, later create calls leave it unchanged,
 * whatever config they pass. getApplicationConfig returns null until create has run.
 */
package com.selmenix.aig.client.core.consumer.factory;

import com.alibaba.dubbo.common.utils.ConfigUtils;
import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.MonitorConfig;
import com.selmenix.aig.client.core.bean.AIGApplicationConfig;
import com.selmenix.aig.common.utils.string.StringUtils;

public class ApplicationConfigFactory {

    private static ApplicationConfig applicationConfig = null;



    private ApplicationConfigFactory(){}

    public static ApplicationConfig getApplicationConfig() {
        return applicationConfig;
    }


    public static void create(AIGApplicationConfig config){
        if(StringUtils.isEmpty(applicationConfig)){
            synchronized (ApplicationConfigFactory.class){
                if(StringUtils.isEmpty(applicationConfig)){
                    init(config);
                }
            }
        }
    }

    private static void init(AIGApplicationConfig config){
        // Without a supplied config, the name and owner are read from the dubbo.application.name
        // and dubbo.application.owner properties through ConfigUtils.
        if(StringUtils.isEmpty(config)){
            String applicationName = ConfigUtils.getProperty("dubbo.application.name");
            String applicationOwner = ConfigUtils.getProperty("dubbo.application.owner");
            config = new AIGApplicationConfig(applicationName,applicationOwner);
        }

        applicationConfig = config.wrapperApplicationConfig();

        MonitorConfig monitorConfig = new MonitorConfig();
        monitorConfig.setProtocol("register");
    }



}
