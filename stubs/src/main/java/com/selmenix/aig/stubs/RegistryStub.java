// Stand-in for the gateway's system services, not the real server: see README.
package com.selmenix.aig.stubs;

import com.selmenix.aig.common.api.service.adapter.BaseServiceAdapter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the gateway's service registry (v1.0.0): keeps each reported service under its
 * interface, version and group, and answers its map back.
 */
public class RegistryStub extends BaseServiceAdapter {

	static final Map<String, Map<String, Object>> SERVICES = new ConcurrentHashMap<String, Map<String, Object>>();

	static String key(Map<String, Object> service) {
		return service.get("interfaceClass") + ":" + service.get("version") + ":" + service.get("group");
	}

	public List<Map<String, Object>> invoke(List<Map<String, Object>> params) {
		for (Map<String, Object> service : params) {
			SERVICES.put(key(service), service);
			System.out.println("registered " + key(service) + " at " + service.get("ip") + ":" + service.get("port"));
		}
		return params;
	}
}
