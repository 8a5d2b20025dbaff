/*
 * Runs the LUW explain version comparison end to end against an in-memory H2 database in DB2 mode.
 * seed creates the SYSTOOLS tables and one statement explained by two tasks; the facade lists the
 * workload's explain versions and opens a session over them, and a processor or the info generator
 * runs the comparison. The first test follows the stored result through reading back, post
 * filtering, report writing and deletion. The second checks that a comparison cancelled before it
 * starts ends cancelled. Both tests point the global temp and workspace paths into the JUnit temp
 * folder and restore them in finally.
 */
package com.ibm.datatools.dsoe.wapc.luw.analyze;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.CompConditionOperator;
import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResultEntry;
import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersion;
import com.ibm.datatools.dsoe.wapc.common.api.workload.VersionGroup;
import com.ibm.datatools.dsoe.wapc.common.api.workload.WorkloadExplainVersionComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilter;
import com.ibm.datatools.dsoe.wapc.common.api.ReportType;
import com.ibm.datatools.dsoe.wapc.luw.analyze.plan.JoinUtil;
import com.ibm.datatools.dsoe.wapc.luw.api.ComparisonFacadeImpl;
import com.ibm.datatools.dsoe.wapc.luw.result.AccessPlanComparisonLUWImpl;
import com.ibm.datatools.dsoe.wapc.luw.result.ExplainVersionComparisonAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wapc.luw.result.ExplainVersionComparisonResultImpl;
import com.ibm.datatools.dsoe.wapc.luw.workload.session.ExplainSessionImpl;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadGenerator;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLUWImpl;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.Platform;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mockito.MockedStatic;

/**
 * The explain version comparison of an LUW workload through its facade: the workload's explain
 * versions, a session comparing the older with the newer, run by its processor (a statement
 * explained by both explain tasks, its explains kept zipped in the workload tables in H2, one a hash
 * join, the later one an index nested loop join, matched in the local Derby store and its two plans
 * compared), the session stored as finished with its result, the result read back and filtered, the
 * session removed; the result's report written.
 */
class ExplainVersionComparisonProcessorTest {

	@Test
	void twoExplainVersionsOfAWorkloadAreComparedAndTheResultKept(@TempDir Path dir) throws Exception {
		// The paths are static and shared by all code, so they are saved here and restored in
		// finally even when an assertion fails; getResult later unpacks the kept result under the
		// temp path.
		String savedTemp = DSOEConstants.TEMP_PATH, savedWorkspace = DSOEConstants.WORKSPACE_PATH;
		DSOEConstants.TEMP_PATH = dir.resolve("temp") + File.separator;
		DSOEConstants.WORKSPACE_PATH = dir.resolve("ws").toString();
		// Each test names its own in-memory database, so the two never share tables; the database
		// goes away when this connection closes.
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:wapcluwwl;MODE=DB2")) {
			LUWPlans.hashJoin(dir.resolve("v1"));
			LUWPlans.indexNestedLoop(dir.resolve("v2"));
			// Each plan is written under its own folder and its zipped explain bytes are taken
			// from there: the hash join for task 100, the nested loop join for task 200.
			seed(conn, LUWPlans.zippedXML(dir.resolve("v1")), LUWPlans.zippedXML(dir.resolve("v2")));

			// Workload id 7 is the WLID that every seeded row carries.
			WorkloadLUWImpl workload = WorkloadGenerator.generate(conn, 7, "SALESWL", "", "ANNA", 1, 0, ExplainStatusType.getType(0), null, 0);
			workload.setQueryCount(1);
			ComparisonFacadeImpl facade = new ComparisonFacadeImpl();
			List<ExplainVersion> versions = facade.getExplainHistory(conn, workload);
			// Task 200 has the later times, so it comes first; versions.get(1), task 100, is the
			// older one and becomes the session's source version.
			assertEquals(200, versions.get(0).getTaskID(), "newest first");
			ExplainSessionImpl session = (ExplainSessionImpl) facade.createSession(conn, workload, versions.get(1), versions.get(0));

			// The foreground processor runs the comparison on this thread, using the same
			// connection both to read the explains and to store the session, with null notifiable,
			// earlier status and tuples.
			ExplainVersionComparisonAnalysisInfoImpl info = (ExplainVersionComparisonAnalysisInfoImpl) session
					.getForegroundProcessor(null, conn, null, null).process(conn, workload, new Properties());

			assertEquals(EventStatusType.FINISHED, info.getStatus());
			VersionGroup group = (VersionGroup) info.getDetail();
			assertEquals(1, group.getStatementList().size());
			// The single statement costs 40 under the old plan and 60 under the new, so it counts
			// as regressed; the report below shows the rise as 50.00%, that is (60 - 40) / 40.
			assertEquals(1, group.getRegressedNo());
			assertTrue(group.isAccessPlanChanged());
			StatementEntry entry = group.getStatementList().get(0);
			assertTrue(entry.isRegressed());
			assertTrue(entry.isJoinChanged());
			assertTrue(entry.isTableAccessChanged());
			assertEquals(40, group.getOldExplainVersion().getTotalCost());
			assertEquals(60, group.getNewExplainVersion().getTotalCost());

			// the session stored as finished, its result kept with it and read back with the plans' comparison and join sequences
			List<ComparisonResultEntry> entries = facade.getResultEntries(conn, workload);
			// Exactly one entry, the session just run, matched by its id.
			assertEquals(1, entries.size());
			assertEquals(SessionStatus.FINISHED, entries.get(0).getStatus());
			assertEquals(session.getID(), entries.get(0).getSessionID());
			// Reading the result unpacks the kept files into the redirected temp folder and loads
			// them.
			ExplainVersionComparisonResultImpl result = (ExplainVersionComparisonResultImpl) entries.get(0).getResult(conn);
			StatementEntry reloaded = result.getStatementEntry(1);
			assertTrue(reloaded.isJoinChanged() && reloaded.isTableAccessChanged(), "the entry's change flags read back");
			AccessPlanComparisonLUWImpl apc = (AccessPlanComparisonLUWImpl) reloaded.getAccessPlanComparison();
			assertTrue(apc.isTableAccessChanged());
			// The target join sequence still has NLJOIN under its root after being stored and read
			// back, the same shape AccessPlanComparisonTest checks on a fresh analysis.
			assertEquals("NLJOIN", JoinUtil.getOperatorType(
					apc.getTargetJoinSequence().getQueryBlocks().get(0).getRoots().get(0).getChildren().get(0)));

			// only the statements whose access plan did not change: none; the result itself keeps its statement
			List<CompCondition> conditions = List.of(new CompCondition(CompFilterKeys.CCF_AP_NOT_CHANGE, CompConditionOperator.SELECTED, "Y"));
			// A dynamic proxy stands in for the filter: it answers getConditions with the single
			// condition and returns null for every other method.
			PostFilter filter = (PostFilter) Proxy.newProxyInstance(PostFilter.class.getClassLoader(), new Class<?>[] { PostFilter.class },
					(p, m, args) -> "getConditions".equals(m.getName()) ? conditions : null);
			WorkloadExplainVersionComparisonResult filtered = (WorkloadExplainVersionComparisonResult) facade.applyPostFilter(result, filter);
			// With CCF_AP_NOT_CHANGE selected, only statements whose access plan did not change
			// stay; this one changed, so none remain, while the next check shows the unfiltered
			// result still holds it.
			assertEquals(0, filtered.getDetail().getStatementList().size());
			assertEquals(1, result.getDetail().getStatementList().size());

			// the result's report: 304's workload template, one page of its statements with their costs and plan changes
			File report;
			// Platform is mocked only while the report is written; leaving the try closes the
			// static mock.
			try (MockedStatic<Platform> platform = AccessPlanComparisonTest.reportPlatform()) {
				report = facade.generateComparisonReport(result, ReportType.HTML, dir.toFile());
			}
			assertEquals("ComparisonReport_1.html", report.getName());
			String html = Files.readString(report.toPath());
			assertTrue(html.contains("Access plan comparison of workload SALESWL (1)") && html.contains(LUWPlans.TEXT), html);
			// regressed, its access plan, join and table access changed
			assertTrue(html.matches("(?s).*<td>Regressed</td>\\s*<td>40.00</td>\\s*<td>60.00</td>\\s*<td>50.00%</td>(\\s*<td>Yes</td>){3}.*"), html);
			assertTrue(html.contains("<td>Table type</td>"), html);
			assertTrue(html.contains("The join method differs") && html.contains("SESSION.IX2"), html);

			// Once the session is deleted, the entry reader returns null, not an empty list.
			facade.deleteComparisonResult(conn, session.getID());
			assertNull(facade.getResultEntries(conn, workload));
		} finally {
			DSOEConstants.TEMP_PATH = savedTemp;
			DSOEConstants.WORKSPACE_PATH = savedWorkspace;
		}
	}

	@Test
	void aComparisonCancelledBeforeItStartsEndsCancelled(@TempDir Path dir) throws Exception {
		String savedTemp = DSOEConstants.TEMP_PATH, savedWorkspace = DSOEConstants.WORKSPACE_PATH;
		DSOEConstants.TEMP_PATH = dir.resolve("temp") + File.separator;
		DSOEConstants.WORKSPACE_PATH = dir.resolve("ws").toString();
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:wapcluwcancel;MODE=DB2")) {
			LUWPlans.hashJoin(dir.resolve("v1"));
			LUWPlans.indexNestedLoop(dir.resolve("v2"));
			seed(conn, LUWPlans.zippedXML(dir.resolve("v1")), LUWPlans.zippedXML(dir.resolve("v2")));
			WorkloadLUWImpl workload = WorkloadGenerator.generate(conn, 7, "SALESWL", "", "ANNA", 1, 0, ExplainStatusType.getType(0), null, 0);
			ComparisonFacadeImpl facade = new ComparisonFacadeImpl();
			List<ExplainVersion> versions = facade.getExplainHistory(conn, workload);
			ExplainSessionImpl session = (ExplainSessionImpl) facade.createSession(conn, workload, versions.get(1), versions.get(0));

			// generate() is called and its answer cancelled before the full generate runs; the
			// check below expects that cancel to carry over, so the run ends CANCELLED.
			ExplainversionComparisonInfoGenerator generator = new ExplainversionComparisonInfoGenerator(session, null);
			generator.generate().cancel();
			ExplainVersionComparisonAnalysisInfoImpl info = generator.generate(conn, conn, workload, new Properties(), true, null);

			assertEquals(EventStatusType.CANCELLED, info.getStatus());
		} finally {
			DSOEConstants.TEMP_PATH = savedTemp;
			DSOEConstants.WORKSPACE_PATH = savedWorkspace;
		}
	}

	/**
	 * Builds only the tables and rows the comparison reads: one workload source, one statement
	 * text and instance, two finished explain tasks and one explain for each task.
	 */
	private static void seed(Connection conn, byte[] hashJoin, byte[] nestedLoop) throws Exception {
		try (Statement s = conn.createStatement()) {
			s.execute("CREATE SCHEMA SYSTOOLS");
			s.execute("CREATE TABLE SYSTOOLS.QT_WCC_WORKLOAD_TASK (TASKID INT, WLID INT, TYPE INT, SUBTYPE INT, STATUS CHAR(1),"
					+ " ACT_START_TIME TIMESTAMP, ACT_END_TIME TIMESTAMP)");
			s.execute("CREATE TABLE SYSTOOLS.QT_WCC_STMT_EXPLAIN_INFO (TASKID INT, INSTID INT, TYPE INT, SEQNO INT, DETAIL BLOB)");
			s.execute("CREATE TABLE SYSTOOLS.QT_WCC_STMT_INSTANCE (INSTID INT, WLID INT, SRCID INT, STMT_TEXT_ID INT, PKGNAME VARCHAR(30),"
					+ " DEFAULT_SCHEMA VARCHAR(30), SECTION_NUMBER BIGINT, SECTION_TYPE CHAR(1), STMT_TYPE_ID VARCHAR(30),"
					+ " ROUTINEMODULENAME VARCHAR(30), ROUTINENAME VARCHAR(30), ROUTINETYPE CHAR(1))");
			s.execute("CREATE TABLE SYSTOOLS.QT_WCC_STMT_TEXT (STMT_TEXT_ID INT, STMT_TEXT VARCHAR(200), STMT_TEXT_LONG CLOB)");
			s.execute("CREATE TABLE SYSTOOLS.QT_WCC_WORKLOAD_SOURCE (SRCID INT, WLID INT, TYPE INT)");
			s.execute("CREATE TABLE SYSTOOLS.QT_WAPC_SESSIONS_RESULT (SESSIONID INT, SEQNO INT, RESULT BLOB)");
			// SESSIONID is an identity column, so inserting a session yields a generated id for
			// createSession to read back.
			s.execute("CREATE TABLE SYSTOOLS.QT_WAPC_SESSIONS (SESSIONID INT GENERATED BY DEFAULT AS IDENTITY, WLID INT, USER_ID VARCHAR(128),"
					+ " CLIENT_ID VARCHAR(128), STATUS CHAR(1), START_TIME TIMESTAMP, END_TIME TIMESTAMP, METADATA CLOB, DONE_RATIO FLOAT)");
			// Session messages are read from this table for each result entry, so it must exist
			// even though it stays empty.
			s.execute("CREATE TABLE SYSTOOLS.QT_WAPC_SESSION_EXCEPTIONS (SESSIONID INT, TYPE CHAR(1), MESSAGE_ID VARCHAR(20), TOKEN_1 VARCHAR(200),"
					+ " TOKEN_2 VARCHAR(200), TOKEN_3 VARCHAR(200), TOKEN_4 VARCHAR(200), OCCUR_TIME TIMESTAMP)");
			// The workload's only source is a package cache source.
			try (PreparedStatement ps = conn.prepareStatement("INSERT INTO SYSTOOLS.QT_WCC_WORKLOAD_SOURCE VALUES (1, 7, ?)")) {
				ps.setInt(1, SourceType.LUWPACKAGECACHE.toInt());
				ps.execute();
			}
			try (PreparedStatement ps = conn.prepareStatement("INSERT INTO SYSTOOLS.QT_WCC_STMT_TEXT VALUES (1, ?, NULL)")) {
				ps.setString(1, LUWPlans.TEXT);
				ps.execute();
			}
			// Instance 11 of workload 7 ties source 1 to text 1; both explains below belong to
			// this instance.
			s.execute("INSERT INTO SYSTOOLS.QT_WCC_STMT_INSTANCE VALUES (11, 7, 1, 1, NULL, 'APP', 0, 'D', 'DML', NULL, NULL, NULL)");
			// an explain captured from the package cache, then a new explain
			s.execute("INSERT INTO SYSTOOLS.QT_WCC_WORKLOAD_TASK VALUES (100, 7, 4, 4, 'F', TIMESTAMP '2024-01-01 10:00:00', TIMESTAMP '2024-01-01 10:05:00'),"
					+ " (200, 7, 4, 1, 'F', TIMESTAMP '2024-02-01 10:00:00', TIMESTAMP '2024-02-01 10:05:00')");
		}
		// One prepared statement serves both inserts: only the task id and the zipped explain
		// change, while instance, type and sequence stay 11, 1 and 1.
		try (PreparedStatement ps = conn.prepareStatement("INSERT INTO SYSTOOLS.QT_WCC_STMT_EXPLAIN_INFO VALUES (?, 11, 1, 1, ?)")) {
			ps.setInt(1, 100);
			ps.setBytes(2, hashJoin);
			ps.execute();
			ps.setInt(1, 200);
			ps.setBytes(2, nestedLoop);
			ps.execute();
		}
	}
}
