/*
 * Tests ModelHelper against proxied connectivity objects. The first test checks the version
 * comparison read from the profile's base properties. The second checks that getCoordinatorPart
 * connects a disconnected profile, runs its query and disconnects again. The fake statement
 * refuses to query unless the shared state says connected, so the returned value proves the query
 * ran inside that window.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.util.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.drivers.jdbc.IJDBCDriverDefinitionConstants;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.junit.jupiter.api.Test;

@SuppressWarnings("restriction")
public class ModelHelperTest {

	/** A V10.5 server is newer than V8.2: the export's messages stay on the server. */
	@Test
	public void aVersion105ServerIsNewerThan82() {
		Properties properties = new Properties();
		// Compared as text, V10.5 sorts before V8.2 because 1 comes before 8. A true result
		// therefore shows that the versions are compared by number.
		properties.setProperty("org.eclipse.datatools.connectivity.db.version", "V10.5");
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IConnectionProfile.class },
				(proxy, method, args) -> "getBaseProperties".equals(method.getName()) ? properties : null);
		assertTrue(new ModelHelper(profile).versionGreaterThan("V8.2"));
	}

	/** A profile connected just for the query stays connected until the query has run, then is disconnected again. */
	@Test
	public void aDisconnectedProfileAnswersTheQueryAndIsDisconnectedAfterwards() {
		// A one-element array, so the lambdas below can change the connection state they share.
		int[] state = { IConnectionProfile.DISCONNECTED_STATE };
		Properties properties = new Properties();
		properties.setProperty(IJDBCDriverDefinitionConstants.USERNAME_PROP_ID, "user");
		properties.setProperty(IJDBCDriverDefinitionConstants.PASSWORD_PROP_ID, "secret");
		Statement[] statement = new Statement[1];
		// next returns true once and then false, so the query yields a single row.
		int[] rows = { 1 };
		ResultSet resultSet = proxy(ResultSet.class, (p, m, a) -> {
			switch (m.getName()) {
			case "next": return Boolean.valueOf(rows[0]-- > 0);
			case "getString": return "3";
			// Reads the slot filled below, because the statement is made after the result set that
			// refers to it.
			case "getStatement": return statement[0];
			default: return null;
			}
		});
		statement[0] = proxy(Statement.class, (p, m, a) -> {
			if ("executeQuery".equals(m.getName())) {
				// A query made before connecting, or after disconnecting, fails here.
				if (state[0] != IConnectionProfile.CONNECTED_STATE)
					throw new SQLException("connection closed");
				return resultSet;
			}
			return null;
		});
		Connection connection = proxy(Connection.class, (p, m, a) -> "createStatement".equals(m.getName()) ? statement[0] : null);
		ConnectionInfo info = proxy(ConnectionInfo.class, (p, m, a) -> "getSharedConnection".equals(m.getName()) ? connection : null);
		IConnection iconnection = proxy(IConnection.class, (p, m, a) -> "getRawConnection".equals(m.getName()) ? info : null);
		IManagedConnection managed = proxy(IManagedConnection.class, (p, m, a) -> "getConnection".equals(m.getName()) ? iconnection : null);
		IConnectionProfile profile = proxy(IConnectionProfile.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getBaseProperties": return properties;
			case "getConnectionState": return Integer.valueOf(state[0]);
			// Connecting and disconnecting only flip the shared state that executeQuery checks.
			case "connectWithoutJob": state[0] = IConnectionProfile.CONNECTED_STATE; return null;
			case "disconnect": state[0] = IConnectionProfile.DISCONNECTED_STATE; return null;
			case "getManagedConnection": return managed;
			default: return null;
			}
		});

		assertEquals("3", new ModelHelper(profile).getCoordinatorPart());
		// Checked after the query, so it fails if the profile is left connected.
		assertEquals(IConnectionProfile.DISCONNECTED_STATE, state[0]);
	}

	@SuppressWarnings("unchecked")
	private <T> T proxy(Class<T> type, InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { type }, handler);
	}
}
