// Stand-in for the gateway's system services, not the real server: see README.
package com.selmenix.aig.stubs;

import com.selmenix.aig.common.api.service.adapter.BaseServiceAdapter;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the gateway's service flag service (v1.0.3): useFlag "1" for a service reported to
 * v1.0.0 whose version is not switched off in the data file, else "0".
 */
public class FlagStub extends BaseServiceAdapter {

	public List<Map<String, Object>> invoke(List<Map<String, Object>> params) {
		for (Map<String, Object> service : params) {
			boolean enabled = RegistryStub.SERVICES.containsKey(RegistryStub.key(service))
					&& !StubData.switchedOff(service.get("version"));
			service.put("useFlag", enabled ? "1" : "0");
		}
		return params;
	}
}
