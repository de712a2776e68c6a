/*
 * Exercises the shared utilities: FJsonUtil's conversion of beans, typed generic lists and arrays;
 * ArrayMerger's two- and three-way joins; StringUtils' emptiness rules for each kind of object;
 * and StackTraceUtils' string form of a chained exception. Each test builds its inputs inline, so
 * the tests share no state and can run in any order.
 */
package com.selmenix.aig.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.TypeReference;
import com.selmenix.aig.common.utils.arraymerger.ArrayMerger;
import com.selmenix.aig.common.utils.json.FJsonUtil;
import com.selmenix.aig.common.utils.string.StackTraceUtils;
import com.selmenix.aig.common.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.junit.Test;

public class UtilsTest {

	/**
	 * A public static bean with getters and setters, so the JSON conversion can create it and fill
	 * it by property name.
	 */
	public static class Item {
		private String name;
		private int count;
		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public int getCount() { return count; }
		public void setCount(int count) { this.count = count; }
	}

	@Test
	public void jsonRoundTripsObjectsTypedListsAndArrays() {
		Item item = new Item();
		item.setName("a");
		item.setCount(2);
		Item back = FJsonUtil.json2Obj(FJsonUtil.obj2Json(item), Item.class);
		assertEquals("a", back.getName());
		assertEquals(2, back.getCount());

		// The anonymous TypeReference subclass carries the full generic type List<Map<String,
		// Integer>> at runtime, which a plain Class argument cannot, so the values come back as
		// Integer.
		List<Map<String, Integer>> typed = FJsonUtil.json2Obj("[{\"x\":1},{\"x\":2}]",
				new TypeReference<List<Map<String, Integer>>>() {}.getType());
		assertEquals(Integer.valueOf(2), typed.get(1).get("x"));

		// The first element has no "count", so its count stays at the int default of 0. The second
		// element sets it to 5.
		List<Item> items = FJsonUtil.json2Array("[{\"name\":\"p\"},{\"name\":\"q\",\"count\":5}]", Item.class);
		assertEquals(2, items.size());
		assertEquals("q", items.get(1).getName());
		assertEquals(5, items.get(1).getCount());
	}

	@Test
	public void arraysMergeInOrder() {
		ArrayMerger merger = new ArrayMerger();
		assertArrayEquals(new Object[] {1, 2, "a", "b", "c"},
				merger.arrayMerger(new Object[] {1, 2}, new Object[] {"a", "b", "c"}));
		// Elements keep their argument order: arrays of 1, 2 and 4 elements give 7.
		assertArrayEquals(new Object[] {1, "a", "b", 3, 4, 5, 6},
				merger.arrayMergerThree(new Object[] {1}, new Object[] {"a", "b"}, new Object[] {3, 4, 5, 6}));
	}

	@Test
	public void isEmptyByKind() {
		assertTrue(StringUtils.isEmpty(null));
		assertTrue(StringUtils.isEmpty(""));
		assertTrue(StringUtils.isEmpty(new ArrayList<Object>()));
		assertTrue(StringUtils.isEmpty(Collections.emptyMap()));
		assertTrue(StringUtils.isEmpty(new Vector<Object>().elements()));
		// A single space has length 1, so blank text does not count as empty.
		assertFalse(StringUtils.isEmpty(" "));
		assertFalse(StringUtils.isEmpty(Arrays.asList("x")));
		assertFalse(StringUtils.isEmpty(new Vector<Object>(Arrays.asList("x")).elements()));
		// An Item is none of the recognised kinds, so it counts as non-empty whatever its fields
		// hold.
		assertFalse(StringUtils.isEmpty(new Item()));
		assertEquals("", StringUtils.emptyIfNull(null));
	}

	@Test
	public void stackTraceHoldsMessageAndCause() {
		String trace = StackTraceUtils.exception2String(new IllegalStateException("outer", new RuntimeException("inner")));
		assertTrue(trace.startsWith("java.lang.IllegalStateException: outer"));
		assertTrue(trace.contains("Caused by: java.lang.RuntimeException: inner"));
		// The trace also holds the frame of this test method, where the exception was created.
		assertTrue(trace.contains("UtilsTest.stackTraceHoldsMessageAndCause"));
	}
}
