/*
 * Singleton that sends a ServiceVo through AbstractBaseNotify.invoke to the service selected by
 * USER_FILTER_SERVICE_VERSION. It returns the object filled from the reply, or null on an empty
 * reply.
 */
package com.selmenix.aig.client.core.busi.notify;

import com.selmenix.aig.client.core.AIGContants;
import com.selmenix.aig.client.core.busi.vo.ServiceVo;

public class UserFilterNotify extends AbstractBaseNotify<ServiceVo> {
	
	private static UserFilterNotify userFilterNotify = new UserFilterNotify();
	
	private UserFilterNotify(){
		
	}
	
	public ServiceVo get(ServiceVo sVo){
		return super.invoke(sVo);
	}

	@Override
	protected String getVersion() {
		return AIGContants.USER_FILTER_SERVICE_VERSION;
	}
	
	public static UserFilterNotify getInstance(){
		return userFilterNotify;
	}
}
