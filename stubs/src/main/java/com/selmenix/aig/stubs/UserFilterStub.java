// Stand-in for the gateway's system services, not the real server: see README.
package com.selmenix.aig.stubs;

import com.selmenix.aig.common.api.service.adapter.BaseServiceAdapter;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the gateway's user filter service (v1.0.4): answers the before and after filters
 * that the data file names for the service's version, none where it names none.
 */
public class UserFilterStub extends BaseServiceAdapter {

	public List<Map<String, Object>> invoke(List<Map<String, Object>> params) {
		for (Map<String, Object> service : params) {
			service.put("before", StubData.get("before." + service.get("version")));
			service.put("after", StubData.get("after." + service.get("version")));
		}
		return params;
	}
}
