/*
 * Supplies notifiers with a remote service and map conversion. getService builds a reference
 * config from the subclass's version on every call and hands it to ReferenceConfigFactory, while
 * describe and populate delegate to the entity's own methods.
 */
package com.selmenix.aig.client.core.busi.notify;

import com.selmenix.aig.client.core.bean.AIGReferenceConfig;
import com.selmenix.aig.client.core.busi.vo.EntityVo;
import com.selmenix.aig.client.core.consumer.factory.ReferenceConfigFactory;

import java.util.Map;

public abstract class BaseNotify<T, V extends EntityVo> {

	protected T getService() {
		AIGReferenceConfig<T> config = new AIGReferenceConfig<T>(getVersion());
		return ReferenceConfigFactory.get(config);
	}

	protected abstract String getVersion();

	protected Map<String, Object> describe(V v) {
		return v.describe();
	}

	protected void populate(V v, Map<String, Object> map) {
		v.populate(map);
	}
}
