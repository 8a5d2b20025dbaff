/*
 * Checks ExplainVersionMatcher against control-center statement tables seeded in H2 in DB2 mode,
 * reached through DB2zOSStandIn. Each version is a workload with an explain task. The matcher
 * reads each task's explained statement instances and pairs source and target instances whose
 * texts agree once the schema pair's schemas are set aside. Pairs land in the comparison result,
 * which holds null when nothing was read.
 */
package com.ibm.datatools.dsoe.wapc.zos.analyze.matcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.wapc.common.api.SchemaTuple;
import com.ibm.datatools.dsoe.wapc.common.result.ExplainVersionImpl;
import com.ibm.datatools.dsoe.wapc.common.workload.MatchedSQLStatement;
import com.ibm.datatools.dsoe.wapc.zos.DB2zOSStandIn;
import com.ibm.datatools.dsoe.wapc.zos.result.ExplainVersionComparisonAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wapc.zos.result.ExplainVersionComparisonResultImpl;
import com.ibm.datatools.dsoe.wapc.zos.workload.session.ExplainSessionImpl;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The statements of two explain versions of two workloads (their explain tasks' statements in the
 * control center's tables, H2 in DB2 mode standing in for DB2 for z/OS) are paired in the local
 * Derby database by their text, with the schema pair's schemas left out.
 */
class ExplainVersionMatcherTest {

	@Test
	void theVersionsStatementsArePairedByTheirTextAcrossTheSchemaPair() throws Exception {
		// The same static workspace as the other tests, where the matcher's local Derby database
		// lives.
		DSOEConstants.WORKSPACE_PATH = DB2zOSStandIn.WORKSPACE;
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:evmatch;MODE=DB2")) {
			try (Statement s = con.createStatement()) {
				createTables(s);
				// Both statement sources carry the same TYPE value.
				s.execute("INSERT INTO DB2OSC.DSN_WCC_WL_SOURCES VALUES (1, 5), (2, 5)");
				// Texts 1 and 3 differ only in schema, S1 against S2. Texts 2 and 4 also name
				// different tables, U and V, so they cannot pair.
				s.execute("INSERT INTO DB2OSC.DSN_WCC_STMT_TEXTS (STMT_TEXT_ID, STMT_TEXT) VALUES"
						+ " (1, 'SELECT * FROM S1.T WHERE C = 1'), (2, 'SELECT * FROM S1.U'),"
						+ " (3, 'SELECT * FROM S2.T WHERE C = 1'), (4, 'SELECT * FROM S2.V')");
				// workload 1 (source, explain task 10): instances 11 and 12; workload 2 (target, task 20): 21 and 22
				s.execute("INSERT INTO DB2OSC.DSN_WCC_STMT_INSTS (INSTID, WLID, SRCID, STMT_TEXT_ID, EXPLAIN_STATUS) VALUES"
						+ " (11, 1, 1, 1, 5), (12, 1, 1, 2, 5), (21, 2, 2, 3, 5), (22, 2, 2, 4, 5)");
				// Links each instance to its explain task: 11 and 12 to task 10, 21 and 22 to task
				// 20. These are the task IDs the versions carry.
				s.execute("INSERT INTO DB2OSC.DSN_WCC_STMT_INFO VALUES (11, 10, TIMESTAMP '2026-01-01 10:00:00'),"
						+ " (12, 10, TIMESTAMP '2026-01-01 10:00:00'), (21, 20, TIMESTAMP '2026-02-01 10:00:00'),"
						+ " (22, 20, TIMESTAMP '2026-02-01 10:00:00')");
			}
			ExplainSessionImpl session = new ExplainSessionImpl();
			session.setSourceVersion(version("W1", 1, 10));
			session.setTargetVersion(version("W2", 2, 20));
			ExplainVersionComparisonResultImpl result = new ExplainVersionComparisonResultImpl();
			// One schema pair mapping source schema S1 to target S2, so text 1 and text 3 compare
			// equal.
			List<SchemaTuple> tuples = Arrays.asList(new SchemaTuple("S1", "S2"));

			Connection db2 = DB2zOSStandIn.asDB2V10(con);
			// The same wrapped connection serves both the source and the target side.
			ExplainVersionMatcher matcher = new ExplainVersionMatcher(db2, db2, null, session, result, null,
					new ExplainVersionComparisonAnalysisInfoImpl(), tuples);
			// Versions are looked up by their task IDs, 10 and 20, which the STMT_INFO rows hold.
			matcher.setUsingTaskID(true);
			matcher.match();

			List<MatchedSQLStatement> matched = result.getMatchedStatements();
			// Exactly one pair: instance 11 with 21. Instances 12 and 22 stay unmatched because
			// their tables differ.
			assertEquals(1, matched.size());
			assertEquals(11, matched.get(0).getsInstid());
			assertEquals(21, matched.get(0).gettInstid());
			// Each side of the pair keeps its own explain task ID.
			assertEquals(10, matched.get(0).getsTaskID());
			assertEquals(20, matched.get(0).gettTaskID());
		}
	}

	@Test
	void aVersionWithoutExplainedStatementsMatchesNothing() throws Exception {
		DSOEConstants.WORKSPACE_PATH = DB2zOSStandIn.WORKSPACE;
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:evmatch2;MODE=DB2")) {
			try (Statement s = con.createStatement()) {
				createTables(s);
			}
			ExplainSessionImpl session = new ExplainSessionImpl();
			session.setSourceVersion(version("W1", 1, 10));
			session.setTargetVersion(version("W2", 2, 20));
			ExplainVersionComparisonResultImpl result = new ExplainVersionComparisonResultImpl();
			Connection db2 = DB2zOSStandIn.asDB2V10(con);
			// No schema pairs are given here.
			ExplainVersionMatcher matcher = new ExplainVersionMatcher(db2, db2, null, session, result, null,
					new ExplainVersionComparisonAnalysisInfoImpl(), null);
			matcher.setUsingTaskID(true);
			matcher.match();

			// With nothing read, the result holds null rather than an empty list.
			assertNull(result.getMatchedStatements());
		}
	}

	/** the control center's statement tables the matcher reads */
	private static void createTables(Statement s) throws Exception {
		// Only the schema and columns the matcher reads; the CLOB column lets long texts be
		// selected even though none are seeded.
		s.execute("CREATE SCHEMA DB2OSC");
		s.execute("CREATE TABLE DB2OSC.DSN_WCC_STMT_INSTS (INSTID INT, WLID INT, SRCID INT, STMT_TEXT_ID INT,"
				+ " PLANNAME VARCHAR(24), COLLID VARCHAR(128), PKGNAME VARCHAR(128), SECTNOI INT, STMT_TOKEN VARCHAR(240),"
				+ " BIND_ISO CHAR(2), BIND_CDATA CHAR(1), BIND_DYNRL CHAR(1), BIND_SQLRL CHAR(1), BIND_CHOLD CHAR(1),"
				+ " EXPLAIN_STATUS INT)");
		s.execute("CREATE TABLE DB2OSC.DSN_WCC_STMT_INFO (INSTID INT, TASKID INT, EXPLAIN_TIME TIMESTAMP)");
		s.execute("CREATE TABLE DB2OSC.DSN_WCC_STMT_TEXTS (STMT_TEXT_ID INT, STMT_TEXT VARCHAR(4000), STMT_TEXT_LONG CLOB)");
		s.execute("CREATE TABLE DB2OSC.DSN_WCC_WL_SOURCES (SRCID INT, TYPE INT)");
	}

	/**
	 * A version with workload name, workload ID and explain task ID; the profile name is set but
	 * not otherwise checked by these tests.
	 */
	private static ExplainVersionImpl version(String workload, int wlid, int task) {
		ExplainVersionImpl v = new ExplainVersionImpl();
		v.setWorkloadName(workload);
		v.setWorkloadID(wlid);
		v.setTaskID(task);
		v.setConnProfileName("P");
		return v;
	}
}
