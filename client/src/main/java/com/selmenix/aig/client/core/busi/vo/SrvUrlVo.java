/*
 * Records one service URL entry: interface, version, group value, the URL's full text, application
 * and a service info string. It is built from a Dubbo URL or from explicit values, and describe
 * and populate carry the six fields to and from a map under their own names.
 */
package com.selmenix.aig.client.core.busi.vo;

import com.alibaba.dubbo.common.Constants;
import com.alibaba.dubbo.common.URL;

import java.util.HashMap;
import java.util.Map;

public class SrvUrlVo implements EntityVo {

	private static final long serialVersionUID = -7151438836533172829L;
	
	private String interfaceClass;
	
	private String groupVal;
	
	private String version;
	
	private String urlInfo;
	
	private String application;
	
	private String serviceInfo;
	
	public SrvUrlVo(){
	}
	
	/**
	 * The group is read from the literal "groupVal" parameter rather than Dubbo's group key.
	 * urlInfo takes the whole URL text from toString, and serviceInfo stays null.
	 */
	public SrvUrlVo(URL url){
		setInterfaceClass(url.getParameter(Constants.INTERFACE_KEY));
		setVersion(url.getParameter(Constants.VERSION_KEY));
		setGroupVal(url.getParameter("groupVal"));
		setUrlInfo(url.toString());
		setApplication(url.getParameter(Constants.APPLICATION_KEY));
	}
	
	/**
	 * The arguments run version first, then interfaceClass. urlInfo and application are set to
	 * null explicitly, matching their defaults.
	 */
	public SrvUrlVo(String version, String interfaceClass, String groupVal, String serviceInfo){
		setInterfaceClass(interfaceClass);
		setVersion(version);
		setGroupVal(groupVal);
		setServiceInfo(serviceInfo);
		setUrlInfo(null);
		setApplication(null);
	}
	
	@Override
	public Map<String, Object> describe() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("interfaceClass", getInterfaceClass());
		map.put("version", getVersion());
		map.put("groupVal", getGroupVal());
		map.put("urlInfo", getUrlInfo());
		map.put("application", getApplication());
		map.put("serviceInfo", getServiceInfo());
		return map;
	}

	/**
	 * Each of the six keys overwrites its field, so a missing key sets that field to null, and a
	 * non-String value throws ClassCastException.
	 */
	@Override
	public void populate(Map<String, Object> map){
		setInterfaceClass((String) map.get("interfaceClass"));
		setVersion((String) map.get("version"));
		setGroupVal((String) map.get("groupVal"));
		setUrlInfo((String) map.get("urlInfo"));
		setApplication((String) map.get("application"));
		setServiceInfo((String) map.get("serviceInfo"));
	}

	public String getInterfaceClass() {
		return interfaceClass;
	}

	public void setInterfaceClass(String interfaceClass) {
		this.interfaceClass = interfaceClass;
	}

	public String getGroupVal() {
		return groupVal;
	}

	public void setGroupVal(String groupVal) {
		this.groupVal = groupVal;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getUrlInfo() {
		return urlInfo;
	}

	public void setUrlInfo(String urlInfo) {
		this.urlInfo = urlInfo;
	}

	public String getApplication() {
		return application;
	}

	public void setApplication(String application) {
		this.application = application;
	}

	public String getServiceInfo() {
		return serviceInfo;
	}

	public void setServiceInfo(String serviceInfo) {
		this.serviceInfo = serviceInfo;
	}
}
