/*
 * The first test stores two small files as one session's result rows in an in-memory H2 table,
 * reads them back into new files, and checks their order and content before deleting the rows. The
 * second converts an XML summary holding two statement elements: each is written to its own file,
 * named after its sid, beside the summary, and the summary is rewritten without the query block
 * parts. Both tests work in a JUnit temporary directory.
 */
package com.ibm.datatools.dsoe.wapc.zos.result;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.wapc.common.workload.AbstractSession;
import com.ibm.datatools.dsoe.wapc.common.workload.SessionResult;
import com.ibm.datatools.dsoe.wapc.zos.dao.SessionResultManager;
import com.ibm.datatools.dsoe.wapc.zos.workload.session.ExplainSessionImpl;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A comparison session's result files kept in its result table (H2 stand-in of
 * DB2OSC.AOC_WAPC_RS) and read back in their order; an older explain version result converted to
 * one file a statement.
 */
class ExplainVersionResultStoreTest {

	@Test
	void aSessionsResultFilesComeBackInTheirOrder(@TempDir Path dir) throws Exception {
		// the files read back go to the tools' temporary folder
		DSOEConstants.TEMP_PATH = dir.toString() + File.separator;
		// The TEMP_PATH assignment above changes a static field, so it stays set for any later
		// code in the same JVM.
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:wapcrs;MODE=DB2")) {
			try (Statement s = con.createStatement()) {
				s.execute("CREATE SCHEMA DB2OSC");
				s.execute("CREATE TABLE DB2OSC.AOC_WAPC_RS (SESSIONID INT, SEQNO INT, RESULT BLOB)");
			}
			// The two contents differ so the assertions can tell which file came back in which
			// position.
			Path first = Files.writeString(dir.resolve("a"), "first part");
			Path second = Files.writeString(dir.resolve("b"), "second part");
			AbstractSession session = new ExplainSessionImpl();
			// Only the session ID matters for storage; it is the key that getSessionResult and
			// deleteResult take.
			session.setSessionID(5);
			DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);

			// The files are stored in list order, and the test expects them back in that same
			// order.
			SessionResultManager.insertResult(executor, session, Arrays.asList(first.toString(), second.toString()));
			SessionResult result = SessionResultManager.getSessionResult(executor, 5);

			assertEquals(2, result.getFlist().size());
			assertEquals("first part", Files.readString(result.getFlist().get(0).toPath()));
			assertEquals("second part", Files.readString(result.getFlist().get(1).toPath()));
			assertTrue(SessionResultManager.deleteResult(executor, 5));
			// Once deleteResult has returned true, the lookup yields null, not an empty result.
			assertNull(SessionResultManager.getSessionResult(executor, 5));
		}
	}

	@Test
	void anOlderResultGetsAFileAStatement(@TempDir Path dir) throws Exception {
		// The summary holds two se elements, with sid 3 and 4, each with text and a qbls block.
		File summary = Files.writeString(dir.resolve("result.xml"), "<wapc><vg><sel>"
				+ "<se sid=\"3\"><tx>SELECT 1</tx><qbls><qb no=\"1\"/></qbls></se>"
				+ "<se sid=\"4\"><tx>SELECT 2</tx><qbls><qb no=\"1\"/></qbls></se></sel></vg></wapc>").toFile();

		ExpCompResultConverter converter = new ExpCompResultConverter(summary.getPath());
		// release is called after convert, and the files are read only after both.
		converter.convert();
		converter.release();

		// Each statement's file is named by its sid alone, with no extension, in the summary's
		// folder.
		String entry = Files.readString(dir.resolve("3"));
		assertTrue(entry.contains("<se sid=\"3\">") && entry.contains("<qbls>") && entry.contains("SELECT 1"));
		assertTrue(Files.readString(dir.resolve("4")).contains("SELECT 2"));
		String converted = Files.readString(summary.toPath());
		assertTrue(converted.contains("<tx>SELECT 1</tx>"));
		// The summary keeps each statement's text but loses its qbls, which remains only in the
		// per statement files.
		assertFalse(converted.contains("qbls"));
	}
}
