// Stand-in for the gateway's system services, not the real server: see README.
package com.selmenix.aig.stubs;

import com.selmenix.aig.common.api.service.adapter.BaseServiceAdapter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the gateway's service URL service (v1.0.6): keeps each service's URL under its
 * interface, version and group, and prints it.
 */
public class SrvUrlStub extends BaseServiceAdapter {

	static final Map<String, Object> URLS = new ConcurrentHashMap<String, Object>();

	public List<Map<String, Object>> invoke(List<Map<String, Object>> params) {
		for (Map<String, Object> srvUrl : params) {
			URLS.put(srvUrl.get("interfaceClass") + ":" + srvUrl.get("version") + ":" + srvUrl.get("groupVal"), srvUrl.get("urlInfo"));
			System.out.println("service url " + srvUrl.get("version") + " " + srvUrl.get("urlInfo"));
		}
		return params;
	}
}
