/*
 * Carries one access-service record to and from remote services as a flat map. describe writes
 * every field, including the nested srvInvokeConfigList map, under its own name, and populate
 * reads the same keys back, so the two must stay in step whenever a field is added.
 */
package com.selmenix.aig.client.core.busi.vo;

import java.util.HashMap;
import java.util.Map;

public class AccessSrvVo implements EntityVo {
	
	/**
	 * A fixed serialVersionUID keeps the serialized form readable across builds as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 6283406343907096452L;
	
	//服务编码
	private String accessSrvId;
	
	// 业务系统调用编码
	private String serviceCode;
	
	// 服务版本
	private String version;
	
	//使用标识
	private String useFlag;
	
	//运行参数
	private String runParam;
	
	//用户名
	private String userName;
	
	//密码
	private String password;
	
	//外部脚本
	private String outScript;
	
	//用户ID
	private String serviceUserId;
	
	//用户名称
	private String serviceUserName;
	
	//用户密码
	private String serviceUserPwd;
	
	//是否组合服务
	private String isMulSrv;
	
	//组合服务集合
	private Map<String, Object> srvInvokeConfigList;
	
	public String getAccessSrvId() {
		return accessSrvId;
	}

	public void setAccessSrvId(String accessSrvId) {
		this.accessSrvId = accessSrvId;
	}
	
	public String getServiceCode() {
		return serviceCode;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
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

	public String getRunParam() {
		return runParam;
	}

	public void setRunParam(String runParam) {
		this.runParam = runParam;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getOutScript() {
		return outScript;
	}

	public void setOutScript(String outScript) {
		this.outScript = outScript;
	}

	public String getServiceUserId() {
		return serviceUserId;
	}

	public void setServiceUserId(String serviceUserId) {
		this.serviceUserId = serviceUserId;
	}

	public String getServiceUserName() {
		return serviceUserName;
	}

	public void setServiceUserName(String serviceUserName) {
		this.serviceUserName = serviceUserName;
	}

	public String getServiceUserPwd() {
		return serviceUserPwd;
	}

	public void setServiceUserPwd(String serviceUserPwd) {
		this.serviceUserPwd = serviceUserPwd;
	}

	public String getIsMulSrv() {
		return isMulSrv;
	}

	public void setIsMulSrv(String isMulSrv) {
		this.isMulSrv = isMulSrv;
	}

	/**
	 * Puts all thirteen keys, even those with null values, so the receiver sees every field. The
	 * map is new, but the srvInvokeConfigList value is the same Map object held by this instance.
	 */
	@Override
	public Map<String, Object> describe(){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("accessSrvId", getAccessSrvId());
		map.put("serviceCode", getServiceCode());
		map.put("version", getVersion());
		map.put("useFlag", getUseFlag());
		map.put("runParam", getRunParam());
		map.put("userName", getUserName());
		map.put("password", getPassword());
		map.put("outScript", getOutScript());
		map.put("serviceUserId", getServiceUserId());
		map.put("serviceUserName", getServiceUserName());
		map.put("serviceUserPwd", getServiceUserPwd());
		map.put("isMulSrv", getIsMulSrv());
		map.put("srvInvokeConfigList",getSrvInvokeConfigList());
		return map;
	}
	
	/**
	 * Overwrites every field: a key missing from the map sets its field to null, and a value of
	 * another type throws ClassCastException. The srvInvokeConfigList cast checks only that the
	 * value is a Map, not its key or value types.
	 */
	@SuppressWarnings("unchecked")
	public void populate(Map<String, Object> map){
		// For a map holding only serviceCode, that code is kept and every other field, including
		// srvInvokeConfigList, becomes null.
		setAccessSrvId((String) map.get("accessSrvId"));
		setServiceCode((String) map.get("serviceCode"));
		setVersion((String) map.get("version"));
		setUseFlag((String) map.get("useFlag"));
		setRunParam((String) map.get("runParam"));
		setUserName((String) map.get("userName"));
		setPassword((String) map.get("password"));
		setOutScript((String) map.get("outScript"));
		setServiceUserId((String) map.get("serviceUserId"));
		setServiceUserName((String) map.get("serviceUserName"));
		setServiceUserPwd((String) map.get("serviceUserPwd"));
		setIsMulSrv((String) map.get("isMulSrv"));
		setSrvInvokeConfigList((Map<String, Object>) map.get("srvInvokeConfigList"));
	}

	
	/**
	 * Holds a Map keyed by String, which describe and populate pass through whole.
	 */
	public Map<String, Object> getSrvInvokeConfigList() {
		return srvInvokeConfigList;
	}

	public void setSrvInvokeConfigList(Map<String, Object> srvInvokeConfigList) {
		this.srvInvokeConfigList = srvInvokeConfigList;
	}
	
}
