/*
 * Shared string constants for the client: version strings that select a remote service, keys for
 * auth and link-log values, the provider list resource and its separator, and thread pool
 * defaults. Nested groups hold result flags, log types and pool modes, and the class cannot be
 * instantiated.
 */
package com.selmenix.aig.client.core;

public class AIGContants {

	public static final String DEFAULT_CHAR_SET = "UTF-8";
	/**
	 * These version strings also select services: each notifier returns one from getVersion, and
	 * AIGBasicConfig.versionList holds a set of them for membership checks.
	 */
	public static final String REGISTRY_SERVICE_VERSION = "v1.0.0";
	public static final String LOG_SERVICE_VERSION = "v1.0.1";
	public static final String AUTH_SERVICE_VERSION = "v1.0.2";
	public static final String FLAG_SERVICE_VERSION = "v1.0.3";
	public static final String USER_FILTER_SERVICE_VERSION = "v1.0.4";
	public static final String SD_SQL_SERVICE_VERSION = "v1.0.5";
	public static final String SERVICE_URL_VERSION = "v1.0.6"; 
	
	public static final String AIG_IS_AUTH="auth";
	public static final String AIG_USER_NAME="userName";
	public static final String AIG_USER_PASSWORD="password";
	public static final String AIG_LINK_LOG_KEY="linkLogId";
	
	/**
	 * Separator of the fields on a line of the provider list, which AIGBasicConfig.concatFilter
	 * also puts between two filter lists.
	 */
	public static final String PROVIDER_FILE_CONTENT_SEPARATE = ",";
	public static final String PROVIDER_FILE_NAME = "META-INF/aig/service/aig-provider-list";
	
	public static final String DEFAULT_THREAD_POOL_MODE = "fixed";
	public static final String DEFAULT_THREAD_SIZE = "50";
	
	private AIGContants(){
		
	}
	
	/**
	 * The inner classes are non-static, but their members are compile-time constants, so they are
	 * read as AIGContants.ResultFlag.SUCCESS with no instance needed.
	 */
	public class ResultFlag{
		public static final String SUCCESS = "1";
		public static final String FAILURE = "0";
	}

	public class LogType{
		public static final String CLIENT = "01";	
		public static final String SERVER = "02";
	}
	
	public class ThreadPoolMode {
		public static final String FIXED = "fixed";
		public static final String CACHED = "cached";
		public static final String SINGLE = "single";
		public static final String SCHEDULED = "scheduled";
	}
	
}
