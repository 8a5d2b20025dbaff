/*
 * The first test runs the editor statement through the runner on an in-memory Derby database and
 * expects it to land in the given schema and to end the thread. The second expects the remote
 * variant to run nothing, keep the session alive and split its handles.
 */
package com.ibm.datatools.application.debug.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

import com.ibm.debug.spd.internal.core.SPDDebugTarget;
import com.ibm.debug.spd.internal.core.SPDStartupInfo;
import com.ibm.debug.spd.internal.core.SPDThread;

/** Debug SQL: the debug session's runner runs the editor's statement on the debuggee connection. */
class ApplicationToDebugTest {

	@Test
	void statementRunsInDefaultSchemaAndEndsTheSession() throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:derby:memory:appdebug;create=true")) {
			try (Statement s = con.createStatement()) {
				s.execute("CREATE SCHEMA DEV");
				s.execute("CREATE TABLE DEV.T (ID INT)");
				// The session schema is APP, so the unqualified T in the insert resolves to DEV.T
				// only if the runner sets the schema first.
				s.execute("SET SCHEMA APP");
			}
			ApplicationToDebug app = new ApplicationToDebug(null, con, "DEV", "INSERT INTO T VALUES (7)", null, "Script1.sql", null);
			SPDDebugTarget target = new SPDDebugTarget(new SPDStartupInfo("jdbc:derby:memory:appdebug"));
			SPDThread thread = target.newProcedure(null, null, new String[2], "1");
			// The debuggee runner is the test's own connection, so the insert is visible to the
			// query below.
			target.setDebuggeeRunner(con, false);
			app.setThread(thread);

			app.run(null, target.getDebuggeeRunner());

			try (Statement s = con.createStatement(); ResultSet rs = s.executeQuery("SELECT ID FROM DEV.T")) {
				assertTrue(rs.next());
				assertEquals(7, rs.getInt(1));
			}
			assertTrue(thread.isTerminated());
			assertTrue(target.isTerminated(), "the session ends with its last thread");
		}
	}

	@Test
	void remoteApplicationsKeepTheSessionOpen() throws Exception {
		RemoteAppToDebug app = new RemoteAppToDebug(null, null, "12, 15", null);
		SPDDebugTarget target = new SPDDebugTarget(new SPDStartupInfo("jdbc:db2://localhost/SAMPLE"));
		SPDThread thread = target.newProcedure(null, null, new String[2], "2");
		app.setThread(thread);

		// A null connection is fine here because RemoteAppToDebug's runApplication does nothing.
		app.run(null, null);

		// "12, 15" is split on commas and each part trimmed, giving "12" and "15".
		assertEquals(java.util.Arrays.asList("12", "15"), app.getApplicationHandles());
		assertTrue(!thread.isTerminated() && !target.isTerminated());
	}
}
