/*
 * Holds the three parts of a provider entry, set only by the constructor and read back unchanged
 * through getters; nothing here parses, checks or trims them.
 */
package com.selmenix.aig.client.core.bean;

/**
 * One line of the provider list: className,version,group.
 */
public class AIGProviderInfo {

	private String className;

	private String version;

	private String group;

	public AIGProviderInfo(String className, String version, String group) {
		this.className = className;
		this.version = version;
		this.group = group;
	}

	public String getClassName() {
		return className;
	}

	public String getVersion() {
		return version;
	}

	public String getGroup() {
		return group;
	}
}
