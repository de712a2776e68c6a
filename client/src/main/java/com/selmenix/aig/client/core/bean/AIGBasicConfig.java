/*
 * Base for client configuration beans: a static list of known service versions answers membership
 * checks, and a helper merges two comma-separated filter lists.
 */
package com.selmenix.aig.client.core.bean;

import com.selmenix.aig.client.core.AIGContants;
import com.selmenix.aig.common.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AIGBasicConfig {

	/**
	 * Static and filled once at class load, so every subclass shares this single list.
	 */
	protected static List<String> versionList = new ArrayList<String>();
	
	static {
		versionList.add(AIGContants.REGISTRY_SERVICE_VERSION);
		versionList.add(AIGContants.SERVICE_URL_VERSION);
		versionList.add(AIGContants.LOG_SERVICE_VERSION);
		versionList.add(AIGContants.AUTH_SERVICE_VERSION);
		versionList.add(AIGContants.USER_FILTER_SERVICE_VERSION);
		versionList.add(AIGContants.FLAG_SERVICE_VERSION);
	};
	
	protected String concatFilter(String originalFilter, String concatFilter){
		if(StringUtils.isEmpty(concatFilter)){
			return originalFilter;
		}
		if(StringUtils.isEmpty(originalFilter)){
			return concatFilter;
		}
		// The added filter goes first: original "a,b" with concat "c" gives "c,a,b". If either
		// side is empty, the other comes back unchanged.
		return concatFilter + AIGContants.PROVIDER_FILE_CONTENT_SEPARATE + originalFilter;
	}
	
	protected boolean include(String version){
		return versionList.contains(version);
	}
	
}
