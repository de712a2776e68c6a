// Stand-in for the gateway's system services, not the real server: see README.
package com.selmenix.aig.stubs;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Properties;

/**
 * Stand-in data, not the gateway's: users, their passwords and the versions each may call,
 * switched-off versions, and before/after filters per version, read from aig-stub.properties.
 */
public class StubData {

	private static final Properties DATA = new Properties();

	static {
		InputStream in = StubData.class.getClassLoader().getResourceAsStream("aig-stub.properties");
		try {
			DATA.load(in);
			in.close();
		} catch (IOException e) {
			throw new IllegalStateException("aig-stub.properties unreadable", e);
		}
	}

	private StubData() {}

	public static boolean mayCall(Object userName, Object password, Object version) {
		String known = DATA.getProperty("user." + userName + ".password");
		return known != null && known.equals(password)
				&& listed("user." + userName + ".versions", version);
	}

	public static boolean switchedOff(Object version) {
		return listed("off.versions", version);
	}

	public static String get(String name) {
		return DATA.getProperty(name);
	}

	private static boolean listed(String name, Object version) {
		return Arrays.asList(DATA.getProperty(name, "").split("\\s*,\\s*")).contains(version);
	}
}
