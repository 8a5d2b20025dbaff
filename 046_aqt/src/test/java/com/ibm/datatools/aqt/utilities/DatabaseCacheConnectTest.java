package com.ibm.datatools.aqt.utilities;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.junit.jupiter.api.Test;

/**
 * The cache of a profile that is not connected connects it when it is initialized (New Accelerator Mart on such a
 * profile lists its schemas).
 */
class DatabaseCacheConnectTest {

	@Test
	void initConnectsAProfileThatIsNotConnected() {
		final boolean[] connected = { false };
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IConnectionProfile.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "connect":
						connected[0] = true;
						return null;
					case "getConnectionState":
						return Integer.valueOf(connected[0] ? IConnectionProfile.CONNECTED_STATE : IConnectionProfile.DISCONNECTED_STATE);
					case "hashCode":
						return Integer.valueOf(System.identityHashCode(proxy));
					case "equals":
						return Boolean.valueOf(proxy == args[0]);
					default:
						return null;
					}
				});
		DatabaseCache.getInstance(profile).init(null);
		assertTrue(connected[0]);
	}
}
