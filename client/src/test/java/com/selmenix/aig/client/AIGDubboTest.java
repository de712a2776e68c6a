/*
 * Runs the client end to end through the shared Dubbo setup, started with no consumer user.
 * Methods run in name order within one process, so the records the doubles keep grow across tests.
 * Assertions therefore compare counts taken before and after a call, take the newest record, or
 * select records by link id.
 */
package com.selmenix.aig.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.dubbo.common.URL;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.Result;
import com.alibaba.dubbo.rpc.RpcContext;
import com.alibaba.dubbo.rpc.RpcException;
import com.alibaba.dubbo.rpc.RpcInvocation;
import com.alibaba.dubbo.rpc.RpcResult;
import com.selmenix.aig.client.core.bean.AIGReferenceConfig;
import com.selmenix.aig.client.core.consumer.factory.ReferenceConfigFactory;
import com.selmenix.aig.client.core.context.AIGContext;
import com.selmenix.aig.client.core.context.CycleInvokeContext;
import com.selmenix.aig.client.core.filter.CycleInvokeProviderFilter;
import com.selmenix.aig.common.api.service.BaseService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
/**
 * The client in real Dubbo, for a consumer with no user of its own.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AIGDubboTest extends DubboTestBase {

	@BeforeClass
	public static void startWithoutConsumerUser() throws Exception {
		// With null there is no consumer user, so the only credentials sent are those a test puts
		// in AIGContext.
		start(null);
	}

	@Test
	public void listedServiceIsExportedCalledAndReported() throws Exception {
		BaseService echo = reference(ECHO);
		List<Map<String, Object>> two = new ArrayList<Map<String, Object>>(Arrays.asList(map("x", 1), map("x", 2)));
		// Echo replies with the size of the list it received, so two maps give items 2 through
		// either invoke overload.
		assertEquals(2, echo.invoke(two).get(0).get("items"));
		assertEquals(2, echo.invoke("{}", two).get(0).get("items"));
		assertEquals(Collections.singletonList(map("from", "B")), reference(SERVICE_B).invoke(two));

		// The report to the REGISTRY double may come after export, so this polls for up to 10
		// seconds.
		assertTrue(waitFor(10, () -> SYSTEM.get(REGISTRY).count(ECHO) > 0));
		final SystemDouble urls = SYSTEM.get(SRV_URL);
		// ECHO, FAIL and LOG must each reach SRV_URL exactly once; REGISTRY and SRV_URL itself,
		// checked after the wait, must not appear at all.
		assertTrue(waitFor(10, () -> urls.count(ECHO) == 1 && urls.count(FAIL) == 1 && urls.count(LOG) == 1));
		assertEquals(0, urls.count(REGISTRY));
		assertEquals(0, urls.count(SRV_URL));
	}

	@Test
	public void credentialsAndOneLinkIdReachTheProvider() {
		AIGContext context = AIGContext.getContext();
		// Credentials are stored per service under key(ECHO): the interface name, a colon and the
		// version.
		context.setUserName(key(ECHO), "u1");
		context.setPassword(key(ECHO), "p1");
		// Both calls run in one context with no reset between them, so Echo must read the same
		// link id on the provider side.
		Map<String, Object> first = call(ECHO, "x", 1), second = call(ECHO, "x", 2);
		String linkLogId = context.getLinkLogId();
		assertNotNull(linkLogId);
		assertEquals(linkLogId, first.get("linkLogId"));
		assertEquals(linkLogId, second.get("linkLogId"));
		List<Map<String, Object>> auth = SYSTEM.get(AUTH).received;
		// The newest AUTH request carries the user, the password and the called service's version.
		Map<String, Object> asked = auth.get(auth.size() - 1);
		assertEquals(Arrays.asList("u1", "p1", ECHO), Arrays.asList(asked.get("userName"), asked.get("password"), asked.get("version")));

		context.reset();
		assertNotEquals(linkLogId, call(ECHO, "x", 3).get("linkLogId"));
	}

	@Test
	public void authenticationRefusesBadUsersAndDisabledServices() {
		AIGContext context = AIGContext.getContext();
		// With isAuth "true" and no user in the context, the call is refused as an invalid user.
		context.setIsAuth("true");
		assertRefused(ECHO, "Invalid user!", "x", 1);
		context.setIsAuth("false");
		context.setUserName(key(ECHO), "u1");
		// A user name with no password is still refused the same way.
		assertRefused(ECHO, "Invalid user!", "x", 1);
		context.setPassword(key(ECHO), "p1");
		// A useFlag of 0 from the AUTH double turns the call down with the message asserted here.
		SYSTEM.get(AUTH).answer.put("useFlag", "0");
		assertRefused(ECHO, "内部认证错误", "x", 1);
		SYSTEM.get(AUTH).answer.put("useFlag", "1");
		// With the user accepted, a useFlag of 0 from the FLAG double refuses the service itself.
		SYSTEM.get(FLAG).answer.put("useFlag", "0");
		assertRefused(ECHO, "Invalid service!", "x", 1);
		SYSTEM.get(FLAG).answer.put("useFlag", "1");
		assertEquals(1, call(ECHO, "x", 1).get("items"));
	}

	@Test
	public void cycleIsRefused() {
		// ServiceA calls ServiceB, which answers by itself for any mode but cycle. In cycle mode B
		// calls A back, and the path A, B, A is refused, which reaches the outer caller as an
		// RpcException.
		assertEquals("B", call(SERVICE_A, "mode", "once").get("from"));
		assertRefused(SERVICE_A, "出现循环调用", "mode", "cycle");
	}

	@Test
	public void refusedCycleLeavesNoPathOnTheProviderThread() {
		Invoker<BaseService> invoker = new Invoker<BaseService>() {
			public Class<BaseService> getInterface() { return BaseService.class; }
			public Result invoke(Invocation invocation) { return new RpcResult("done"); }
			public URL getUrl() { return URL.valueOf("dubbo://127.0.0.1:1/" + BaseService.class.getName()); }
			public boolean isAvailable() { return true; }
			public void destroy() {}
		};
		CycleInvokeProviderFilter filter = new CycleInvokeProviderFilter();
		// The filter is called directly on this thread with a stub invoker. A path of a,b,a must
		// be refused and must leave the thread's invoke list empty.
		RpcContext.getContext().setAttachment(CycleInvokeContext.CYCLE_NAME, "a,b,a");
		try {
			filter.invoke(invoker, new RpcInvocation());
			fail("cycle not refused");
		} catch (RpcException e) {
			assertTrue(CycleInvokeContext.getContext().getInvokeList().isEmpty());
		}
		// With the path a,b the call reaches the stub and returns its result.
		RpcContext.getContext().setAttachment(CycleInvokeContext.CYCLE_NAME, "a,b");
		assertEquals("done", filter.invoke(invoker, new RpcInvocation()).getValue());
		// Clears this thread's RpcContext so the attachment does not carry into later tests.
		RpcContext.removeContext();
	}

	@Test
	public void userFilterIsAskedOnEachCall() {
		SystemDouble userFilter = SYSTEM.get(USER_FILTER);
		// The count is taken first because earlier tests also called ECHO; two calls must add
		// exactly two user-filter requests.
		int before = userFilter.count(ECHO);
		call(ECHO, "x", 1);
		call(ECHO, "x", 2);
		assertEquals(before + 2, userFilter.count(ECHO));
	}

	@Test
	public void referenceFactoryChecksRemovesAndLooksUp() {
		AIGReferenceConfig<BaseService> config = new AIGReferenceConfig<BaseService>(ECHO);
		assertEquals("OK", ReferenceConfigFactory.check(config));
		BaseService first = ReferenceConfigFactory.get(config);
		// After remove, and again after removeAll, get returns a different proxy, and the newest
		// one still serves calls.
		ReferenceConfigFactory.remove(config);
		BaseService second = ReferenceConfigFactory.get(config);
		assertNotSame(first, second);
		ReferenceConfigFactory.removeAll();
		assertNotSame(second, ReferenceConfigFactory.get(config));
		assertEquals(1, call(ECHO, "x", 1).get("items"));

		// The factory's registry service, asked with ECHO's version, must list one provider: the
		// one on this JVM's protocol port.
		List<URL> providers = ReferenceConfigFactory.getRegistryService()
				.lookup(URL.valueOf("consumer://127.0.0.1/" + BaseService.class.getName() + "?version=" + ECHO));
		assertEquals(1, providers.size());
		assertEquals(protocolPort, providers.get(0).getPort());
	}

	@Test
	public void systemCallsAreNotAuthenticated() {
		// AUTH request count before the call; calling the FLAG system service must leave it
		// unchanged.
		int asked = SYSTEM.get(AUTH).received.size();
		// an authenticated call with this and no password would be refused
		RpcContext.getContext().setAttachment("auth", "true");
		assertEquals("1", call(FLAG, "version", ECHO).get("useFlag"));
		assertEquals(asked, SYSTEM.get(AUTH).received.size());
	}

	/** LogWorkor sends a batch about 60 s after the first logged call. */
	@Test
	public void callsAreLoggedOnBothSidesAndSystemCallsAreNot() throws Exception {
		call(ECHO, "x", 1);
		// The link id set by the ECHO call is shared by the FAIL call, so the records of both
		// calls can be picked out by it.
		String linkLogId = AIGContext.getContext().getLinkLogId();
		try {
			call(FAIL, "x", 1);
			fail("no exception");
		} catch (IllegalStateException e) {
			// the service's own exception, as it threw it
			assertEquals("fail on purpose", e.getMessage());
		}
		final SystemDouble log = SYSTEM.get(LOG);
		final Map<String, Map<String, Object>> records = new ConcurrentHashMap<String, Map<String, Object>>();
		// Keeps this link id's records keyed by version and log type; four means both services
		// were logged under both log types.
		assertTrue(waitFor(80, () -> {
			for (Map<String, Object> record : log.received) {
				if (linkLogId.equals(record.get("linkLogId"))) {
					records.put(record.get("version") + "/" + record.get("logType"), record);
				}
			}
			return records.size() == 4;
		}));
		for (String logType : new String[] {"01", "02"}) {
			// Records of both log types must show succFlag 1 for ECHO, and 0 with the thrown
			// message in exceptionInfo for FAIL.
			assertEquals("1", records.get(ECHO + "/" + logType).get("succFlag"));
			Map<String, Object> failed = records.get(FAIL + "/" + logType);
			assertEquals("0", failed.get("succFlag"));
			assertTrue((String) failed.get("exceptionInfo"), ((String) failed.get("exceptionInfo")).contains("fail on purpose"));
		}
		Set<String> versions = new HashSet<String>();
		// Each batch opens with a header map marked invoke_log, so versions are gathered only from
		// the entries after it.
		for (List<Map<String, Object>> batch : log.batches) {
			assertEquals("invoke_log", batch.get(0).get("aig_log_type"));
			for (Map<String, Object> record : batch.subList(1, batch.size())) versions.add((String) record.get("version"));
		}
		assertTrue(versions.contains(ECHO));
		for (String system : SYSTEM.keySet()) assertFalse(system, versions.contains(system));
	}
}
