/*
 * Packs the called service's interface, version and group, read from the Dubbo URL parameters,
 * together with a user name and password into the map form of EntityVo. useFlag is set only by
 * populate, so getUseFlag returns null until a reply map has been loaded.
 */
package com.selmenix.aig.client.core.busi.vo;

import com.alibaba.dubbo.common.Constants;
import com.alibaba.dubbo.common.URL;

import java.util.HashMap;
import java.util.Map;

/**
 * A caller's user and the service it calls, sent to the auth service, which answers useFlag.
 */
public class UserInfoVo implements EntityVo {

	private static final long serialVersionUID = 1L;

	private String interfaceClass;

	private String version;

	private String group;

	private String userName;

	private String password;

	/**
	 * 用户使用标识
	 */
	private String useFlag;

	public UserInfoVo(URL url, String userName, String password) {
		this.interfaceClass = url.getParameter(Constants.INTERFACE_KEY);
		this.version = url.getParameter(Constants.VERSION_KEY);
		this.group = url.getParameter(Constants.GROUP_KEY);
		this.userName = userName;
		this.password = password;
	}

	public String getUseFlag() {
		return useFlag;
	}

	@Override
	public Map<String, Object> describe() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("interfaceClass", interfaceClass);
		map.put("version", version);
		map.put("group", group);
		map.put("userName", userName);
		map.put("password", password);
		// On an object built by the constructor this puts null, since useFlag is still unset.
		map.put("useFlag", useFlag);
		return map;
	}

	/**
	 * All six fields are replaced, and keys absent from the map become null.
	 */
	@Override
	public void populate(Map<String, Object> map) {
		interfaceClass = (String) map.get("interfaceClass");
		version = (String) map.get("version");
		group = (String) map.get("group");
		userName = (String) map.get("userName");
		password = (String) map.get("password");
		useFlag = (String) map.get("useFlag");
	}
}
