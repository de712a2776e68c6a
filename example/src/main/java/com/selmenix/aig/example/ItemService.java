/*
 * Answers the sent item maps with a single map: the number of items under "count" and their
 * upper-cased values under "items". For example, items "a" and "b" give count 2 and items [A, B].
 */
package com.selmenix.aig.example;

import com.selmenix.aig.common.api.service.adapter.BaseServiceAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The example's business service: counts the items it is sent and answers them upper-cased.
 */
public class ItemService extends BaseServiceAdapter {

	public List<Map<String, Object>> invoke(List<Map<String, Object>> params) {
		List<String> items = new ArrayList<String>();
		for (Map<String, Object> param : params) {
			// A map with no "item" key yields "NULL", because String.valueOf turns null into
			// "null" before it is upper-cased.
			items.add(String.valueOf(param.get("item")).toUpperCase());
		}
		Map<String, Object> answer = new HashMap<String, Object>();
		answer.put("count", items.size());
		answer.put("items", items);
		return Collections.singletonList(answer);
	}
}
