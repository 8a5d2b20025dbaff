/*
 * Builds connection profiles from a chain of proxies: profile, managed connection, connection,
 * ConnectionInfo, then a DatabaseDefinition whose product string names the database kind. It
 * checks that a single ServerStatusFilter accepts a connected profile of one product and then
 * refuses a disconnected profile of another. Using a new filter for each call would miss a result
 * carried over from the earlier selection.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IConnectionProfileProvider;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.junit.jupiter.api.Test;

/** The filter of the subsystem status section on the General tab of a selected connection profile. */
class ServerStatusFilterTest {

	@Test
	void aDisconnectedProfileSelectedAfterAZosProfileGetsNoStatusSection() {
		// the tabbed property sheet keeps one filter for all selections
		ServerStatusFilter filter = new ServerStatusFilter();
		// Connected, with the zSeries product, so select accepts it.
		assertTrue(filter.select(profile(IConnectionProfile.CONNECTED_STATE, "DB2 UDB zSeries")));
		// Same filter instance, disconnected profile: select must refuse it even though the
		// previous profile was accepted.
		assertFalse(filter.select(profile(IConnectionProfile.DISCONNECTED_STATE, "Derby")));
	}

	private static IConnectionProfile profile(int state, String product) {
		DatabaseDefinition definition = answering(DatabaseDefinition.class, Map.of("getProduct", product));
		ConnectionInfo info = answering(ConnectionInfo.class, Map.of("getDatabaseDefinition", definition));
		IConnection connection = answering(IConnection.class, Map.of("getRawConnection", info));
		IManagedConnection managed = answering(IManagedConnection.class, Map.of("getConnection", connection));
		IConnectionProfileProvider provider = answering(IConnectionProfileProvider.class,
				Map.of("getConnectionFactories", Map.of(Connection.class.getName(), "")));
		return answering(IConnectionProfile.class, Map.of("getConnectionState", state, "getManagedConnection", managed,
				"getProvider", provider, "getName", product));
	}

	/**
	 * Answers by method name alone, whatever the arguments. An unmapped method returns null for an
	 * object type, false for boolean and 0 for other primitives.
	 */
	private static <T> T answering(Class<T> type, Map<String, Object> answers) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Object answer = answers.get(method.getName());
			return answer != null || !method.getReturnType().isPrimitive() ? answer : method.getReturnType() == boolean.class ? false : 0;
		}));
	}
}
