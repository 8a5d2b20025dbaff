package com.ibm.datatools.sqlxeditor.util;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The editor's run of a script (RunHelper) on an embedded H2 database, up to the script job (which writes to the
 * served results view core and so runs in the workbench only).
 */
class RunHelperTest {

	@BeforeAll
	static void plugins() throws Exception {
		if (SQLXEditorPluginActivator.getDefault() == null) {
			new SQLXEditorPluginActivator();
		}
	}

	/** A connection profile named h2 whose SQL model connection shares the given JDBC connection. */
	private static ConnectionInfo connectionInfo(Connection conn) {
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(RunHelperTest.class.getClassLoader(),
			new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> {
				switch (m.getName()) {
					case "getName": return "h2";
					case "getConnectionState": return IConnectionProfile.CONNECTED_STATE;
					case "getBaseProperties": return new Properties();
					case "connect": return Status.OK_STATUS;
					default: return null;
				}
			});
		// the generic JDBC definition's answers the script runner asks for
		DatabaseDefinition definition = (DatabaseDefinition) Proxy.newProxyInstance(RunHelperTest.class.getClassLoader(),
			new Class<?>[] { DatabaseDefinition.class }, (p, m, a) -> {
				switch (m.getName()) {
					case "getProduct": return "H2";
					case "getVersion": return "2";
					case "getHostVariableMarker": return ":";
					default: return m.getReturnType() == boolean.class ? Boolean.FALSE : m.getReturnType() == int.class ? 0 : null;
				}
			});
		return (ConnectionInfo) Proxy.newProxyInstance(RunHelperTest.class.getClassLoader(),
			new Class<?>[] { ConnectionInfo.class }, (p, m, a) -> {
				switch (m.getName()) {
					case "getSharedConnection": return conn;
					case "getConnectionProfile": return profile;
					case "getName": return "h2";
					case "getDatabaseDefinition": return definition;
					default: return null;
				}
			});
	}

	/** Without a connection nothing runs. */
	@Test
	void nothingRunsWithoutAConnection() throws Exception {
		Connection closed = DriverManager.getConnection("jdbc:h2:mem:run3");
		closed.close();
		assertFalse(new RunHelper().runStatement(connectionInfo(closed), List.of("SELECT 1"), null, false));
	}
}
