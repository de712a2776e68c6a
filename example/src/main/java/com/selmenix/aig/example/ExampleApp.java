/*
 * Runs one process as either the provider or a consumer of a service at version v2.0.0, chosen by
 * the first argument. Both modes share an application config and a registry config whose address
 * comes from the dubbo.registry.address property. The provider initialises the provider loader
 * with the dubbo protocol on port 20890, binds the "aig" AIGProvider extension and then blocks.
 * The consumer stores the user name and password in AIGContext, sends one map per item and exits
 * with 0, with 1 on an RpcException, or with 2 on bad arguments.
 */
package com.selmenix.aig.example;

import com.alibaba.dubbo.common.extension.ExtensionLoader;
import com.alibaba.dubbo.common.utils.ConfigUtils;
import com.alibaba.dubbo.rpc.RpcException;
import com.selmenix.aig.client.core.AIGProvider;
import com.selmenix.aig.client.core.bean.AIGApplicationConfig;
import com.selmenix.aig.client.core.bean.AIGProtocolConfig;
import com.selmenix.aig.client.core.bean.AIGReferenceConfig;
import com.selmenix.aig.client.core.bean.AIGRegistryConfig;
import com.selmenix.aig.client.core.consumer.factory.ReferenceConfigFactory;
import com.selmenix.aig.client.core.consumer.loader.AIGConsumerAppLoader;
import com.selmenix.aig.client.core.context.AIGContext;
import com.selmenix.aig.client.core.provider.loader.AIGProviderAppLoader;
import com.selmenix.aig.common.api.service.BaseService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * An application of the client: "provider" exports ItemService and stays up; "consumer userName
 * password item..." calls it once and prints the answer or the refusal.
 */
public class ExampleApp {

	private static final String VERSION = "v2.0.0";

	public static void main(String[] args) throws Exception {
		AIGApplicationConfig application = new AIGApplicationConfig("aig-example", "aig");
		AIGRegistryConfig registry = new AIGRegistryConfig(ConfigUtils.getProperty("dubbo.registry.address"));
		if (args.length == 1 && "provider".equals(args[0])) {
			new AIGProviderAppLoader().init(application, new AIGProtocolConfig("dubbo", 20890), registry);
			ExtensionLoader.getExtensionLoader(AIGProvider.class).getExtension("aig").bind();
			System.out.println("provider up: ItemService at " + VERSION);
			// Nothing here calls notify, so the wait keeps the main thread, and with it the
			// exported service, alive.
			synchronized (ExampleApp.class) {
				ExampleApp.class.wait();
			}
		} else if (args.length >= 3 && "consumer".equals(args[0])) {
			new AIGConsumerAppLoader().init(application, registry);
			// The user name and password are stored under the same key: the interface name, a
			// colon and the version, for example
			// "com.selmenix.aig.common.api.service.BaseService:v2.0.0".
			String serviceKey = BaseService.class.getName() + ":" + VERSION;
			AIGContext.getContext().setUserName(serviceKey, args[1]);
			AIGContext.getContext().setPassword(serviceKey, args[2]);
			List<Map<String, Object>> params = new ArrayList<Map<String, Object>>();
			for (int i = 3; i < args.length; i++) {
				// Each argument after the password becomes its own single-entry map under "item",
				// so "consumer u p x y" sends two maps.
				params.add(Collections.<String, Object>singletonMap("item", args[i]));
			}
			int status = 0;
			try {
				System.out.println("answer: " + ReferenceConfigFactory.get(new AIGReferenceConfig<BaseService>(VERSION)).invoke(params));
			} catch (RpcException e) {
				// the provider's reason stands after "cause: ", ahead of its stack trace
				String message = e.getMessage();
				int cause = message.indexOf("cause: ");
				// Without "cause: " the whole message is kept. Otherwise the 7 characters of the
				// marker are skipped, and only the text up to the first newline is printed.
				System.out.println("refused: " + message.substring(cause < 0 ? 0 : cause + 7).split("\n")[0]);
				status = 1;
			}
			System.exit(status);
		} else {
			System.out.println("usage: ExampleApp provider | consumer <userName> <password> <item>...");
			System.exit(2);
		}
	}
}
