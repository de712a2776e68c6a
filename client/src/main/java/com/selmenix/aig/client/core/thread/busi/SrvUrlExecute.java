/*
 * Turns a Dubbo service URL into a SrvUrlVo and wraps it in a SrvUrlCommand. It then submits the
 * command to the shared work thread pool, so URL handling runs off the caller's thread.
 */
package com.selmenix.aig.client.core.thread.busi;

import com.alibaba.dubbo.common.URL;
import com.selmenix.aig.client.core.busi.vo.SrvUrlVo;
import com.selmenix.aig.client.core.thread.command.SrvUrlCommand;
import com.selmenix.aig.client.core.thread.factory.WorkThreadPoolFacory;

public class SrvUrlExecute {

	/**
	 * Single shared instance, created eagerly and returned by getInstance.
	 */
	private static SrvUrlExecute srvUrlExecute = new SrvUrlExecute();
	
	/**
	 * 方法描述:添加服务Url事务
	 */
	public void add(URL url) {
		// 装配服务信息
		SrvUrlVo srvUrl = new SrvUrlVo(url);
		// 装配服务信息订阅事件
		SrvUrlCommand srvUrlCommand = new SrvUrlCommand(srvUrl);
		// 提交至工作线程池异步执行
		WorkThreadPoolFacory.getThreadPool().execute(srvUrlCommand);
	}
	
	/**
	 * 方法描述:获取实例
	 */
	public static SrvUrlExecute getInstance() {
		return srvUrlExecute;
	}


}
