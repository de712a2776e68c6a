/*
 * Describes a reference to a remote service by interface and version and turns it into a new Dubbo
 * ReferenceConfig. When wrapperReferenceConfig runs, it fills in application, registry and
 * consumer settings from the shared factories. For versions the inherited include accepts, the
 * system filter exclusions are joined onto the reference's filter list.
 */
package com.selmenix.aig.client.core.bean;

import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ReferenceConfig;
import com.alibaba.dubbo.config.RegistryConfig;
import com.selmenix.aig.client.core.consumer.factory.ApplicationConfigFactory;
import com.selmenix.aig.client.core.consumer.factory.ConsumerConfigFactory;
import com.selmenix.aig.client.core.consumer.factory.RegistryConfigFactory;
import com.selmenix.aig.common.api.service.BaseService;

public class AIGReferenceConfig<T> extends AIGBasicConfig {

	/**
	 * A call to a system service runs none of the AIG consumer filters, or logging it would log
	 * again.
	 */
	private static final String SYSTEM_FILTER = "-aigInitConsumer,-cycleInvokeConsumer,-aigClientLog";

	private Class<T> interfaceClass;

	private String version;

	/**
	 * Stays null unless setTimeout is called, and is passed to the reference as is, so Dubbo's
	 * consumer or default timeout then applies.
	 */
	private Integer timeout;

	/**
	 * The class is cast unchecked, so this constructor only fits a T of BaseService.
	 */
	@SuppressWarnings("unchecked")
	public AIGReferenceConfig(String version) {
		this((Class<T>) BaseService.class, version);
	}

	public AIGReferenceConfig(Class<T> interfaceClass, String version) {
		this.interfaceClass = interfaceClass;
		this.version = version;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	/**
	 * Takes the consumer's application and registry, or the provider's where the process loaded
	 * only a provider.
	 */
	public ReferenceConfig<T> wrapperReferenceConfig() {
		ApplicationConfig application = ApplicationConfigFactory.getApplicationConfig();
		RegistryConfig registry = RegistryConfigFactory.getRegistryConfig();
		ReferenceConfig<T> reference = new ReferenceConfig<T>();
		reference.setApplication(application != null ? application
				: com.selmenix.aig.client.core.provider.factory.ApplicationConfigFactory.getApplicationConfig());
		reference.setRegistry(registry != null ? registry
				: com.selmenix.aig.client.core.provider.factory.RegistryConfigFactory.getRegistryConfig());
		// The consumer config is set even when the application and registry came from the provider
		// side.
		reference.setConsumer(ConsumerConfigFactory.getConsumerConfig());
		reference.setInterface(interfaceClass);
		reference.setVersion(version);
		reference.setTimeout(timeout);
		if (include(version)) {
			reference.setFilter(concatFilter(reference.getFilter(), SYSTEM_FILTER));
		}
		return reference;
	}
}
