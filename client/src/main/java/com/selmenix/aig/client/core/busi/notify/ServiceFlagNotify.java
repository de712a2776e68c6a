/*
 * Sends a ServiceVo through AbstractBaseNotify.invoke to the service selected by
 * FLAG_SERVICE_VERSION, returning it filled from the reply, and exposes a shared instance through
 * getInstance.
 */
package com.selmenix.aig.client.core.busi.notify;

import com.selmenix.aig.client.core.AIGContants;
import com.selmenix.aig.client.core.busi.vo.ServiceVo;

public class ServiceFlagNotify extends AbstractBaseNotify<ServiceVo> {

	private static ServiceFlagNotify serviceFlagNotify = new ServiceFlagNotify();
	
	
	@Override
	protected String getVersion() {
		return AIGContants.FLAG_SERVICE_VERSION;
	}

	public ServiceVo get(ServiceVo sVo) {
		return super.invoke(sVo);
	}
	
	public static ServiceFlagNotify getInstance(){
		return serviceFlagNotify;
	}
}
