/*
 * Drives two connection paths of SQLXDBUtils. The profile, managed connection, connection and
 * ConnectionInfo are dynamic proxies whose handlers return fixed answers and keep state in
 * one-element arrays. In the first test, the profile reports connected only after
 * connectWithoutJob is called, and a ConnectionInfo must still come back. In the second, the
 * profile reports connected but its shared H2 connection is already closed. Only the profile's
 * connect handler opens a live connection, so reestablishConnection must reconnect to return true.
 */
package com.ibm.datatools.sqlxeditor.util;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;

import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.junit.jupiter.api.Test;

/** A script's profile connected when the editor opens, as a restored editor's is while the workbench starts. */
class SQLXDBUtilsTest {

	/**
	 * The handler decides every method's answer; the cast gives the proxy the requested interface
	 * type.
	 */
	private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(SQLXDBUtilsTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	@Test
	void aProfileIsConnectedBeforeItsConnectionIsTaken() {
		// An array, so the lambdas can change it; only the connectWithoutJob handler sets it to
		// true.
		boolean[] connected = { false };
		ConnectionInfo connInfo = proxy(ConnectionInfo.class, (p, m, a) -> null);
		IConnection conn = proxy(IConnection.class, (p, m, a) -> "getRawConnection".equals(m.getName()) ? connInfo : null); //$NON-NLS-1$
		// The connection is returned only after connected[0] is true, so asking for it before
		// connecting yields null.
		IManagedConnection managed = proxy(IManagedConnection.class, (p, m, a) -> "getConnection".equals(m.getName()) && connected[0] ? conn : null); //$NON-NLS-1$
		// while the workbench starts, connect() leaves its job waiting and the profile unconnected
		IConnectionProfile profile = proxy(IConnectionProfile.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getConnectionState": //$NON-NLS-1$
				return connected[0] ? IConnectionProfile.CONNECTED_STATE : IConnectionProfile.DISCONNECTED_STATE;
			case "connectWithoutJob": //$NON-NLS-1$
				connected[0] = true;
				return Status.OK_STATUS;
			case "getManagedConnection": //$NON-NLS-1$
				return managed;
			default:
				return null;
			}
		});
		// The "connect" method falls to the default branch and leaves the profile disconnected. So
		// this passes only if the utility calls connectWithoutJob before taking the managed
		// connection's connection.
		assertNotNull(SQLXDBUtils.getConnectionInfoFromConnectionProfile(profile).connInfo);
	}

	/** A profile still connected whose shared connection was closed, as by a server timeout, is connected again. */
	@Test
	void aClosedConnectionIsConnectedAgain() throws Exception {
		Connection closed = DriverManager.getConnection("jdbc:h2:mem:timedout"); //$NON-NLS-1$
		closed.close();
		// Held in arrays so the connect handler can replace the connection and the disconnect and
		// connect handlers can change the state.
		Connection[] shared = { closed };
		int[] state = { IConnectionProfile.CONNECTED_STATE };
		// Filled in after connInfo is built, because connInfo's handler returns the profile and
		// the profile reaches connInfo through the managed connection; the array breaks that
		// cycle.
		IConnectionProfile[] profile = new IConnectionProfile[1];
		ConnectionInfo connInfo = proxy(ConnectionInfo.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getSharedConnection": //$NON-NLS-1$
				return shared[0];
			case "getConnectionProfile": //$NON-NLS-1$
				return profile[0];
			default:
				return null;
			}
		});
		IConnection conn = proxy(IConnection.class, (p, m, a) -> "getRawConnection".equals(m.getName()) ? connInfo : null); //$NON-NLS-1$
		IManagedConnection managed = proxy(IManagedConnection.class, (p, m, a) -> "getConnection".equals(m.getName()) ? conn : null); //$NON-NLS-1$
		profile[0] = proxy(IConnectionProfile.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getConnectionState": //$NON-NLS-1$
				return state[0];
			case "disconnect": //$NON-NLS-1$
				state[0] = IConnectionProfile.DISCONNECTED_STATE;
				return Status.OK_STATUS;
			case "connect": //$NON-NLS-1$
				state[0] = IConnectionProfile.CONNECTED_STATE;
				// Opens a new connection to the same in-memory URL, so a successful reconnect
				// leaves shared[0] open.
				shared[0] = DriverManager.getConnection("jdbc:h2:mem:timedout"); //$NON-NLS-1$
				return Status.OK_STATUS;
			case "getManagedConnection": //$NON-NLS-1$
				return managed;
			default:
				return null;
			}
		});
		assertTrue(SQLXDBUtils.reestablishConnection(connInfo));
		// Closes the reopened connection once the assertion has passed.
		shared[0].close();
	}
}
