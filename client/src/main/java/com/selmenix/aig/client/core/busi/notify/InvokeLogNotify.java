/*
 * Singleton that sends an InvokeLogVo through AbstractBaseNotify.invoke to the service selected by
 * LOG_SERVICE_VERSION; the private constructor leaves getInstance as the only source of it.
 */
package com.selmenix.aig.client.core.busi.notify;

import com.selmenix.aig.client.core.AIGContants;
import com.selmenix.aig.client.core.busi.vo.InvokeLogVo;

public class InvokeLogNotify extends AbstractBaseNotify<InvokeLogVo> {

	private static InvokeLogNotify invokeLogNotify = new InvokeLogNotify();
	
	private InvokeLogNotify(){
		
	}
	
	public InvokeLogVo add(InvokeLogVo body) {
		return super.invoke(body);
	}
	
	@Override
	protected String getVersion() {
		return AIGContants.LOG_SERVICE_VERSION;
	}

	public static InvokeLogNotify getInstance() {
		return invokeLogNotify;
	}
	
}
