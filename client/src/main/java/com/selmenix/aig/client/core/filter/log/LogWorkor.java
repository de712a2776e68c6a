/*
 * Drains a log queue in batches and sends each batch to a remote log service. A batch makes up to
 * 100 fetch attempts, ends once 60 seconds have passed, and is sent with a leading map naming the
 * log type.
 */
package com.selmenix.aig.client.core.filter.log;

import com.selmenix.aig.client.core.AIGContants;
import com.selmenix.aig.client.core.bean.AIGReferenceConfig;
import com.selmenix.aig.client.core.busi.vo.EntityVo;
import com.selmenix.aig.client.core.consumer.factory.ReferenceConfigFactory;
import com.selmenix.aig.common.api.service.BaseService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogWorkor implements Runnable {
	
	private LogQueue logQueue = null;
	
	private String name;
	
	public LogWorkor(String name, LogQueue logQueue){
		this.logQueue = logQueue;
		this.name = name;
	}
	
	@Override
	public void run() {
		EntityVo vo = null;
		int i=0;
		List<EntityVo> sendList = new ArrayList<EntityVo>();
		while(true){
			sendList.clear();
			try {
				Date batchStart = Calendar.getInstance().getTime();
				// Attempts, not entries, are counted: a fetch that times out after 10 seconds
				// still uses one, so on an empty queue the batch ends after six fetches once 60
				// seconds have passed.
				while(i < 100){
					Date now = Calendar.getInstance().getTime();
					if((now.getTime()-batchStart.getTime())/1000 >= 60){
						break;
					}
					vo = logQueue.fetch();
					if(vo != null){
						sendList.add(vo);
					}
					i++;
				}
				i=0;
				if(sendList.size()>0){
					// A service reference with a 1000 timeout is looked up for each batch; if none
					// is returned the batch is dropped.
					AIGReferenceConfig<BaseService> srvReferenceConfig = new AIGReferenceConfig<BaseService>(AIGContants.LOG_SERVICE_VERSION);
					srvReferenceConfig.setTimeout(1000);
					BaseService baseService= ReferenceConfigFactory.get(srvReferenceConfig);
					if(baseService!=null){
						List<Map<String,Object>> listVso = new ArrayList<Map<String,Object>>();
						Map<String, Object> map = new HashMap<String, Object>();
						listVso.add(map);
						map.put("aig_log_type", this.name);
						// Element 0 is the type header and entries follow in fetch order; any
						// exception is caught below, dropping the batch while the loop continues.
						for(EntityVo logVo:sendList){
							listVso.add(logVo.describe());
						}
						baseService.invoke(listVso);
					}
				}
				
			} catch (Exception e) {
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
			}
		}
		
	}

}
