/*
 * Carries one call's log record in map form. The constructor takes interface, version, group and
 * application from the Dubbo URL parameters, and host and port from the URL itself; the caller
 * supplies the link id, log type and client address. Elapsed time, outcome and exception text are
 * set later through setters. describe and populate use the same thirteen keys, so a record
 * survives a round trip through the map.
 */
package com.selmenix.aig.client.core.busi.vo;

import com.alibaba.dubbo.common.Constants;
import com.alibaba.dubbo.common.URL;
import com.selmenix.aig.client.core.AIGContants;

import java.util.HashMap;
import java.util.Map;

/**
 * One call's log record. describe and populate use the field names as map keys, and every value
 * is a String.
 */
public class InvokeLogVo implements EntityVo {

	private static final long serialVersionUID = 1L;

	private String interfaceClass;

	private String version;

	private String group;

	private String application;

	private String host;

	private String port;

	private String linkLogId;

	/**
	 * 日志类型 AIGContants.LogType
	 */
	private String logType;

	private String clientIp;

	private String clientPort;

	/**
	 * 耗时（毫秒）
	 */
	private String elapsed;

	/**
	 * Set only on failure, so a record starts as a success.
	 */
	private String succFlag = AIGContants.ResultFlag.SUCCESS;

	private String exceptionInfo;

	public InvokeLogVo(URL url, String linkLogId, String logType, String clientIp, String clientPort) {
		// A parameter missing from the URL leaves its field null, and describe then puts null
		// under that key.
		this.interfaceClass = url.getParameter(Constants.INTERFACE_KEY);
		this.version = url.getParameter(Constants.VERSION_KEY);
		this.group = url.getParameter(Constants.GROUP_KEY);
		this.application = url.getParameter(Constants.APPLICATION_KEY);
		this.host = url.getHost();
		// The port is kept as text; a URL without one reports 0, which is stored as "0".
		this.port = String.valueOf(url.getPort());
		this.linkLogId = linkLogId;
		this.logType = logType;
		this.clientIp = clientIp;
		this.clientPort = clientPort;
	}

	public void setElapsed(String elapsed) {
		this.elapsed = elapsed;
	}

	public void setSuccFlag(String succFlag) {
		this.succFlag = succFlag;
	}

	public void setExceptionInfo(String exceptionInfo) {
		this.exceptionInfo = exceptionInfo;
	}

	@Override
	public Map<String, Object> describe() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("interfaceClass", interfaceClass);
		map.put("version", version);
		map.put("group", group);
		map.put("application", application);
		map.put("host", host);
		map.put("port", port);
		map.put("linkLogId", linkLogId);
		map.put("logType", logType);
		map.put("clientIp", clientIp);
		map.put("clientPort", clientPort);
		map.put("elapsed", elapsed);
		map.put("succFlag", succFlag);
		map.put("exceptionInfo", exceptionInfo);
		return map;
	}

	/**
	 * Every field is overwritten, succFlag too, so a map lacking that key leaves it null rather
	 * than the success default; any non-String value fails the cast with a ClassCastException.
	 */
	@Override
	public void populate(Map<String, Object> map) {
		interfaceClass = (String) map.get("interfaceClass");
		version = (String) map.get("version");
		group = (String) map.get("group");
		application = (String) map.get("application");
		host = (String) map.get("host");
		port = (String) map.get("port");
		linkLogId = (String) map.get("linkLogId");
		logType = (String) map.get("logType");
		clientIp = (String) map.get("clientIp");
		clientPort = (String) map.get("clientPort");
		elapsed = (String) map.get("elapsed");
		succFlag = (String) map.get("succFlag");
		exceptionInfo = (String) map.get("exceptionInfo");
	}
}
