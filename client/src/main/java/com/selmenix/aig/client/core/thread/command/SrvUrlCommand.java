/*
 * Runnable that, on a pool thread, passes its stored service URL value to the SrvUrlNotify
 * singleton.
 */
package com.selmenix.aig.client.core.thread.command;

import com.selmenix.aig.client.core.busi.notify.SrvUrlNotify;
import com.selmenix.aig.client.core.busi.vo.SrvUrlVo;

/**
 * 服务Url事务指令
 * 
 */
public class SrvUrlCommand implements Runnable {

	private SrvUrlVo srvUrl;
	
	public SrvUrlCommand(SrvUrlVo srvUrl) {
		this.srvUrl = srvUrl;
	}
	
	@Override
	public void run() {
		SrvUrlNotify.getInstance().add(srvUrl);
	}

}
