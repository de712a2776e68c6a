/*
 * Boots the shared setup with an AIGConsumerConfig, then reads the newest AUTH request after each
 * call to see whose user name and password were sent.
 */
package com.selmenix.aig.client;

import static org.junit.Assert.assertEquals;

import com.selmenix.aig.client.core.bean.AIGConsumerConfig;
import com.selmenix.aig.client.core.context.AIGContext;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A consumer with a user of its own sends it where AIGContext holds none for the service.
 */
public class ConsumerUserTest extends DubboTestBase {

	@BeforeClass
	public static void startWithConsumerUser() throws Exception {
		start(new AIGConsumerConfig("consumer-user", "consumer-pass"));
	}

	/**
	 * The newest AUTH request's user and password; throws if AUTH has received nothing yet.
	 */
	private static List<Object> lastAuthUser() {
		List<Map<String, Object>> auth = SYSTEM.get(AUTH).received;
		Map<String, Object> asked = auth.get(auth.size() - 1);
		return Arrays.asList(asked.get("userName"), asked.get("password"));
	}

	@Test
	public void consumerUserFillsWhatTheContextLacks() {
		assertEquals(1, call(ECHO, "x", 1).get("items"));
		assertEquals(Arrays.<Object>asList("consumer-user", "consumer-pass"), lastAuthUser());

		// Once the context holds credentials under key(ECHO), they are sent instead of the
		// consumer user's.
		AIGContext.getContext().setUserName(key(ECHO), "u1");
		AIGContext.getContext().setPassword(key(ECHO), "p1");
		call(ECHO, "x", 1);
		assertEquals(Arrays.<Object>asList("u1", "p1"), lastAuthUser());
	}
}
