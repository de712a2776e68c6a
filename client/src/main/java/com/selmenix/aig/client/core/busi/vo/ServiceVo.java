/*
 * Describes one service endpoint for the registry, flag and user-filter calls. It can be built
 * empty, from a Dubbo URL plus an implementation class name, or from a URL alone. describe and
 * populate convert all fields to and from a map under their own names, and AbstractBaseNotify uses
 * that pair to send the object and copy the reply back.
 */
package com.selmenix.aig.client.core.busi.vo;

import com.alibaba.dubbo.common.Constants;
import com.alibaba.dubbo.common.URL;

import java.util.HashMap;
import java.util.Map;

public class ServiceVo implements EntityVo {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 系统编码
	 */
	private String appCode;
	
	/**
	 * 系统名称
	 */
	private String appName;
	
	/**
	 * 服务IP
	 */
	private String ip;
	
	/**
	 * 服务Port
	 */
	private String port;
	
	/**
	 * 服务接口
	 */
	private String interfaceClass;
	
	/**
	 * 接口实现类
	 */
	private String implClass;
	
	/**
	 * 服务版本号
	 */
	private String version;
	
	/**
	 * 服务使用标识
	 */
	private String useFlag;
	
	/**
	 * 服务运行状态标识
	 */
	private String runFlag;
	
	/**
	 *  服务组
	 */
	private String group;
	
	/**
	 * 服务过滤标识
	 */
	private String filterFlag;
	
	/**
	 *  线程池数量
	 */
	private String threadCount;
	
	/**
	 * 特殊配置
	 */
	private String bgParam;
	
	/**
	 * before and after are carried through describe and populate like the other fields; nothing in
	 * this class reads them.
	 */
	private String before;
	
	private String after;
	
	public ServiceVo(){
		
	}
	
	public ServiceVo(URL url, String ref){
		setAppCode(url.getParameter(Constants.APPLICATION_KEY));
		setAppName(url.getParameter(Constants.APPLICATION_KEY));
		setInterfaceClass(url.getParameter(Constants.INTERFACE_KEY));
		setIp(url.getIp());
		setPort(String.valueOf(url.getPort()));
		setVersion(url.getParameter(Constants.VERSION_KEY));
		setImplClass(ref);
		setGroup(url.getParameter(Constants.GROUP_KEY));
		setRunFlag("1");
	}
	
	/**
	 * appCode comes from the pid parameter. appName, ip, port, implClass and runFlag stay null.
	 */
	public ServiceVo(URL url){
		setAppCode(url.getParameter(Constants.PID_KEY));
		setInterfaceClass(url.getParameter(Constants.INTERFACE_KEY));
		setVersion(url.getParameter(Constants.VERSION_KEY));
		setGroup(url.getParameter(Constants.GROUP_KEY));
	}
	
	public String getAppCode() {
		return appCode;
	}
	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public String getPort() {
		return port;
	}
	public void setPort(String port) {
		this.port = port;
	}
	
	public String getInterfaceClass() {
		return interfaceClass;
	}
	public void setInterfaceClass(String interfaceClass) {
		this.interfaceClass = interfaceClass;
	}
	public String getImplClass() {
		return implClass;
	}
	public void setImplClass(String implClass) {
		this.implClass = implClass;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getUseFlag() {
		return useFlag;
	}
	public void setUseFlag(String useFlag) {
		this.useFlag = useFlag;
	}
	public String getRunFlag() {
		return runFlag;
	}
	public void setRunFlag(String runFlag) {
		this.runFlag = runFlag;
	}
	public String getFilterFlag() {
		return filterFlag;
	}
	public void setFilterFlag(String filterFlag) {
		this.filterFlag = filterFlag;
	}
	public String getThreadCount() {
		return threadCount;
	}
	public void setThreadCount(String threadCount) {
		this.threadCount = threadCount;
	}
	public String getBgParam() {
		return bgParam;
	}
	public void setBgParam(String bgParam) {
		this.bgParam = bgParam;
	}
	public String getGroup() {
		return group;
	}
	public void setGroup(String group) {
		this.group = group;
	}
	
	public String getBefore() {
		return before;
	}

	public void setBefore(String before) {
		this.before = before;
	}

	public String getAfter() {
		return after;
	}

	public void setAfter(String after) {
		this.after = after;
	}

	/**
	 * Builds a new map with all fifteen fields as keys, null values included, so the receiver
	 * always sees the full key set.
	 */
	@Override
	public Map<String, Object> describe() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appCode", getAppCode());
		map.put("appName", getAppName());
		map.put("ip", getIp());
		map.put("port", getPort());
		map.put("interfaceClass", getInterfaceClass());
		map.put("implClass", getImplClass());
		map.put("version", getVersion());
		map.put("useFlag", getUseFlag());
		map.put("runFlag", getRunFlag());
		map.put("group", getGroup());
		map.put("filterFlag", getFilterFlag());
		map.put("threadCount", getThreadCount());
		map.put("bgParam", getBgParam());
		map.put("before", getBefore());
		map.put("after", getAfter());
		return map;
	}

	/**
	 * Overwrites every field from the map, so a missing key resets its field to null and a partial
	 * reply clears the fields it leaves out. A non-String value throws ClassCastException, which
	 * AbstractBaseNotify.invoke wraps in an AIGException.
	 */
	@Override
	public void populate(Map<String, Object> map) {
		// For a reply holding only appCode "A" and useFlag "0", just those two fields end up set;
		// ip, port and all the rest become null.
		setAppCode((String) map.get("appCode"));
		setAppName((String) map.get("appName"));
		setIp((String) map.get("ip"));
		setPort((String) map.get("port"));
		setInterfaceClass((String) map.get("interfaceClass"));
		setImplClass((String) map.get("implClass"));
		setVersion((String) map.get("version"));
		setUseFlag((String) map.get("useFlag"));
		setRunFlag((String) map.get("runFlag"));
		setGroup((String) map.get("group"));
		setFilterFlag((String) map.get("filterFlag"));
		setThreadCount((String) map.get("threadCount"));
		setBgParam((String) map.get("bgParam"));
		setBefore((String) map.get("before"));
		setAfter((String) map.get("after"));
	}

}
