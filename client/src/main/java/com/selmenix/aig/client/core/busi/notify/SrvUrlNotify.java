/*
 * Sends a SrvUrlVo through AbstractBaseNotify.invoke to the service selected by
 * SERVICE_URL_VERSION, returning it filled from the reply or null on an empty reply.
 */
package com.selmenix.aig.client.core.busi.notify;

import com.selmenix.aig.client.core.AIGContants;
import com.selmenix.aig.client.core.busi.vo.SrvUrlVo;

public class SrvUrlNotify extends AbstractBaseNotify<SrvUrlVo> {

	private static SrvUrlNotify srvUrlNotify = new SrvUrlNotify();

	@Override
	protected String getVersion() {
		return AIGContants.SERVICE_URL_VERSION;
	}
	
	public SrvUrlVo add(SrvUrlVo sVo){
		return super.invoke(sVo);
	}

	public static SrvUrlNotify getInstance(){
		return srvUrlNotify;
	}
}
