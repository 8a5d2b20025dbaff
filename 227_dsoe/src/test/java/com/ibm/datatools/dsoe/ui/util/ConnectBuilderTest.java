/*
 * Models a connection profile as a dynamic proxy whose state lives in a one-slot array. The
 * profile starts disconnected, connectWithoutJob switches it to connected, and
 * getManagedConnection returns a connection only once it is connected. ConnUtil.getConnectionInfo
 * is expected to connect the profile and return the ConnectionInfo reached through the managed
 * connection. The saved credentials in the base properties must stay as they were.
 */
package com.ibm.datatools.dsoe.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Proxy;
import java.util.Properties;

import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

/** Capture SQL for Tuning on a disconnected profile whose password is saved: the profile is connected from the UI thread. */
class ConnectBuilderTest {

	private final Properties properties = new Properties();
	/**
	 * A one-slot array lets the profile's lambda change the state when it connects.
	 */
	private final int[] state = { IConnectionProfile.DISCONNECTED_STATE };
	/**
	 * Every method of this ConnectionInfo answers null; it is only compared by identity.
	 */
	private final ConnectionInfo info = answering(ConnectionInfo.class, null);
	private final IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
			new Class<?>[] { IConnectionProfile.class }, (proxy, method, args) -> {
				switch (method.getName()) {
				case "getName": return "SHOPQ2";
				case "getConnectionState": return state[0];
				case "getBaseProperties": return properties;
				// The whole map is replaced, so a write that drops the saved password would show
				// in the second test.
				case "setBaseProperties": properties.clear(); properties.putAll((Properties) args[0]); return null;
				case "connectWithoutJob": state[0] = IConnectionProfile.CONNECTED_STATE; return Status.OK_STATUS;
				case "getManagedConnection":
					IConnection connection = answering(IConnection.class, info);
					// Every method of the managed connection returns the connection, and every
					// method of the connection returns info, so any getter chain ends at info.
					return state[0] == IConnectionProfile.CONNECTED_STATE ? answering(IManagedConnection.class, connection) : null;
				default: return null;
				}
			});

	ConnectBuilderTest() {
		properties.setProperty(ConnUtil.KEY_USERNAME, "db2admin");
		properties.setProperty(ConnUtil.KEY_PASSWORD, "secret");
		properties.setProperty(ConnUtil.KEY_SAVEPASSWORD, "true");
		// The first Display.getDefault() call creates the display on the calling thread, which
		// makes the test thread the UI thread.
		Display.getDefault(); // the caller is the UI thread, as the Data Source Explorer's menu action is
	}

	@Test
	void theUIThreadConnectsTheProfile() {
		// A disconnected profile gives no managed connection, so getting info back means
		// getConnectionInfo connected the profile first.
		assertSame(info, ConnUtil.getConnectionInfo(profile));
	}

	@Test
	void aSuccessfulConnectKeepsTheSavedPassword() {
		ConnUtil.getConnectionInfo(profile);
		assertEquals("secret", properties.getProperty(ConnUtil.KEY_PASSWORD));
		assertEquals("true", properties.getProperty(ConnUtil.KEY_SAVEPASSWORD));
	}

	/** every method gives the one answer (the raw connection, the connection) */
	private static <T> T answering(Class<T> type, Object answer) {
		// The handler ignores the method and its arguments and returns the same answer to every
		// call.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> answer));
	}
}
