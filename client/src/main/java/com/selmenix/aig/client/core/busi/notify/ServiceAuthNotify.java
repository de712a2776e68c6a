/*
 * Singleton that sends a UserInfoVo through AbstractBaseNotify.invoke to the service selected by
 * AUTH_SERVICE_VERSION. It returns the object filled from the reply, or null on an empty reply.
 */
package com.selmenix.aig.client.core.busi.notify;

import com.selmenix.aig.client.core.AIGContants;
import com.selmenix.aig.client.core.busi.vo.UserInfoVo;

public class ServiceAuthNotify extends AbstractBaseNotify<UserInfoVo> {
	
	private static ServiceAuthNotify serviceAuthNotify = new ServiceAuthNotify();
	
	private ServiceAuthNotify(){
		
	}
	
	public UserInfoVo get(UserInfoVo body){
		return super.invoke(body);
	}

	@Override
	protected String getVersion() {
		return AIGContants.AUTH_SERVICE_VERSION;
	}
	
	public static ServiceAuthNotify getInstance(){
		return serviceAuthNotify ;
	}
	
}
