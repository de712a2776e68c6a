/*
 * Singleton that sends a ServiceVo through AbstractBaseNotify.invoke to the service selected by
 * REGISTRY_SERVICE_VERSION. The reply's fields overwrite the passed object, which is then
 * returned, or null on an empty reply.
 */
package com.selmenix.aig.client.core.busi.notify;

import com.selmenix.aig.client.core.AIGContants;
import com.selmenix.aig.client.core.busi.vo.ServiceVo;

public class ServiceRegistryNotify extends AbstractBaseNotify<ServiceVo> {

	private static ServiceRegistryNotify serviceRegistryNotify = new ServiceRegistryNotify();
	
	private ServiceRegistryNotify(){
		
	}
	
	public ServiceVo add(ServiceVo sVo){
		return super.invoke(sVo);
	}
	
	@Override
	protected String getVersion() {
		return AIGContants.REGISTRY_SERVICE_VERSION;
	}
	
	public static ServiceRegistryNotify getInstance(){
		return serviceRegistryNotify;
	}
	
}
