/*
 * Each catalog test builds a named H2 in-memory database with SYSIBM.SYSTABLES,
 * SYSIBM.SYSSEQUENCES and SYSCAT.FUNCTIONS, then inserts the given table names under one creator.
 * It hands the connection to ZOSToolTablesTest.db2, which makes it report the given product name
 * and version. The tests then call LUWExplainUtil.findExplainTableSchema or
 * LUWTableManager.lightCheckEnabled and check the status or the names collected in the missing
 * list. The last test reads the LUW explain definitions through DDLManager without any database.
 */
package com.ibm.datatools.dsoe.common.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.util.LUWExplainUtil;

/**
 * The definitions of the tool's tables that this bundle ships (Input/Configure/LUWEXPLAIN.xml,
 * LUWWAPC.xml, VPH.xml, LUWWCC.xml), read by the table manager when it checks a database's tables. An in-memory
 * H2 database holding the catalog tables the check reads stands in for DB2 at level 9.7 fix pack 5.
 */
class LUWExplainTablesTest {

	/**
	 * These are the ten explain tables the schema lookup needs; aMissingExplainTableIsNamed drops
	 * the last one, EXPLAIN_ACTUALS.
	 */
	static final String[] EXPLAIN_TABLES = { "EXPLAIN_INSTANCE", "EXPLAIN_STATEMENT", "EXPLAIN_ARGUMENT",
			"EXPLAIN_OBJECT", "EXPLAIN_OPERATOR", "EXPLAIN_PREDICATE", "EXPLAIN_STREAM", "EXPLAIN_DIAGNOSTIC",
			"EXPLAIN_DIAGNOSTIC_DATA", "EXPLAIN_ACTUALS" };

	/**
	 * Reuses the one-time setup of ZOSToolTablesTest, since both classes read the same bundle's
	 * definition files.
	 */
	@BeforeAll
	static void bundleRoot() {
		ZOSToolTablesTest.bundleRoot();
	}

	/** a connection reporting the driver's product version of DB2 9.7 fix pack 5, the tables made by creator */
	static Connection db2(String name, String creator, String... tables) throws Exception {
		// Each test passes its own name. A named H2 in-memory database is shared across
		// connections in the same JVM, so one name per test keeps the CREATE SCHEMA statements
		// below from colliding.
		Connection h2 = DriverManager.getConnection("jdbc:h2:mem:" + name + ";USER=TUNER");
		try (Statement st = h2.createStatement()) {
			st.execute("CREATE SCHEMA SYSIBM");
			st.execute("CREATE SCHEMA SYSCAT");
			st.execute("CREATE TABLE SYSIBM.SYSTABLES (NAME VARCHAR(128), CREATOR VARCHAR(128), BASE_NAME VARCHAR(128),"
					+ " BASE_SCHEMA VARCHAR(128), TYPE CHAR(1), COLCOUNT SMALLINT)");
			st.execute("CREATE TABLE SYSIBM.SYSSEQUENCES (SEQNAME VARCHAR(128), SEQSCHEMA VARCHAR(128))");
			st.execute("CREATE TABLE SYSCAT.FUNCTIONS (FUNCNAME VARCHAR(128), FUNCSCHEMA VARCHAR(128))");
			// Every given name becomes a type 'T' row with COLCOUNT 1 and no base table.
			try (PreparedStatement ps = h2.prepareStatement("INSERT INTO SYSIBM.SYSTABLES VALUES (?, ?, NULL, NULL, 'T', 1)")) {
				for (String t : tables) {
					ps.setString(1, t);
					ps.setString(2, creator);
					ps.execute();
				}
			}
			// The EXPLAIN_GET_MSGS function under TUNER is added for every database, whatever
			// tables are given.
			st.execute("INSERT INTO SYSCAT.FUNCTIONS VALUES ('EXPLAIN_GET_MSGS', 'TUNER')");
		}
		// The returned connection wraps the H2 one and reports this product name and version
		// string.
		return ZOSToolTablesTest.db2(h2, "DB2/LINUXX8664", "SQL09075");
	}

	@Test
	void theUsersExplainTablesAreFound() throws Exception {
		try (Connection conn = db2("explainall", "TUNER", EXPLAIN_TABLES)) {
			assertEquals("TUNER", LUWExplainUtil.findExplainTableSchema(conn));
		}
	}

	@Test
	void aMissingExplainTableIsNamed() throws Exception {
		// Copies every name except the last.
		String[] some = new String[EXPLAIN_TABLES.length - 1];
		System.arraycopy(EXPLAIN_TABLES, 0, some, 0, some.length);
		try (Connection conn = db2("explainpart", "TUNER", some)) {
			DSOEException e = assertThrows(DSOEException.class, () -> LUWExplainUtil.findExplainTableSchema(conn));
			// The exception's message tokens must name the absent table.
			assertTrue(java.util.Arrays.toString(e.getOSCMessage().getToken()).contains("EXPLAIN_ACTUALS"));
		}
	}

	@Test
	void theComparisonTablesAreCheckedInTheGlobalSchema() throws Exception {
		try (Connection conn = db2("wapc", "SYSTOOLS", "QT_WAPC_SESSIONS", "QT_WAPC_SESSIONS_RESULT")) {
			ArrayList<String> missing = new ArrayList<String>();
			// Two of the three comparison tables exist, so the status is partial and the missing
			// list gets the third. After that row is inserted, the same check reports ENABLED.
			assertEquals(LUWTableManager.PARTIAL_MISSING, LUWTableManager.lightCheckEnabled(conn, "SYSTOOLS", "QT_WAPC", missing));
			assertEquals(List.of("QT_WAPC_SESSION_EXCEPTIONS"), missing);
			conn.createStatement().execute("INSERT INTO SYSIBM.SYSTABLES VALUES ('QT_WAPC_SESSION_EXCEPTIONS', 'SYSTOOLS', NULL, NULL, 'T', 8)");
			assertEquals(LUWTableManager.ENABLED, LUWTableManager.lightCheckEnabled(conn, "SYSTOOLS", "QT_WAPC", new ArrayList<String>()));
		}
	}

	@Test
	void aMissingOptimizationProfileTableIsNamed() throws Exception {
		try (Connection conn = db2("vph", "SYSTOOLS")) {
			ArrayList<String> missing = new ArrayList<String>();
			// No table exists under SYSTOOLS, so the status is TOTAL_MISSING, with OPT_PROFILE as
			// the only name.
			assertEquals(LUWTableManager.TOTAL_MISSING, LUWTableManager.lightCheckEnabled(conn, "SYSTOOLS", "VPH", missing));
			assertEquals(List.of("OPT_PROFILE"), missing);
		}
	}

	@Test
	void theWorkloadTablesCheckNamesTheMissingBatchSequence() throws Exception {
		// All fifteen tables exist, but SYSIBM.SYSSEQUENCES is left empty, so the one missing name
		// is the batch ID sequence.
		String[] tables = { "QT_WCC_WORKLOAD_NAME", "QT_WCC_WORKLOAD", "QT_WCC_WORKLOAD_SOURCE", "QT_WCC_WORKLOAD_SOURCE_FILTER",
				"QT_WCC_WORKLOAD_TASK", "QT_WCC_EVENT_HISTORY", "QT_WCC_STMT_TEXT", "QT_WCC_STMT_INSTANCE",
				"QT_WCC_STMT_RUNTIME_METRICS", "QT_WCC_STMT_EXPLAIN_INFO", "QT_WCC_STMT_DEPENDENT_OBJECT",
				"QT_WCC_WORKLOAD_ADVISOR_INFO", "QT_WCC_ERROR_MESSAGE", "QT_WCC_TEMP_CAPTURE", "QT_WCC_TEMP_EXPLAIN_HANDLE" };
		try (Connection conn = db2("wcc", "SYSTOOLS", tables)) {
			ArrayList<String> missing = new ArrayList<String>();
			assertEquals(LUWTableManager.PARTIAL_MISSING, LUWTableManager.lightCheckEnabled(conn, "SYSTOOLS", "QT_WCC", missing));
			assertEquals(List.of("QT_WCC_TUNING_BATCH_ID"), missing);
		}
	}

	@Test
	void theAdviseTablesAreCheckedApartFromTheExplainTables() throws Exception {
		// All ten explain tables are present under TUNER, yet the ADVISE group is still totally
		// missing. This shows the explain tables do not count toward it, and the six advise tables
		// are named in this order.
		try (Connection conn = db2("advise", "TUNER", EXPLAIN_TABLES)) {
			ArrayList<String> missing = new ArrayList<String>();
			assertEquals(LUWTableManager.TOTAL_MISSING, LUWTableManager.lightCheckEnabled(conn, "TUNER", "ADVISE", missing));
			assertEquals(List.of("ADVISE_INSTANCE", "ADVISE_INDEX", "ADVISE_WORKLOAD", "ADVISE_MQT", "ADVISE_PARTITION", "ADVISE_TABLE"),
					missing);
		}
	}

	@Test
	void aLargeObjectColumnMatchesTheLengthTheCatalogGivesIt() throws Exception {
		// The definitions are loaded from the LUWEXPLAIN file, then the latest versions are picked
		// for the given level and group name.
		DDLManager ddl = new DDLManager();
		ddl.loadDDL(TableType.LUWEXPLAIN);
		ColumnVO text = null;
		for (ColumnVO column : ddl.getLatestVersionedTablesLUW("10055", "EXPLAIN AND ADVISE").get("EXPLAIN_STATEMENT").getColumns()) {
			if (column.getName().equals("STATEMENT_TEXT"))
				text = column;
		}
		// CLOB(2M): the catalog's LONGLENGTH is 2097152
		assertTrue(text.isSameColumnLUW(null, "STATEMENT_TEXT", "CLOB", 2097152, false, false));
	}
}
