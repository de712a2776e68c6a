/*
 * Describes a service to export: its interface, implementing object and version. From these it
 * builds a Dubbo ServiceConfig bound to the provider factories' application, protocol and
 * registry. Only versions the inherited include accepts get the system filter exclusions appended
 * to the service's filter list.
 */
package com.selmenix.aig.client.core.bean;

import com.alibaba.dubbo.config.ServiceConfig;
import com.selmenix.aig.client.core.provider.factory.ApplicationConfigFactory;
import com.selmenix.aig.client.core.provider.factory.ProtocolConfigFactory;
import com.selmenix.aig.client.core.provider.factory.RegistryConfigFactory;

public class AIGServiceConfig<T> extends AIGBasicConfig {

	/**
	 * A system service runs none of the AIG provider filters, or authenticating a call to the
	 * auth service would call it again.
	 */
	private static final String SYSTEM_FILTER = "-aigInitProvider,-cycleInvokeProvider,-aigServerLog,-aigAuthentication,-aigExtension";

	private Class<T> interfaceClass;

	/**
	 * The object Dubbo hands each incoming call to; it is passed on unchanged.
	 */
	private T ref;

	private String version;

	public AIGServiceConfig(Class<T> interfaceClass, T ref, String version) {
		this.interfaceClass = interfaceClass;
		this.ref = ref;
		this.version = version;
	}

	public ServiceConfig<T> wrapperServiceConfig() {
		ServiceConfig<T> service = new ServiceConfig<T>();
		service.setApplication(ApplicationConfigFactory.getApplicationConfig());
		service.setProtocol(ProtocolConfigFactory.getProtocolConfig());
		service.setRegistry(RegistryConfigFactory.getRegistryConfig());
		service.setInterface(interfaceClass);
		service.setRef(ref);
		service.setVersion(version);
		// A minus before a name drops that filter in Dubbo's filter list syntax.
		if (include(version)) {
			service.setFilter(concatFilter(service.getFilter(), SYSTEM_FILTER));
		}
		return service;
	}
}
