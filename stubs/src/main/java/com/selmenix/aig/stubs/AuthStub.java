// Stand-in for the gateway's system services, not the real server: see README.
package com.selmenix.aig.stubs;

import com.selmenix.aig.common.api.service.adapter.BaseServiceAdapter;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the gateway's user authentication service (v1.0.2): useFlag "1" only for a user of
 * the data file, with its password, calling a version it may call; else "0".
 */
public class AuthStub extends BaseServiceAdapter {

	public List<Map<String, Object>> invoke(List<Map<String, Object>> params) {
		for (Map<String, Object> user : params) {
			boolean valid = StubData.mayCall(user.get("userName"), user.get("password"), user.get("version"));
			user.put("useFlag", valid ? "1" : "0");
		}
		return params;
	}
}
