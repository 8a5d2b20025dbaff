/*
 * Creates the control center tables in H2 and loads workload 7 with three statements from one
 * package cache source, each with runtime metrics, one explain row and one referenced table. A
 * workload object for WLID 7 is then generated, and the INSTIDs of the statements that pass the
 * given conditions are collected in iterator order. The tests compare these lists directly, so
 * they rely on that order following INSTID.
 */
package com.ibm.datatools.dsoe.wcc.luw.impl;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.SourceType;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The statements of an LUW workload refined by the conditions of the refine pages (runtime
 * metrics, explain costs, referenced objects), on the control center tables in H2.
 */
class WorkloadStatementsRefinedTest {

	private Connection conn;

	@BeforeEach
	void setUp() throws Exception {
		// H2's DB2 compatibility mode, for the SQL that the workload runs against these tables.
		conn = DriverManager.getConnection("jdbc:h2:mem:wccrefine;MODE=DB2");
		try (Statement s = conn.createStatement()) {
			s.execute("CREATE SCHEMA SYSTOOLS");
			// The instance table's numeric and time columns; the loop adds the rest as
			// VARCHAR(40), which no insert fills.
			StringBuilder inst = new StringBuilder("INSTID INT, STMT_TEXT_ID INT, WLID INT, SRCID INT, EXPLAIN_STATUS INT, STMTNO INT,"
					+ " TOTAL_SECT INT, QUERYOPT INT, DEGREE INT, REFRESHAGE INT, MEMBER INT, SECTION_NUMBER INT, NUM_EXECUTIONS INT,"
					+ " STMT_PKG_CACHE_ID INT, LAST_EXPLAIN_TS TIMESTAMP, CREATE_TIME TIMESTAMP");
			for (String c : new String[] { "PKGSCHEMA", "PKGNAME", "OWNER", "DEFAULT_SCHEMA", "UNIQUE_ID", "ISOLATION", "FUNC_PATH",
					"EXPLAIN_LEVEL", "EXPLAIN_MODE", "EXPLICIT_BIND_TIME", "LAST_BIND_TIME", "DYNAMICRULES", "REOPTVAR", "PKGVERSION",
					"OPTPROFILESCHEMA", "OPTPROFILENAME", "LASTUSED", "SECTION_TYPE", "EXECUTABLE_ID", "VALID", "STMT_TYPE_ID",
					"MAINTAINED_TABLE_TYPE", "ROUTINESCHEMA", "ROUTINEMODULENAME", "ROUTINENAME", "ROUTINETYPE", "SPECIFICNAME",
					"DETERMINISTIC", "EXTERNAL_ACTION", "NULLCALL" })
				inst.append(", ").append(c).append(" VARCHAR(40)");
			s.execute("CREATE TABLE SYSTOOLS.QT_WCC_STMT_INSTANCE (" + inst + ")");
			// Every metric is BIGINT; only EFFECTIVE_ISOLATION is text.
			StringBuilder metrics = new StringBuilder("INSTID INT, EFFECTIVE_ISOLATION VARCHAR(2)");
			for (String c : new String[] { "NUM_EXEC_WITH_METRICS", "PREP_TIME", "TOTAL_ACT_TIME", "TOTAL_CPU_TIME", "POOL_READ_TIME",
					"POOL_WRITE_TIME", "DIRECT_READ_TIME", "DIRECT_WRITE_TIME", "LOCK_WAIT_TIME", "TOTAL_SECTION_SORT_TIME",
					"TOTAL_SECTION_SORT_PROC_TIME", "TOTAL_SECTION_SORTS", "ROWS_MODIFIED", "ROWS_READ", "ROWS_RETURNED", "TOTAL_SORTS",
					"NUM_COORD_EXEC", "NUM_COORD_EXEC_WITH_METRICS", "TOTAL_ROUTINE_TIME", "TOTAL_ROUTINE_INVOCATIONS",
					"QUERY_COST_ESTIMATE", "COORD_STMT_EXEC_TIME", "STMT_EXEC_TIME" })
				metrics.append(", ").append(c).append(" BIGINT");
			s.execute("CREATE TABLE SYSTOOLS.QT_WCC_STMT_RUNTIME_METRICS (" + metrics + ")");
			s.execute("CREATE TABLE SYSTOOLS.QT_WCC_STMT_TEXT (STMT_TEXT_ID INT, STMT_TEXT VARCHAR(200), STMT_TEXT_LONG CLOB)");
			s.execute("CREATE TABLE SYSTOOLS.QT_WCC_WORKLOAD_SOURCE (SRCID INT, WLID INT, NAME VARCHAR(30), TYPE INT)");
			// The explain table has only INSTID, the three costs and the table scan count.
			s.execute("CREATE TABLE SYSTOOLS.QT_WCC_STMT_EXPLAIN_INFO (INSTID INT, TOTAL_COST DOUBLE, TOTAL_CPU_COST DOUBLE,"
					+ " TOTAL_IO_COST DOUBLE, NUM_TABLE_SCAN INT)");
			// Each statement gets one object row of TYPE 'T', a table in schema APP.
			s.execute("CREATE TABLE SYSTOOLS.QT_WCC_STMT_DEPENDENT_OBJECT (INSTID INT, TYPE VARCHAR(2), TABSCHEMA VARCHAR(30),"
					+ " TABNAME VARCHAR(30), INDSCHEMA VARCHAR(30), INDNAME VARCHAR(30))");
			// Source 1 belongs to workload 7 and is of the package cache type, the source that
			// every statement below points to.
			s.execute("INSERT INTO SYSTOOLS.QT_WCC_WORKLOAD_SOURCE VALUES (1, 7, 'CACHE', " + SourceType.LUWPACKAGECACHE.toInt() + ")");
			// three statements: 1 slow on SALES, 2 slow on ORDERS, 3 fast on SALES
			int[][] rows = { { 1, 900, 3, 5000 }, { 2, 800, 4, 4000 }, { 3, 10, 2, 20 } };
			for (int[] r : rows) {
				s.execute("INSERT INTO SYSTOOLS.QT_WCC_STMT_TEXT VALUES (" + r[0] + ", 'SELECT " + r[0] + " FROM T', NULL)");
				s.execute("INSERT INTO SYSTOOLS.QT_WCC_STMT_INSTANCE (INSTID, STMT_TEXT_ID, WLID, SRCID, EXPLAIN_STATUS, NUM_EXECUTIONS)"
						+ " VALUES (" + r[0] + ", " + r[0] + ", 7, 1, 1, " + r[2] + ")");
				s.execute("INSERT INTO SYSTOOLS.QT_WCC_STMT_RUNTIME_METRICS (INSTID, TOTAL_CPU_TIME, NUM_COORD_EXEC_WITH_METRICS, STMT_EXEC_TIME)"
						+ " VALUES (" + r[0] + ", " + r[1] + ", " + r[2] + ", " + r[3] + ")");
				// The explain row reuses the metrics: TOTAL_COST is the execution time (5000,
				// 4000, 20), TOTAL_CPU_COST the CPU time, TOTAL_IO_COST 1 and NUM_TABLE_SCAN 0.
				s.execute("INSERT INTO SYSTOOLS.QT_WCC_STMT_EXPLAIN_INFO VALUES (" + r[0] + ", " + r[3] + ", " + r[1] + ", 1, 0)");
				// Statement 2 references ORDERS and the other two reference SALES.
				s.execute("INSERT INTO SYSTOOLS.QT_WCC_STMT_DEPENDENT_OBJECT VALUES (" + r[0] + ", 'T', 'APP', '"
						+ (r[0] == 2 ? "ORDERS" : "SALES") + "', NULL, NULL)");
			}
		}
	}

	@AfterEach
	void tearDown() throws Exception {
		conn.close();
	}

	private List<Integer> refined(Condition... conditions) throws Exception {
		// Builds the workload object for WLID 7, the id every instance row carries.
		WorkloadLUWImpl workload = WorkloadGenerator.generate(conn, 7, "SALESWL", "", "ANNA", 1, 0,
				ExplainStatusType.getType(0), null, 0);
		// The conditions go in as a mutable list; no further options are passed.
		SQLIterator it = workload.getStatements(conn, new ArrayList<Condition>(Arrays.asList(conditions)), null, 0).iterator();
		List<Integer> ids = new ArrayList<Integer>();
		while (it.hasNext()) {
			SQL sql = it.next();
			ids.add(((Number) sql.getAttr("INSTID")).intValue());
		}
		return ids;
	}

	/** the runtime filter: the average CPU time per execution is the query's, total over executions with metrics */
	@Test
	void statementsRefinedByTheirAverageCpuTime() throws Exception {
		// Average CPU time is 900/3 = 300, 800/4 = 200 and 10/2 = 5, so "> 100" keeps 1 and 2;
		// execution times of 5000, 4000 and 20 against ">= 4000" keep the same two, and together
		// the conditions give [1, 2].
		assertEquals(Arrays.asList(1, 2), refined(new Condition("RUNTIME_AVG_CPU_TIME", ">", "100"),
				new Condition("RUNTIME_STMT_EXEC_TIME", ">=", "4000")));
	}

	/** the cost and object filter: both must hold, or either when the page says so */
	@Test
	void statementsRefinedByTheirCostAndTheirTables() throws Exception {
		// Cost > 1000 keeps 1 (5000) and 2 (4000), while SALES keeps 1 and 3; with MEET_BOTH true
		// only 1 passes, and with false, either test is enough and all of 1, 2 and 3 pass.
		assertEquals(Arrays.asList(1), refined(new Condition("COST_TOTAL_COST", ">", "1000"),
				new Condition("OBJECT_TABNAME", "=", "SALES"), new Condition("LUW_WORKLOAD_STMT_MEET_BOTH", "=", "true")));
		assertEquals(Arrays.asList(1, 2, 3), refined(new Condition("COST_TOTAL_COST", ">", "1000"),
				new Condition("OBJECT_TABNAME", "=", "SALES"), new Condition("LUW_WORKLOAD_STMT_MEET_BOTH", "=", "false")));
	}
}
