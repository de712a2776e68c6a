/*
 * Serializable value object convertible to and from a String-keyed map.
 */
package com.selmenix.aig.client.core.busi.vo;

import java.io.Serializable;
import java.util.Map;

public interface EntityVo extends Serializable{
	
	Map<String, Object> describe();
	
	void populate(Map<String, Object> map);
	
}
