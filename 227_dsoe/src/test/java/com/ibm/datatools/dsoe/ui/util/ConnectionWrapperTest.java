/*
 * Tests a connection wrapper's display string and offline authority using dynamic proxies that
 * answer interface calls by method name from maps. The first test links info, profile, managed
 * connection and connection in a cycle, because the connection's raw connection points back to the
 * info. It reads the display string while connected, then switches a shared state cell to
 * disconnected and reads it again. Throughout, the profile proxy fails if its base properties are
 * requested. The second test builds the wrapper on null info.
 */
package com.ibm.datatools.dsoe.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.da.DatabaseAuthority;

/** The database a capture or tuning view names in its connection line. */
class ConnectionWrapperTest {

	@Test
	void theDisplayStringOfADisconnectedProfileDoesNotConnectAgain() {
		// A one-element array lets the profile's lambda read a state the test changes later; each
		// call sees the current value.
		int[] state = { IConnectionProfile.CONNECTED_STATE };
		DatabaseDefinition definition = answering(DatabaseDefinition.class,
				Map.of("getProduct", "Derby", "getProductDisplayString", "Derby", "getVersionDisplayString", "10.1"));
		Map<String, Object> raw = new HashMap<String, Object>();
		IConnection connection = answering(IConnection.class, raw);
		IManagedConnection managed = answering(IManagedConnection.class, Map.of("getConnection", connection));
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (proxy, method, args) -> {
					if (method.getName().equals("getBaseProperties"))
						throw new AssertionError("the profile is connected again"); // a disconnected profile's connect
					// The map is rebuilt on each call so the current state[0] is read; names not
					// listed answer null.
					return Map.of("getConnectionState", state[0], "getManagedConnection", managed, "getName", "SHOP")
							.get(method.getName());
				});
		ConnectionInfo info = answering(ConnectionInfo.class, Map.of("getDatabaseDefinition", definition, "getConnectionProfile", profile));
		// Filled in only now because the info must exist first; the mutable HashMap is what lets
		// the connection answer with the info and close the cycle.
		raw.put("getRawConnection", info);
		ConnectionWrapper wrapper = new ConnectionWrapper(info);
		// Profile name, three spaces, product display string, then the version in brackets with a
		// trailing space, from the values the proxies answer.
		assertEquals("SHOP   Derby [10.1 ]", wrapper.getDatabaseDisplayString());

		// as the profile's Disconnect tells the capture view, whose refresh shows the connection line again
		state[0] = IConnectionProfile.DISCONNECTED_STATE;
		// The same string comes back after the switch, and no AssertionError was raised by a
		// base-properties request.
		assertEquals("SHOP   Derby [10.1 ]", wrapper.getDatabaseDisplayString());
	}

	@Test
	void aWrapperWithoutConnectionInfoGivesTheBaseAuthority() {
		ConnectionWrapper wrapper = new ConnectionWrapper((ConnectionInfo) null);
		assertEquals(DatabaseAuthority.OE_BASE, wrapper.getAuthorityOffline());
	}

	/**
	 * Every call answers the map's value for the method name, or null for an unlisted name;
	 * overloads sharing a name get the same answer.
	 */
	private static <T> T answering(Class<T> type, Map<String, Object> answers) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> answers.get(method.getName())));
	}
}
