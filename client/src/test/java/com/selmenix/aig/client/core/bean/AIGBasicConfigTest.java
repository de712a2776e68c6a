/*
 * Checks two helpers inherited from AIGBasicConfig: which version strings include accepts, and how
 * concatFilter joins two comma-separated filter strings.
 */
package com.selmenix.aig.client.core.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AIGBasicConfigTest {

	/**
	 * An anonymous subclass with an empty body, so only inherited behaviour is exercised.
	 */
	private final AIGBasicConfig config = new AIGBasicConfig() {};

	@Test
	public void includeNamesOnlyTheSystemVersions() {
		// v1.0.5 is absent from this list and checked as rejected below, together with a later
		// major version and null.
		for (String version : new String[] {"v1.0.0", "v1.0.1", "v1.0.2", "v1.0.3", "v1.0.4", "v1.0.6"}) {
			assertTrue(version, config.include(version));
		}
		assertFalse(config.include("v1.0.5"));
		assertFalse(config.include("v2.0.0"));
		assertFalse(config.include(null));
	}

	@Test
	public void concatFilterPutsTheNewFilterFirst() {
		// The second argument goes ahead of the first, joined by a comma. An empty or null side
		// drops out, and null on both sides gives null rather than an empty string.
		assertEquals("b,a", config.concatFilter("a", "b"));
		assertEquals("a", config.concatFilter("a", ""));
		assertEquals("a", config.concatFilter("a", null));
		assertEquals("b", config.concatFilter(null, "b"));
		assertEquals("b", config.concatFilter("", "b"));
		assertNull(config.concatFilter(null, null));
	}
}
