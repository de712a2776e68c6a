package com.selmenix.aig.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selmenix.aig.client.core.exception.AIGException;
import com.selmenix.aig.client.core.thread.pool.WorkThreadPool;
import com.selmenix.aig.client.utils.StringUtil;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ClientRulesTest {

	@Test
	public void stringUtilJoinsAndSplits() {
		assertEquals("a,b", StringUtil.asString(new String[] {"a", "b"}, ","));
		assertEquals("a", StringUtil.asString(new String[] {"a"}, ","));
		assertEquals("", StringUtil.asString(null, ","));
		assertArrayEquals(new String[] {"a", "b"}, StringUtil.asList("a,b,,", ","));
		assertArrayEquals(new String[] {"a", "b"}, StringUtil.asList("a.b", "\\."));
		assertNull(StringUtil.asList(null, ","));
	}

	private static Throwable withFrames(String... classes) {
		Throwable th = new Throwable();
		StackTraceElement[] frames = new StackTraceElement[classes.length];
		for (int i = 0; i < classes.length; i++) {
			frames[i] = new StackTraceElement(classes[i], "m", null, 1);
		}
		th.setStackTrace(frames);
		return th;
	}

	@Test
	public void stackClassSkipsTheIgnoredClass() {
		String x = String.class.getName();
		assertEquals("Y", AIGException.getStackCLass(withFrames(x, x, "Y", "Z"), String.class));
		assertEquals("Y", AIGException.getStackCLass(withFrames("Y", x), String.class));
		assertEquals(x, AIGException.getStackCLass(withFrames(x, x), String.class));
		assertNull(AIGException.getStackCLass(withFrames(), String.class));
	}

	@Test
	public void threadPoolModes() throws Exception {
		WorkThreadPool fixed = new WorkThreadPool("fixed", 3);
		assertEquals(3, ((ThreadPoolExecutor) fixed.getExecutorService()).getMaximumPoolSize());
		assertNull(fixed.getScheduledExecutorService());
		final CountDownLatch ran = new CountDownLatch(1);
		fixed.execute(new Runnable() {
			public void run() {
				ran.countDown();
			}
		});
		assertTrue(ran.await(5, TimeUnit.SECONDS));
		fixed.shutdown();
		assertTrue(fixed.getExecutorService().isShutdown());

		WorkThreadPool scheduled = new WorkThreadPool("SCHEDULED", 2);
		assertNotNull(scheduled.getScheduledExecutorService());
		scheduled.shutdown();

		WorkThreadPool upper = new WorkThreadPool("FIXED", 3);
		assertEquals(Integer.MAX_VALUE, ((ThreadPoolExecutor) upper.getExecutorService()).getMaximumPoolSize());
		upper.shutdown();

		WorkThreadPool single = new WorkThreadPool("single", 7);
		assertFalse(single.getExecutorService() instanceof ThreadPoolExecutor);
		assertNull(single.getScheduledExecutorService());
		single.shutdown();
	}
}
