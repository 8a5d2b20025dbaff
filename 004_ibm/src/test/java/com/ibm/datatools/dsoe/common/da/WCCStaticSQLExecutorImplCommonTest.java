package com.ibm.datatools.dsoe.common.da;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The workload control center's version-independent static executor (the one WCCConst hands out as
 * the common executor) run through the SQLJ runtime stand-in on its own statement catalog
 * (WCCSQLsCommon). DB2 for z/OS is stood in for by an in-memory H2 database holding the workload
 * tables the statements read and write.
 */
class WCCStaticSQLExecutorImplCommonTest {

	private Connection conn;

	@BeforeEach
	void setUp() throws Exception {
		conn = DriverManager.getConnection("jdbc:h2:mem:wcccommon;MODE=DB2");
		try (Statement s = conn.createStatement()) {
			s.execute("CREATE SCHEMA DB2OSC");
			s.execute("CREATE TABLE DB2OSC.DSN_WCC_STMT_INSTS (INSTID INTEGER, WLID INTEGER, STMT_TEXT_ID INTEGER, EXPLAIN_STATUS SMALLINT)");
			s.execute("CREATE TABLE DB2OSC.DSN_WCC_STMT_TEXTS (STMT_TEXT_ID INTEGER, STMT_TEXT VARCHAR(4000), STMT_TEXT_LONG CLOB)");
			s.execute("CREATE TABLE DB2OSC.DSN_WCC_ERROR_MESSAGE (TASKID INTEGER, INSTID INTEGER, WLID INTEGER, SRCID INTEGER,"
					+ " MESSAGE_ID VARCHAR(16), TOKEN_1 VARCHAR(64), TOKEN_2 VARCHAR(64), TOKEN_3 VARCHAR(64), TOKEN_4 VARCHAR(64),"
					+ " DESCRIPTION VARCHAR(254), ERROR_TIME TIMESTAMP)");
			s.execute("CREATE TABLE DB2OSC.DSN_WCC_DGTT_INFO (WLID INTEGER, DETAIL VARCHAR(64))");
			s.execute("INSERT INTO DB2OSC.DSN_WCC_STMT_INSTS VALUES (1, 7, 100, 0), (2, 7, 200, 0), (3, 8, 300, 0)");
			s.execute("INSERT INTO DB2OSC.DSN_WCC_STMT_TEXTS VALUES (100, 'SELECT 1', NULL), (200, 'SELECT 2', NULL), (300, 'SELECT 3', NULL)");
			s.execute("INSERT INTO DB2OSC.DSN_WCC_ERROR_MESSAGE VALUES (5, 2, 7, 0, '13020101', 'T1', NULL, NULL, NULL, 'failed', TIMESTAMP '2020-01-01 10:00:00'),"
					+ " (5, 3, 8, 0, '13020101', 'T1', NULL, NULL, NULL, 'failed', TIMESTAMP '2020-01-01 10:00:00')");
			s.execute("INSERT INTO DB2OSC.DSN_WCC_DGTT_INFO VALUES (7, 'a'), (7, 'b'), (8, 'c')");
		}
	}

	@AfterEach
	void tearDown() throws Exception {
		conn.close();
	}

	@Test
	void readsAWorkloadsExplainErrorsAndClearsItsTemporaryInfo() throws Exception {
		WCCStaticSQLExecutorImplCommon exec = new WCCStaticSQLExecutorImplCommon(conn);
		// statement 1005: the statements of a workload that failed in a task, with their text and message
		ResultSet rs = exec.executeQuery(1005, new ParaType[] { ParaType.INTEGER, ParaType.INTEGER }, new Object[] { 7, 5 });
		assertTrue(rs.next());
		assertEquals(2, rs.getInt(1));
		assertEquals("SELECT 2", rs.getString("STMT_TEXT"));
		assertEquals("13020101", rs.getString("MESSAGE_ID"));
		assertFalse(rs.next());
		rs.close();

		// statement 4001: the workload's rows of temporary info are deleted, no other workload's
		assertEquals(2, exec.executeUpdate(4001, new ParaType[] { ParaType.INTEGER }, new Object[] { 7 }));
		try (Statement s = conn.createStatement(); ResultSet left = s.executeQuery("SELECT COUNT(*) FROM DB2OSC.DSN_WCC_DGTT_INFO")) {
			left.next();
			assertEquals(1, left.getInt(1));
		}
	}

	@Test
	void recordsAnErrorOfAWorkloadsStatement() throws Exception {
		WCCStaticSQLExecutorImplCommon exec = new WCCStaticSQLExecutorImplCommon(conn);
		// statement 2002: task 6 failed on statement 1 of workload 7
		Timestamp failed = Timestamp.valueOf("2020-01-02 11:00:00");
		assertEquals(1, exec.executeUpdate(2002, new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.TIMESTAMP }, new Object[] { 6, 1, 7, 0, "13020102", "T1", null, null, null, "failed",
						failed }));
		try (Statement s = conn.createStatement();
				ResultSet rs = s.executeQuery("SELECT MESSAGE_ID, ERROR_TIME FROM DB2OSC.DSN_WCC_ERROR_MESSAGE WHERE TASKID = 6")) {
			assertTrue(rs.next());
			assertEquals("13020102", rs.getString(1));
			assertEquals(failed, rs.getTimestamp(2));
		}
		exec.close();
	}
}
