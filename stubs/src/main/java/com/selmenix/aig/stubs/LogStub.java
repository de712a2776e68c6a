// Stand-in for the gateway's system services, not the real server: see README.
package com.selmenix.aig.stubs;

import com.selmenix.aig.common.api.service.adapter.BaseServiceAdapter;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the gateway's invoke log service (v1.0.1): prints each record of a single log or
 * of a LogWorkor batch, whose first map names the log type, on one line.
 */
public class LogStub extends BaseServiceAdapter {

	public List<Map<String, Object>> invoke(List<Map<String, Object>> params) {
		Object logType = params.get(0).get("aig_log_type");
		for (Map<String, Object> record : logType == null ? params : params.subList(1, params.size())) {
			String line = new TreeMap<String, Object>(record).toString().replaceAll("\\s*[\\r\\n]+\\s*", " | ");
			System.out.println("log " + (logType == null ? "single" : logType) + " " + line);
		}
		return params;
	}
}
