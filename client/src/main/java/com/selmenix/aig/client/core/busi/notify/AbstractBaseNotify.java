/*
 * Sends one entity to a remote BaseService and copies the reply back into it. invoke describes the
 * entity as a map, wraps it in a one-element list, calls the service from getService and populates
 * the same object from the first returned map.
 */
package com.selmenix.aig.client.core.busi.notify;

import com.selmenix.aig.client.core.busi.vo.EntityVo;
import com.selmenix.aig.client.core.exception.AIGException;
import com.selmenix.aig.common.api.service.BaseService;
import com.selmenix.aig.common.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class AbstractBaseNotify<T extends EntityVo> extends BaseNotify<BaseService, T> {
	/**
	 * logger
	 */
	protected static final Logger logger = Logger.getLogger(AbstractBaseNotify.class);
	
	public T invoke(T t) {
		try {
			List<Map<String, Object>> paramList = new ArrayList<Map<String, Object>>();
			paramList.add(describe(t));
			List<Map<String, Object>> resultList = invokeRemoteMethod(paramList);
			// An empty reply yields null, not the unchanged entity.
			if (StringUtils.isEmpty(resultList)) {
				return null;
			}
			populate(t, resultList.get(0));
			return t;
		} catch (AIGException e) {
			logger.error(e);
			throw e;
		} catch (Exception e) {
			logger.error(e);
			throw new AIGException(e);
		}
	}
	
	private List<Map<String, Object>> invokeRemoteMethod(List<Map<String, Object>> paramList){
		return getService().invoke(paramList);
	}
}
