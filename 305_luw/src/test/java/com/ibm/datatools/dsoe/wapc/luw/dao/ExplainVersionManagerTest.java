/*
 * Each test starts from a fresh in-memory H2 database with workload control tables, seeded in
 * setUp and dropped when tearDown closes the only connection. The first test builds workload 7
 * through WorkloadGenerator, reads its explain versions and then the statements of one version.
 * The second test uses a separate in-memory store with SOURCE and TARGET version tables. It
 * inserts statements on both sides through a DerbyExecutor and asks ExplainVersionManager which
 * pairs match.
 */
package com.ibm.datatools.dsoe.wapc.luw.dao;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.dsoe.common.da.DerbyExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonGroupID;
import com.ibm.datatools.dsoe.wapc.common.api.ExplainVersionType;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersion;
import com.ibm.datatools.dsoe.wapc.common.workload.MatchedSQLStatement;
import com.ibm.datatools.dsoe.wapc.luw.dto.ExplainVersionStatement;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadGenerator;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLUWImpl;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The explain versions of an LUW workload (its finished explain tasks, on the control center
 * tables in H2), the statements each explained, and two versions' statements matched in the local
 * comparison store.
 */
class ExplainVersionManagerTest {

	/**
	 * This is the only connection to the database, so closing it in tearDown discards all seeded
	 * rows.
	 */
	private Connection conn;

	@BeforeEach
	void setUp() throws Exception {
		conn = DriverManager.getConnection("jdbc:h2:mem:wapcversions;MODE=DB2");
		try (Statement s = conn.createStatement()) {
			s.execute("CREATE SCHEMA SYSTOOLS");
			// The assertions show type 4 subtype 4 read as CAPTURE and type 5 subtype 9 read as
			// WIA. Only tasks with status 'F' come back.
			s.execute("CREATE TABLE SYSTOOLS.QT_WCC_WORKLOAD_TASK (TASKID INT, WLID INT, TYPE INT, SUBTYPE INT, STATUS CHAR(1),"
					+ " ACT_START_TIME TIMESTAMP, ACT_END_TIME TIMESTAMP)");
			s.execute("CREATE TABLE SYSTOOLS.QT_WCC_STMT_EXPLAIN_INFO (TASKID INT, INSTID INT)");
			s.execute("CREATE TABLE SYSTOOLS.QT_WCC_STMT_INSTANCE (INSTID INT, WLID INT, SRCID INT, STMT_TEXT_ID INT, PKGNAME VARCHAR(30),"
					+ " DEFAULT_SCHEMA VARCHAR(30), SECTION_NUMBER BIGINT, SECTION_TYPE CHAR(1), STMT_TYPE_ID VARCHAR(30),"
					+ " ROUTINEMODULENAME VARCHAR(30), ROUTINENAME VARCHAR(30), ROUTINETYPE CHAR(1))");
			s.execute("CREATE TABLE SYSTOOLS.QT_WCC_STMT_TEXT (STMT_TEXT_ID INT, STMT_TEXT VARCHAR(200), STMT_TEXT_LONG CLOB)");
			s.execute("CREATE TABLE SYSTOOLS.QT_WCC_WORKLOAD_SOURCE (SRCID INT, WLID INT, TYPE INT)");
			// The source type is stored as SourceType's own integer, so it is read back as a
			// package cache source.
			s.execute("INSERT INTO SYSTOOLS.QT_WCC_WORKLOAD_SOURCE VALUES (1, 7, " + SourceType.LUWPACKAGECACHE.toInt() + ")");
			// Text 1 is only in the short column and text 2 only in the CLOB, so reading must
			// handle either column being null.
			s.execute("INSERT INTO SYSTOOLS.QT_WCC_STMT_TEXT VALUES (1, 'select c1 from t1', NULL), (2, NULL, 'SELECT C2 FROM T2')");
			s.execute("INSERT INTO SYSTOOLS.QT_WCC_STMT_INSTANCE VALUES (11, 7, 1, 1, NULL, 'APP', 0, 'D', 'DML', NULL, NULL, NULL),"
					+ " (12, 7, 1, 2, NULL, 'APP', 0, 'D', 'DML', NULL, NULL, NULL)");
			// an explain (captured from the cache), a later index advisor run, and an explain still running
			s.execute("INSERT INTO SYSTOOLS.QT_WCC_WORKLOAD_TASK VALUES (100, 7, 4, 4, 'F', TIMESTAMP '2024-01-01 10:00:00', TIMESTAMP '2024-01-01 10:05:00'),"
					+ " (101, 7, 5, 9, 'F', TIMESTAMP '2024-02-01 10:00:00', TIMESTAMP '2024-02-01 10:09:00'),"
					+ " (102, 7, 4, 1, 'R', TIMESTAMP '2024-03-01 10:00:00', NULL)");
			// Task 100 explained instances 11 and 12, which gives a count of 2. Task 101 explained
			// only 12, which gives 1. Task 102 is still running ('R') and is not a version.
			s.execute("INSERT INTO SYSTOOLS.QT_WCC_STMT_EXPLAIN_INFO VALUES (100, 11), (100, 12), (101, 12), (102, 11)");
		}
	}

	@AfterEach
	void tearDown() throws Exception {
		conn.close();
	}

	/** the finished explain versions, newest first, of their kind and with the statements each explained */
	@Test
	void aWorkloadsExplainVersionsAndTheirStatements() throws Exception {
		// Workload id 7 matches the WLID of the seeded tasks, instances and source.
		WorkloadLUWImpl workload = WorkloadGenerator.generate(conn, 7, "SALESWL", "", "ANNA", 1, 0, ExplainStatusType.getType(0), null, 0);
		// Set to the two seeded statement instances.
		workload.setQueryCount(2);
		// Of the three tasks, only finished 100 and 101 remain. The later task, 101, comes first.
		List<ExplainVersion> versions = ExplainVersionManager.getExplainVersions(conn, workload);
		assertEquals(2, versions.size());
		assertEquals(101, versions.get(0).getTaskID());
		assertSame(ExplainVersionType.WIA, versions.get(0).getType());
		assertEquals(1, versions.get(0).getExplainedSQLNo());
		assertEquals(100, versions.get(1).getTaskID());
		assertSame(ExplainVersionType.CAPTURE, versions.get(1).getType());
		assertEquals(2, versions.get(1).getExplainedSQLNo());

		// Reads the statements of version 100, which are instances 11 then 12.
		List<ExplainVersionStatement> stmts = ExplainVersionManager.getExplainVersionStatements(
				SQLExecutorFactory.newDynamicSQLExecutor(conn), versions.get(1));
		assertEquals(2, stmts.size());
		assertEquals(11, stmts.get(0).getInstid());
		assertEquals(100, stmts.get(0).getTaskID());
		// A fresh statement given the upper-case text yields the same hash as stored instance 11's
		// lower-case text.
		ExplainVersionStatement same = new ExplainVersionStatement();
		same.setStmtHashCode("SELECT C1 FROM T1");
		assertEquals(same.getStmtHashCode(), stmts.get(0).getStmtHashCode(), "the text is matched ignoring case");
	}

	/** statements of versions of two workloads are matched by their text and schema */
	@Test
	void twoVersionsStatementsAreMatchedInTheLocalStore() throws Exception {
		// A second in-memory database, separate from conn, that closes at the end of this try.
		try (Connection local = DriverManager.getConnection("jdbc:h2:mem:wapclocal;MODE=DB2");
				Statement s = local.createStatement()) {
			for (String side : new String[] { "SOURCE", "TARGET" })
				s.execute("CREATE TABLE " + side + "_EXPLAIN_VERSION (INSTID INT, TYPE INT, HASH_CODE INT, TASKID INT, PKGNAME VARCHAR(30),"
						+ " DEFAULT_SCHEMA VARCHAR(30), SECTION_NUMBER BIGINT, SECTION_TYPE CHAR(1), STMT_TYPE_ID VARCHAR(30),"
						+ " ROUTINEMODULENAME VARCHAR(30), ROUTINENAME VARCHAR(30), ROUTINETYPE CHAR(1))");
			DerbyExecutor store = new DerbyExecutor(local, new HashMap<Integer, String>(), "wapc");
			// Source: 11 (c1 text, APP) and 12 (c2 text, APP). Target: 21 (c1 text in upper case,
			// APP) and 22 (c2 text, HR).
			ExplainVersionManager.insertExplainVersionStatements(store,
					List.of(stmt(11, 100, "select c1 from t1", "APP"), stmt(12, 100, "select c2 from t2", "APP")), ComparisonGroupID.SOURCE);
			ExplainVersionManager.insertExplainVersionStatements(store,
					List.of(stmt(21, 200, "SELECT C1 FROM T1", "APP"), stmt(22, 200, "select c2 from t2", "HR")), ComparisonGroupID.TARGET);

			// 11 and 21 match because their text differs only in case and both use schema APP. 12
			// and 22 share the text but differ in schema, so exactly one pair results.
			List<MatchedSQLStatement> matched = ExplainVersionManager.getMatchedStatements(SQLExecutorFactory.newDynamicSQLExecutor(local), false);
			assertEquals(1, matched.size());
			assertEquals(11, matched.get(0).getsInstid());
			assertEquals(21, matched.get(0).gettInstid());
			assertEquals(200, matched.get(0).gettTaskID());
		}
	}

	/**
	 * The text goes through setStmtHashCode, which stores a case-insensitive hash. Section type
	 * and source type are the same for every statement built here.
	 */
	private static ExplainVersionStatement stmt(int instid, int taskId, String text, String schema) {
		ExplainVersionStatement stmt = new ExplainVersionStatement();
		stmt.setInstid(instid);
		stmt.setTaskID(taskId);
		stmt.setType(SourceType.LUWPACKAGECACHE.toInt());
		stmt.setStmtHashCode(text);
		stmt.setDefaultSchema(schema);
		stmt.setSectionType("D");
		return stmt;
	}
}
