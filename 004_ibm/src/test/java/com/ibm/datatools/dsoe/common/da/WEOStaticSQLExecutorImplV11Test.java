package com.ibm.datatools.dsoe.common.da;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The workload optimization static executor of a DB2 V11 connection run through the SQLJ runtime
 * stand-in on its statement catalog (WEOSQLsV11). DB2 for z/OS is stood in for by an in-memory H2
 * database holding the tables the statements read and write.
 */
class WEOStaticSQLExecutorImplV11Test {

	private Connection conn;

	@BeforeEach
	void setUp() throws Exception {
		conn = DriverManager.getConnection("jdbc:h2:mem:weov11;MODE=DB2");
		try (Statement s = conn.createStatement()) {
			s.execute("CREATE SCHEMA DB2OE");
			s.execute("CREATE TABLE DB2OE.DSN_WEO_CANDIDATES (WLID INTEGER, INSTID INTEGER, PREDNO INTEGER, HVNO VARCHAR(64),"
					+ " EXPLAIN_TASK_ID INTEGER)");
			s.execute("CREATE TABLE DB2OE.DSN_WEO_LITERAL_SCHEDULE (WLID INTEGER, QM_WLID INTEGER, INSERT_TIME TIMESTAMP,"
					+ " TASKID INTEGER, IS_RETRIEVED CHAR(1), QMREPO VARCHAR(128), QMSCHEMA VARCHAR(128))");
			s.execute("INSERT INTO DB2OE.DSN_WEO_LITERAL_SCHEDULE VALUES (7, 70, CURRENT TIMESTAMP, 9, 'N', 'REPO', 'QM')");
		}
	}

	@AfterEach
	void tearDown() throws Exception {
		try (Statement s = conn.createStatement()) {
			s.execute("DROP SCHEMA DB2OE CASCADE");
		}
		conn.close();
	}

	@Test
	void storesEachCandidateWithItsExplainTask() throws Exception {
		WEOStaticSQLExecutorImplV11 exec = new WEOStaticSQLExecutorImplV11(conn);
		// statement 2: workload, statement, predicate, host variable, explain task; two rows
		exec.executeBatchUpdate(2, new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR,
				ParaType.INTEGER }, new Object[] { 7, 1, 2, "1", 30, 7, 1, 3, "2", 31 });
		try (Statement s = conn.createStatement();
				ResultSet rs = s.executeQuery("SELECT PREDNO, EXPLAIN_TASK_ID FROM DB2OE.DSN_WEO_CANDIDATES ORDER BY PREDNO")) {
			assertTrue(rs.next());
			assertEquals(2, rs.getInt(1));
			assertEquals(30, rs.getInt(2));
			assertTrue(rs.next());
			assertEquals(3, rs.getInt(1));
			assertEquals(31, rs.getInt(2));
			assertFalse(rs.next());
		}
		exec.close();
	}

	@Test
	void readsTheScheduledLiteralsOfAWorkload() throws Exception {
		WEOStaticSQLExecutorImplV11 exec = new WEOStaticSQLExecutorImplV11(conn);
		// statement 5: the query monitor workloads scheduled for workload 7 and not yet retrieved
		ResultSet rs = exec.executeQuery(5, new ParaType[] { ParaType.INTEGER, ParaType.CHAR }, new Object[] { 7, "N" });
		assertTrue(rs.next());
		assertEquals("REPO", rs.getString("QMREPO"));
		assertEquals("QM", rs.getString("QMSCHEMA"));
		assertEquals(70, rs.getInt("QM_WLID"));
		assertFalse(rs.next());
		rs.close();
		exec.close();
	}
}
