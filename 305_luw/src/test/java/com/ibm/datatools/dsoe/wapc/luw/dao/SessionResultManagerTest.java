/*
 * Points the static DSOEConstants.TEMP_PATH into the test's temporary directory and restores it in
 * finally, because other tests share that field. Two small files are stored as session 21's
 * result, read back as files in the same order and with the same content, and removed. A second
 * delete and an unknown session both show the empty case.
 */
package com.ibm.datatools.dsoe.wapc.luw.dao;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.wapc.common.workload.AbstractSession;
import com.ibm.datatools.dsoe.wapc.common.workload.SessionResult;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The result files of an LUW comparison session kept in the session result table
 * (SYSTOOLS.QT_WAPC_SESSIONS_RESULT, on H2): stored in order, read back into files with the same
 * content, removed with the session; a session without result gives none.
 */
class SessionResultManagerTest {

	@Test
	void aSessionsResultFilesAreStoredReadBackAndRemoved(@TempDir Path dir) throws Exception {
		// TEMP_PATH is a static field, so its value is saved here and restored in finally even if
		// an assertion fails.
		String savedTemp = DSOEConstants.TEMP_PATH;
		DSOEConstants.TEMP_PATH = dir.resolve("temp").toString() + File.separator;
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:wapcrs;MODE=DB2")) {
			c.createStatement().execute("CREATE SCHEMA SYSTOOLS");
			c.createStatement().execute("CREATE TABLE SYSTOOLS.QT_WAPC_SESSIONS_RESULT (SESSIONID INT, SEQNO INT, RESULT BLOB)");
			Path summary = Files.writeString(dir.resolve("summary.xml"), "<wapc wlid='3'/>");
			Path detail = Files.writeString(dir.resolve("detail.xml"), "<os onme='APPS'/>");
			// The subclass only supplies the abstract getDoneRatio. The session id set below is
			// the key all calls use.
			AbstractSession session = new AbstractSession() {
				public double getDoneRatio() {
					return 1;
				}
			};
			session.setSessionID(21);

			DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(c);
			// The list order is the stored order, as the index-based checks below confirm.
			SessionResultManager.insertResult(executor, session, Arrays.asList(summary.toString(), detail.toString()));

			SessionResult result = SessionResultManager.getSessionResult(executor, 21);
			assertEquals(2, result.getFlist().size());
			assertEquals("<wapc wlid='3'/>", Files.readString(result.getFlist().get(0).toPath()));
			assertEquals("<os onme='APPS'/>", Files.readString(result.getFlist().get(1).toPath()));
			// A session with no stored rows gives null, not an empty result.
			assertNull(SessionResultManager.getSessionResult(executor, 22));

			assertTrue(SessionResultManager.deleteResult(executor, 21));
			// The first delete removed every row for session 21, so the second finds nothing and
			// returns false.
			assertFalse(SessionResultManager.deleteResult(executor, 21));
			SQLExecutorFactory.releaseSQLExecutor(executor);
		} finally {
			DSOEConstants.TEMP_PATH = savedTemp;
		}
	}
}
