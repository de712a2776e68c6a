/*
 * Keeps per-thread call state for the AIG filters: user names and passwords keyed by Dubbo service
 * key, an auth flag held as the text "false" or "true", a service version, and the link log id
 * shared by the log records of one call chain. The state stays on a thread until it is overwritten
 * or reset.
 */
package com.selmenix.aig.client.core.context;

import java.util.HashMap;
import java.util.Map;

public class AIGContext {
	/**
	 * Lazily gives each thread its own instance on that thread's first getContext() call.
	 */
	private static final ThreadLocal<AIGContext> LOCAL = new ThreadLocal<AIGContext>() {
		protected AIGContext initialValue() {
			return new AIGContext();
		}
	};

	public static AIGContext getContext() {
		return LOCAL.get();
	}

	private Map<String, String> userNameMap = new HashMap<String, String>();
	private Map<String, String> passwordMap = new HashMap<String, String>();
	private String version;
	private String isAuth = Boolean.FALSE.toString();
	private String linkLogId;

	public String getUserName(String serviceKey) {
		return userNameMap.get(serviceKey);
	}

	public void setUserName(String serviceKey, String userName) {
		userNameMap.put(serviceKey, userName);
	}

	public String getPassword(String serviceKey) {
		return passwordMap.get(serviceKey);
	}

	public void setPassword(String serviceKey, String password) {
		passwordMap.put(serviceKey, password);
	}

	public String getIsAuth() {
		return isAuth;
	}

	public void setIsAuth(String isAuth) {
		this.isAuth = isAuth;
	}

	public String getLinkLogId() {
		return linkLogId;
	}

	public void setLinkLogId(String linkLogId) {
		this.linkLogId = linkLogId;
	}

	/**
	 * Version is left as it was; only the two maps, the auth flag and the link log id return to
	 * their defaults.
	 */
	public void reset() {
		userNameMap.clear();
		passwordMap.clear();
		setIsAuth(Boolean.FALSE.toString());
		setLinkLogId(null);
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}


}
