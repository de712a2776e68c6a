// Stand-in for the gateway's system services, not the real server: see README.
package com.selmenix.aig.stubs;

import com.alibaba.dubbo.common.extension.ExtensionLoader;
import com.alibaba.dubbo.common.utils.ConfigUtils;
import com.selmenix.aig.client.core.AIGProvider;
import com.selmenix.aig.client.core.bean.AIGRegistryConfig;
import com.selmenix.aig.client.core.provider.loader.AIGProviderAppLoader;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;

/**
 * Stand-in for the gateway's server, not the real one: a ZooKeeper registry on 127.0.0.1 and the
 * system services v1.0.0 to v1.0.6, exported through this library from the list in
 * META-INF/aig/service/aig-provider-list. Application and protocol come from dubbo.properties.
 */
public class StubServer {

	public static void main(String[] args) throws Exception {
		int zkPort = Integer.parseInt(ConfigUtils.getProperty("aig.stub.zookeeper.port", "2181"));
		File dataDir = Files.createTempDirectory("aig-stub-zk").toFile();
		ServerCnxnFactory.createFactory(new InetSocketAddress("127.0.0.1", zkPort), 100)
				.startup(new ZooKeeperServer(dataDir, dataDir, 2000));

		new AIGProviderAppLoader().init(null, null, new AIGRegistryConfig("zookeeper://127.0.0.1:" + zkPort));
		ExtensionLoader.getExtensionLoader(AIGProvider.class).getExtension("aig").bind();
		System.out.println("AIG stand-in up: ZooKeeper on 127.0.0.1:" + zkPort + ", system services v1.0.0 to v1.0.6");
		synchronized (StubServer.class) {
			StubServer.class.wait();
		}
	}
}
