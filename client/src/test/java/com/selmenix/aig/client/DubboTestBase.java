/*
 * Starts the whole stack once per test class and gives subclasses short ways to reach a service by
 * version. start runs in a fixed order: Dubbo system properties, ZooKeeper on a free port, the
 * provider loader, one exported SystemDouble per system version, binding of the aig AIGProvider
 * extension, and the consumer loader last. SYSTEM, keyed by version, lets tests read what each
 * double received and set what it answers.
 */
package com.selmenix.aig.client;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.dubbo.common.extension.ExtensionLoader;
import com.alibaba.dubbo.rpc.RpcException;
import com.selmenix.aig.client.core.AIGProvider;
import com.selmenix.aig.client.core.bean.AIGApplicationConfig;
import com.selmenix.aig.client.core.bean.AIGConsumerConfig;
import com.selmenix.aig.client.core.bean.AIGProtocolConfig;
import com.selmenix.aig.client.core.bean.AIGReferenceConfig;
import com.selmenix.aig.client.core.bean.AIGRegistryConfig;
import com.selmenix.aig.client.core.bean.AIGServiceConfig;
import com.selmenix.aig.client.core.consumer.factory.ReferenceConfigFactory;
import com.selmenix.aig.client.core.consumer.loader.AIGConsumerAppLoader;
import com.selmenix.aig.client.core.context.AIGContext;
import com.selmenix.aig.client.core.provider.factory.ServiceConfigFactory;
import com.selmenix.aig.client.core.provider.loader.AIGProviderAppLoader;
import com.selmenix.aig.common.api.service.BaseService;
import com.selmenix.aig.common.api.service.adapter.BaseServiceAdapter;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;
import org.junit.Before;

/**
 * Real Dubbo with an in-process ZooKeeper, consumer and provider in one JVM calling over the dubbo
 * protocol, and recording doubles for the system services. Each test class runs in a JVM of its
 * own, since the config factories are set once.
 */
public abstract class DubboTestBase {

	protected static final String ECHO = "v9.0.1", SERVICE_A = "v9.0.2", SERVICE_B = "v9.0.3", FAIL = "v9.0.4";
	protected static final String REGISTRY = "v1.0.0", LOG = "v1.0.1", AUTH = "v1.0.2", FLAG = "v1.0.3",
			USER_FILTER = "v1.0.4", SRV_URL = "v1.0.6";
	protected static final Map<String, SystemDouble> SYSTEM = new HashMap<String, SystemDouble>();
	protected static int protocolPort;

	/** Records each request and answers its first map with the test's answer put over it. */
	public static class SystemDouble extends BaseServiceAdapter {
		/**
		 * received holds every map of every request in arrival order; batches holds each request
		 * list whole, such as a log batch with its header first.
		 */
		final List<Map<String, Object>> received = new CopyOnWriteArrayList<Map<String, Object>>();
		final List<List<Map<String, Object>>> batches = new CopyOnWriteArrayList<List<Map<String, Object>>>();
		/**
		 * Concurrent because tests write answers while Dubbo threads read them.
		 */
		final Map<String, Object> answer = new ConcurrentHashMap<String, Object>();

		public List<Map<String, Object>> invoke(List<Map<String, Object>> params) {
			batches.add(params);
			received.addAll(params);
			// Copies the first map and lays the answer over it. For example, a FLAG request
			// holding version v9.0.1 comes back with that version plus useFlag 1. An empty request
			// list throws.
			Map<String, Object> reply = new HashMap<String, Object>(params.get(0));
			reply.putAll(answer);
			return Collections.singletonList(reply);
		}

		/**
		 * Counts received maps whose version key equals the argument; maps without that key never
		 * count.
		 */
		int count(String version) {
			int n = 0;
			for (Map<String, Object> map : received) {
				if (version.equals(map.get("version"))) n++;
			}
			return n;
		}
	}

	public static class Echo extends BaseServiceAdapter {
		public List<Map<String, Object>> invoke(List<Map<String, Object>> params) {
			Map<String, Object> reply = new HashMap<String, Object>();
			reply.put("items", params.size());
			// Returns the provider-side link id so tests can compare it with the consumer's.
			reply.put("linkLogId", AIGContext.getContext().getLinkLogId());
			return Collections.singletonList(reply);
		}
	}

	public static class ServiceA extends BaseServiceAdapter {
		public List<Map<String, Object>> invoke(List<Map<String, Object>> params) {
			// Forwards to SERVICE_B from inside its own provider call, nesting one call in
			// another.
			return reference(SERVICE_B).invoke(params);
		}
	}

	public static class ServiceB extends BaseServiceAdapter {
		public List<Map<String, Object>> invoke(List<Map<String, Object>> params) {
			// Only mode cycle calls back to SERVICE_A, closing the loop A, B, A.
			if ("cycle".equals(params.get(0).get("mode"))) {
				return reference(SERVICE_A).invoke(params);
			}
			return Collections.singletonList(map("from", "B"));
		}
	}

	public static class Fail extends BaseServiceAdapter {
		public List<Map<String, Object>> invoke(List<Map<String, Object>> params) {
			throw new IllegalStateException("fail on purpose");
		}
	}

	/**
	 * Lets the system pick a free loopback port, closes the socket and returns the port number.
	 */
	private static int freePort() throws Exception {
		ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		try {
			return socket.getLocalPort();
		} finally {
			socket.close();
		}
	}

	protected static void start(AIGConsumerConfig consumer) throws Exception {
		// Dubbo 2.6 binds 0.0.0.0 for a host written 127.x.x.x; Java reads 127.1 as 127.0.0.1
		System.setProperty("dubbo.protocol.host", "127.1");
		// Turns off Dubbo's QoS command server, which would otherwise open a port of its own.
		System.setProperty("dubbo.application.qos.enable", "false");
		// Sends references over the network instead of Dubbo's in-JVM shortcut, even though
		// provider and consumer share this process.
		System.setProperty("dubbo.reference.scope", "remote");
		// a reference made before its provider registers, such as the exporter listener's first
		// one, picks the provider up when it does
		System.setProperty("dubbo.reference.check", "false");
		System.setProperty("dubbo.consumer.timeout", "10000");
		int zkPort = freePort();
		File dir = Files.createTempDirectory("aig-zk").toFile();
		// ZooKeeper keeps snapshots and logs in one temporary directory, with a 2000 ms tick and
		// at most 100 client connections.
		ServerCnxnFactory.createFactory(new InetSocketAddress("127.0.0.1", zkPort), 100)
				.startup(new ZooKeeperServer(dir, dir, 2000));

		AIGApplicationConfig application = new AIGApplicationConfig("aig-test", "test");
		AIGRegistryConfig registry = new AIGRegistryConfig("zookeeper://127.0.0.1:" + zkPort);
		protocolPort = freePort();
		// the provider alone first: its reports must reach the system services without a consumer loader
		new AIGProviderAppLoader().init(application, new AIGProtocolConfig("dubbo", protocolPort), registry);
		for (String version : new String[] {REGISTRY, SRV_URL, LOG, AUTH, FLAG, USER_FILTER}) {
			SystemDouble service = new SystemDouble();
			SYSTEM.put(version, service);
			// Each system double is exported under its version through BaseService.
			ServiceConfigFactory.create(new AIGServiceConfig<BaseService>(BaseService.class, service, version));
		}
		ExtensionLoader.getExtensionLoader(AIGProvider.class).getExtension("aig").bind();
		// Last step; consumer may be null for a consumer without a user of its own.
		new AIGConsumerAppLoader().init(application, registry, consumer);
	}

	@Before
	public void reset() {
		// Runs before every test, so credentials or a useFlag of 0 set by one test do not carry
		// into the next.
		AIGContext.getContext().reset();
		SYSTEM.get(AUTH).answer.put("useFlag", "1");
		SYSTEM.get(FLAG).answer.put("useFlag", "1");
	}

	protected static Map<String, Object> map(String key, Object value) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(key, value);
		return map;
	}

	protected static BaseService reference(String version) {
		return ReferenceConfigFactory.get(new AIGReferenceConfig<BaseService>(version));
	}

	protected static Map<String, Object> call(String version, String key, Object value) {
		// Sends a list of one map and returns the first reply map; e.g. call(ECHO, "x", 1) gives
		// Echo's map with items 1 and the link id.
		return reference(version).invoke(new ArrayList<Map<String, Object>>(Arrays.asList(map(key, value)))).get(0);
	}

	/**
	 * For example, key(ECHO) is the BaseService class name, a colon and v9.0.1.
	 */
	protected static String key(String version) {
		return BaseService.class.getName() + ":" + version;
	}

	/**
	 * Only an RpcException whose message contains the text passes; any other exception leaves the
	 * method and fails the test.
	 */
	protected static void assertRefused(String version, String message, String key, Object value) {
		try {
			call(version, key, value);
			fail("not refused: " + message);
		} catch (RpcException e) {
			assertTrue(e.getMessage(), e.getMessage().contains(message));
		}
	}

	/**
	 * Checks the condition every 200 ms until it holds or the deadline passes. The long multiply
	 * keeps the deadline from overflowing; e.g. 80 seconds gives 80000 ms, about 400 checks.
	 */
	protected static boolean waitFor(int seconds, BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) return false;
			Thread.sleep(200);
		}
		return true;
	}

	}
