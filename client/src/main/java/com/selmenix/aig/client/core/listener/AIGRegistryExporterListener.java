/*
 * Dubbo exporter listener, activated as an extension, that reports each exported service to a
 * remote registry service. It builds a description from the invoker URL and interface name and
 * sends it as a one-element list.
 */
package com.selmenix.aig.client.core.listener;

import com.alibaba.dubbo.common.extension.Activate;
import com.alibaba.dubbo.rpc.Exporter;
import com.alibaba.dubbo.rpc.RpcException;
import com.alibaba.dubbo.rpc.listener.ExporterListenerAdapter;
import com.selmenix.aig.client.core.AIGContants;
import com.selmenix.aig.client.core.bean.AIGReferenceConfig;
import com.selmenix.aig.client.core.busi.vo.ServiceVo;
import com.selmenix.aig.client.core.consumer.factory.ReferenceConfigFactory;
import com.selmenix.aig.common.api.service.BaseService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

@Activate
public class AIGRegistryExporterListener extends ExporterListenerAdapter {
	private static final Logger logger = Logger.getLogger(AIGRegistryExporterListener.class);
	
	public void exported(Exporter<?> exporter) throws RpcException{
		if(logger.isDebugEnabled()){
			logger.debug("AIGRegistryExporterListener url = " + exporter.getInvoker().getUrl());
		}
		// Failures are logged at info level and swallowed, so a failed report does not abort the
		// export; with info logging disabled they leave no trace.
		try{
			ServiceVo srvPushVo = new ServiceVo(exporter.getInvoker().getUrl(), exporter.getInvoker().getInterface().getName());
			AIGReferenceConfig<BaseService> srvReferenceConfig = new AIGReferenceConfig<BaseService>(AIGContants.REGISTRY_SERVICE_VERSION);
			BaseService baseService= ReferenceConfigFactory.get(srvReferenceConfig);
			List<Map<String,Object>> listVso = new ArrayList<Map<String,Object>>();
			listVso.add(srvPushVo.describe());
			baseService.invoke(listVso);
		}catch(Exception e){
			if(logger.isInfoEnabled()){
				logger.info("服务发布失败",e);
			}
		}
		
	}
}
