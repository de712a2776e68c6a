/*
 * Publishes the services listed in provider files: bind loads the declarations, instantiates each
 * named class and exports it as a BaseService under its version through the service config
 * factory. untie only logs.
 */
package com.selmenix.aig.client.core.provider;

import com.selmenix.aig.client.core.AIGProvider;
import com.selmenix.aig.client.core.bean.AIGProviderInfo;
import com.selmenix.aig.client.core.bean.AIGServiceConfig;
import com.selmenix.aig.client.core.loader.AIGProviderLoader;
import com.selmenix.aig.client.core.provider.factory.ServiceConfigFactory;
import com.selmenix.aig.common.api.service.BaseService;
import com.selmenix.aig.common.utils.string.StringUtils;

import java.util.List;

import org.apache.log4j.Logger;

public class AIGLoadServiceProvicer implements AIGProvider{
	
	private static final Logger logger = Logger.getLogger(AIGLoadServiceProvicer.class);

	@Override
	public void bind() throws Exception {
		if(logger.isDebugEnabled()){
			logger.debug("To do the release of services ......");
		}
		AIGProviderLoader aigProviderLoader = new AIGProviderLoader();
		aigProviderLoader.load();
		List<AIGProviderInfo> providerList = aigProviderLoader.getProviders();
		// Providers are exported in file order; the first failure is logged and rethrown, so later
		// providers are skipped while earlier ones stay exported.
		for(AIGProviderInfo providerInfo : providerList){
			try{
				// The instance is created before the config is built, so a missing class or a
				// failing constructor stops this provider before anything is exported.
				AIGServiceConfig<BaseService> aigServiceConfig = new AIGServiceConfig<BaseService>(BaseService.class, createObjectByClassName(providerInfo.getClassName()), providerInfo.getVersion());
				ServiceConfigFactory.create(aigServiceConfig);
				if(logger.isDebugEnabled()){
					logger.debug(providerInfo.getClassName() + ", "+providerInfo.getVersion()+ ", "+providerInfo.getGroup()+" 发布成功");
				}
			}catch(Exception e){
				logger.error(providerInfo.getClassName() + ", "+providerInfo.getVersion()+ ", "+providerInfo.getGroup()+" 发布失败");
				throw e;
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	public <T> T createObjectByClassName(String className) throws Exception {
		
        // Trimming lets class names read from files with stray whitespace still resolve.
        className = StringUtils.emptyIfNull(className).trim();
        // Loads through the context class loader and calls the no-argument constructor. The class
        // must have one, and it must implement BaseService, or bind fails with a ClassCastException.
        return (T) Class.forName(className, true, Thread.currentThread().getContextClassLoader()).newInstance();
    }

	@Override
	public void untie() throws Exception {
		if(logger.isDebugEnabled()){
			logger.debug("To do the cancellation of services ......");
		}
	}

}
