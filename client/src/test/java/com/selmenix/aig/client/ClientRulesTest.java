/*
 * Checks needing no Dubbo network: string joining and splitting, picking a stack frame's class,
 * thread pool modes, an AccessSrvVo map round trip, and whether AIGServerLogFilter keeps one log
 * record per concurrent call.
 */
package com.selmenix.aig.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.dubbo.common.URL;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.Result;
import com.alibaba.dubbo.rpc.RpcInvocation;
import com.alibaba.dubbo.rpc.RpcResult;
import com.selmenix.aig.client.core.busi.vo.AccessSrvVo;
import com.selmenix.aig.client.core.busi.vo.InvokeLogVo;
import com.selmenix.aig.client.core.exception.AIGException;
import com.selmenix.aig.client.core.filter.AIGServerLogFilter;
import com.selmenix.aig.client.core.thread.pool.WorkThreadPool;
import com.selmenix.aig.client.utils.StringUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ClientRulesTest {

	@Test
	public void stringUtilJoinsAndSplits() {
		// asString joins with the separator; a single element gives itself and a null array gives
		// an empty string.
		assertEquals("a,b", StringUtil.asString(new String[] {"a", "b"}, ","));
		assertEquals("a", StringUtil.asString(new String[] {"a"}, ","));
		assertEquals("", StringUtil.asString(null, ","));
		// asList drops trailing empty pieces and treats the separator as a regular expression, as
		// the escaped dot shows; null in gives null out.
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
		// Returns the first frame class other than the ignored one, e.g. Y for x, x, Y, Z. With
		// only ignored frames it returns that class name, and with no frames null.
		assertEquals("Y", AIGException.getStackCLass(withFrames(x, x, "Y", "Z"), String.class));
		assertEquals("Y", AIGException.getStackCLass(withFrames("Y", x), String.class));
		assertEquals(x, AIGException.getStackCLass(withFrames(x, x), String.class));
		assertNull(AIGException.getStackCLass(withFrames(), String.class));
	}

	@Test
	public void threadPoolModes() throws Exception {
		WorkThreadPool fixed = new WorkThreadPool("fixed", 3);
		// "fixed" gives a ThreadPoolExecutor capped at the given size and no scheduler; the task
		// must run within 5 seconds.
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

		// "SCHEDULED" in capitals still gives a scheduled executor.
		WorkThreadPool scheduled = new WorkThreadPool("SCHEDULED", 2);
		assertNotNull(scheduled.getScheduledExecutorService());
		scheduled.shutdown();

		// "FIXED" in capitals gives a pool whose maximum is Integer.MAX_VALUE, not the size 3
		// passed in.
		WorkThreadPool upper = new WorkThreadPool("FIXED", 3);
		assertEquals(Integer.MAX_VALUE, ((ThreadPoolExecutor) upper.getExecutorService()).getMaximumPoolSize());
		upper.shutdown();

		// "single" gives an executor that is not a ThreadPoolExecutor, and no scheduler.
		WorkThreadPool single = new WorkThreadPool("single", 7);
		assertFalse(single.getExecutorService() instanceof ThreadPoolExecutor);
		assertNull(single.getScheduledExecutorService());
		single.shutdown();
	}

	@Test
	public void accessSrvRoundTripsEveryKey() {
		AccessSrvVo vo = new AccessSrvVo();
		vo.setIsMulSrv("1");
		vo.setVersion("v2.0.0");
		AccessSrvVo back = new AccessSrvVo();
		// A copy filled from describe must describe itself identically, so every key written is
		// also read back.
		back.populate(vo.describe());
		assertEquals(vo.describe(), back.describe());
	}

	/**
	 * Stub invoker that returns "done" and whose URL carries the given version, the value a log
	 * record takes as its version.
	 */
	private static Invoker<Object> invoker(final String version) {
		return new Invoker<Object>() {
			public Class<Object> getInterface() { return Object.class; }
			public Result invoke(Invocation invocation) { return new RpcResult("done"); }
			public URL getUrl() { return URL.valueOf("dubbo://127.0.0.1:1/Svc?version=" + version); }
			public boolean isAvailable() { return true; }
			public void destroy() {}
		};
	}

	@Test
	public void concurrentCallsKeepTheirOwnLogRecord() throws Exception {
		final Map<String, InvokeLogVo> logs = new ConcurrentHashMap<String, InvokeLogVo>();
		// Captures each record under the link id it was created for, so each call's record can be
		// checked after both finish.
		final AIGServerLogFilter filter = new AIGServerLogFilter() {
			protected InvokeLogVo getInvokeLog(String linkLogId) {
				InvokeLogVo log = super.getInvokeLog(linkLogId);
				logs.put(linkLogId, log);
				return log;
			}
		};
		final CountDownLatch firstReading = new CountDownLatch(1), secondDone = new CountDownLatch(1);
		// the first call stops while it reads its link log id, and the second runs whole meanwhile
		Thread first = new Thread(new Runnable() {
			public void run() {
				// Every attachment read returns "first". The first read opens firstReading, then
				// waits up to 5 seconds for the second call to end.
				filter.invoke(invoker("v1"), new RpcInvocation() {
					public String getAttachment(String key) {
						firstReading.countDown();
						try {
							secondDone.await(5, TimeUnit.SECONDS);
						} catch (InterruptedException e) {
						}
						return "first";
					}
				});
			}
		});
		first.start();
		// Continues only once the first call is paused inside its attachment read.
		assertTrue(firstReading.await(5, TimeUnit.SECONDS));
		RpcInvocation second = new RpcInvocation();
		second.setAttachment("linkLogId", "second");
		filter.invoke(invoker("v2"), second);
		secondDone.countDown();
		first.join(5000);
		// Each record must keep its own call's version, v1 and v2, so the filter cannot keep the
		// record where the other call would overwrite it.
		assertEquals("v1", logs.get("first").describe().get("version"));
		assertEquals("v2", logs.get("second").describe().get("version"));
	}
}
