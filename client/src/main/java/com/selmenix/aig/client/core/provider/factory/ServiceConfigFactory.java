/*
 * Exports a service through Dubbo and hands the first exported URL of ordinary services to the
 * SrvUrlExecute singleton.
 */
package com.selmenix.aig.client.core.provider.factory;

import com.alibaba.dubbo.common.URL;
import com.alibaba.dubbo.config.ServiceConfig;
import com.selmenix.aig.client.core.AIGContants;
import com.selmenix.aig.client.core.bean.AIGServiceConfig;
import com.selmenix.aig.client.core.thread.busi.SrvUrlExecute;

import org.apache.log4j.Logger;

public class ServiceConfigFactory {

	private static final Logger logger = Logger.getLogger(ServiceConfigFactory.class);

	public static <T> ServiceConfig<T> create(AIGServiceConfig<T> serviceConfig ){
		ServiceConfig<T> srvConfig = serviceConfig.wrapperServiceConfig();
		srvConfig.export();
		if(logger.isInfoEnabled()){
			logger.info("服务注册成功 ....");
		}
		// Services with the registry or service-URL version are exported but not forwarded; when
		// several URLs are exported, only the first is passed on.
		if(!srvConfig.getVersion().equals(AIGContants.REGISTRY_SERVICE_VERSION) && !srvConfig.getVersion().equals(AIGContants.SERVICE_URL_VERSION)){
			URL exportedUrl = srvConfig.getExportedUrls().get(0);
			SrvUrlExecute.getInstance().add(exportedUrl);
		}
		return srvConfig;
	}
}
