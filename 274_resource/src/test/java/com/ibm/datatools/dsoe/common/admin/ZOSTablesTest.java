package com.ibm.datatools.dsoe.common.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.DSOEConstants;

/**
 * The definitions of the tool's z/OS tables that this bundle ships (Input/Configure/CACHE.xml, WCC.xml,
 * MONITOR.xml, WQA.xml, WSA.xml, WAPC.xml, WIA.xml), as the table
 * manager loads them and picks the version for a DB2 level and mode. The check of a subsystem's tables runs its
 * catalog queries through the static SQL executors (over the SQLJ runtime stand-in), on the stood-in DB2 11 catalog of
 * ZOSToolTablesTest.
 */
class ZOSTablesTest {

	@BeforeAll
	static void bundleRoot() {
		Properties props = new Properties();
		props.setProperty("CONFIG_PATH_READONLY", File.separator + Path.of("target", "classes").toAbsolutePath() + File.separator);
		props.setProperty("WORKSPACE_PATH", Path.of("target").toAbsolutePath() + File.separator);
		DSOEConstants.initialize(props);
		TableManager.setCacheEnabled(false);
	}

	@Test
	void theAnalysisTablesMissingFromASubsystemAreNamed() throws Exception {
		try (Connection conn = ZOSToolTablesTest.subsystem("wqanone", null)) {
			TableStatus status = TableManagerUtil.getTableStatusFromDB(conn, TableType.WQA, "DB2OE");
			assertEquals(TableStatusType.MISSING.toString(), status.getStatusType().toString());
			assertEquals(List.of("DSN_WQA_SESSION", "DSN_WQA_STMT", "DSN_WQA_WARNING", "DSN_WQA_EXCEPTION"), status.getMissingTables());
		}
	}

	@Test
	void theWorkloadTablesMissingFromASubsystemAreNamed() throws Exception {
		try (Connection conn = ZOSToolTablesTest.subsystem("wccnone", null)) {
			TableStatus status = TableManagerUtil.getTableStatusFromDB(conn, TableType.WCC, "DB2OSC");
			assertEquals(TableStatusType.MISSING.toString(), status.getStatusType().toString());
			assertEquals(GenericTableManager.getTableManager(TableType.WCC).getTableNameList(11, 5), status.getMissingTables());
		}
	}

	@Test
	void aStatementCacheTableOfFewerColumnsIsOfUnknownFormat() throws Exception {
		try (Connection conn = ZOSToolTablesTest.subsystem("cacheold", "DSN_STATEMENT_CACHE_TABLE",
				new String[] { "STMT_ID", "INTEGER", "4", "N" }, new String[] { "STMT_TOKEN", "INTEGER", "4", "N" },
				new String[] { "COLLID", "INTEGER", "4", "N" })) {
			TableStatus status = TableManagerUtil.getTableStatusFromDB(conn, TableType.CACHE, "DB2OSC");
			assertEquals(TableStatusType.UNKNOWN_FORMAT.toString(), status.getStatusType().toString());
			assertEquals(List.of("DSN_STATEMENT_CACHE_TABLE"), status.getUnknownTables());
		}
	}

	@Test
	void theStatementCacheTableIsDefinedPerLevel() throws Exception {
		GenericTableManager cache = GenericTableManager.getTableManager(TableType.CACHE);
		assertEquals(List.of("DSN_STATEMENT_CACHE_TABLE"), cache.getTableNameList(9, 5));
		assertEquals(46, cache.getLatestVersionedTable(8, 5, "DSN_STATEMENT_CACHE_TABLE").getColCount());
		assertEquals(66, cache.getLatestVersionedTable(9, 5, "DSN_STATEMENT_CACHE_TABLE").getColCount());
		// a level past 10 takes the definition given for 10
		assertEquals(3, cache.getLatestVersionedTable(12, 5, "DSN_STATEMENT_CACHE_TABLE").getID());
	}

	@Test
	void theStatementCacheDDLKeepsTheTextInItsLobTable() throws Exception {
		VersionedTable v9 = GenericTableManager.getTableManager(TableType.CACHE).getLatestVersionedTable(9, 5,
				"DSN_STATEMENT_CACHE_TABLE");
		String ddl = GenericTableManager.generateDDLandCreateTable(null, "DB2OSC", "DSN_STATEMENT_CACHE_TABLE", v9,
				"QTDB", "QTTS", new String[] { "QTLOBTS" }, "SYSDEFLT", true, 9, 5);
		assertTrue(ddl.contains("CREATE TABLE DB2OSC.DSN_STATEMENT_CACHE_TABLE"), ddl);
		assertTrue(ddl.contains("CLOB(2M)"), ddl);
		assertTrue(ddl.contains("STAT_EXECB"), ddl);
		assertFalse(ddl.contains("LITERAL_REPL"), ddl);
		assertTrue(ddl.contains("DSN_STATEMENT_CACHE_AUX"), ddl);
	}

	@Test
	void theWorkloadTablesAreDefinedForEveryLevel() throws Exception {
		GenericTableManager wcc = GenericTableManager.getTableManager(TableType.WCC);
		List<String> v8 = wcc.getTableNameList(8, 0);
		assertEquals(21, v8.size());
		assertEquals(v8, wcc.getTableNameList(12, 5));
		assertTrue(v8.containsAll(List.of("DSN_WCC_WORKLOADS", "DSN_WCC_TASKS", "DSN_WCC_STMT_INSTS", "DSN_WCC_CAP_TMP_RS")));
	}

	@Test
	void aTaskGetsItsIdFromTheTableAndKeepsItsSettingsInItsLobTable() throws Exception {
		VersionedTable tasks = GenericTableManager.getTableManager(TableType.WCC).getLatestVersionedTable(10, 5, "DSN_WCC_TASKS");
		String ddl = GenericTableManager.generateDDLandCreateTable(null, "DB2OSC", "DSN_WCC_TASKS", tasks, "QTDB", "QTTS",
				new String[] { "QTLOBTS" }, "SYSDEFLT", true, 10, 5);
		assertTrue(ddl.matches("(?s).*\"TASKID\"\\s+INTEGER\\s+GENERATED BY DEFAULT\\s+AS IDENTITY.*"), ddl);
		assertTrue(ddl.contains("PRIMARY KEY"), ddl);
		assertTrue(ddl.contains("DSN_WCC_TASKS_AUX"), ddl);
	}

	@Test
	void theProfileTablesTakeTheClientColumnsFromLevel10() throws Exception {
		GenericTableManager monitor = GenericTableManager.getTableManager(TableType.MONITOR);
		assertEquals(List.of("DSN_PROFILE_TABLE", "DSN_PROFILE_HISTORY", "DSN_PROFILE_ATTRIBUTES", "DSN_PROFILE_ATTRIBUTES_HISTORY",
				"DSN_STATEMENT_RUNTIME_INFO", "DSN_OBJECT_RUNTIME_INFO"), monitor.getTableNameList(9, 5));
		String v9 = GenericTableManager.generateDDLandCreateTable(null, "SYSIBM", "DSN_PROFILE_TABLE",
				monitor.getLatestVersionedTable(9, 5, "DSN_PROFILE_TABLE"), "QTDB", "QTTS", null, "SYSDEFLT", true, 9, 5);
		assertTrue(v9.contains("IPADDR") && !v9.contains("CLIENT_APPLNAME"), v9);
		String v11 = GenericTableManager.generateDDLandCreateTable(null, "SYSIBM", "DSN_PROFILE_TABLE",
				monitor.getLatestVersionedTable(11, 5, "DSN_PROFILE_TABLE"), "QTDB", "QTTS", null, "SYSDEFLT", true, 11, 5);
		assertTrue(v11.contains("CLIENT_APPLNAME") && v11.contains("LOCATION") && !v11.contains("IPADDR"), v11);
	}

	@Test
	void aProfilesAttributesGoWithIt() throws Exception {
		VersionedTable attributes = GenericTableManager.getTableManager(TableType.MONITOR).getLatestVersionedTable(10, 5,
				"DSN_PROFILE_ATTRIBUTES");
		String ddl = GenericTableManager.generateDDLandCreateTable(null, "SYSIBM", "DSN_PROFILE_ATTRIBUTES", attributes, "QTDB",
				"QTTS", null, "SYSDEFLT", true, 10, 5);
		assertTrue(ddl.contains("SYSIBM.DSN_PROFILE_TABLE") && ddl.contains("ON DELETE CASCADE"), ddl);
	}

	@Test
	void anAnalysisSessionsStatementsGoWithIt() throws Exception {
		GenericTableManager wqa = GenericTableManager.getTableManager(TableType.WQA);
		assertEquals(List.of("DSN_WQA_SESSION", "DSN_WQA_STMT", "DSN_WQA_WARNING", "DSN_WQA_EXCEPTION"), wqa.getTableNameList(10, 5));
		String ddl = GenericTableManager.generateDDLandCreateTable(null, "DB2OE", "DSN_WQA_STMT",
				wqa.getLatestVersionedTable(9, 5, "DSN_WQA_STMT"), "QTDB", "QTTS", new String[] { "QTLOBTS" }, "SYSDEFLT", true, 9, 5);
		assertTrue(ddl.contains("DB2OE.DSN_WQA_SESSION") && ddl.contains("ON DELETE CASCADE"), ddl);
		assertTrue(ddl.matches("(?s).*ROWID\\s+NOT NULL\\s+GENERATED BY DEFAULT.*"), ddl);
		assertTrue(ddl.contains("DSN_WQA_STMT_AUX"), ddl);
	}

	@Test
	void theStatisticsAdvisorsGatheredStatisticsGoWithItsSession() throws Exception {
		GenericTableManager wsa = GenericTableManager.getTableManager(TableType.WSA);
		List<String> names = wsa.getTableNameList(11, 5);
		assertEquals(15, names.size());
		assertEquals("DSN_WSA_SESSIONS", names.get(0));
		String ddl = GenericTableManager.generateDDLandCreateTable(null, "DB2OSC", "DSN_WSA_TABLES",
				wsa.getLatestVersionedTable(11, 5, "DSN_WSA_TABLES"), "QTDB", "QTTS", null, "SYSDEFLT", true, 11, 5);
		assertTrue(ddl.contains("DB2OSC.DSN_WSA_SESSIONS") && ddl.contains("ON DELETE CASCADE"), ddl);
		assertTrue(ddl.contains("WITH DEFAULT 0") && ddl.contains("FOR BIT DATA"), ddl);
	}

	@Test
	void aComparisonSessionStartsWhenItIsInserted() throws Exception {
		GenericTableManager wapc = GenericTableManager.getTableManager(TableType.WAPC);
		assertEquals(List.of("AOC_WAPC_SESSIONS", "AOC_WAPC_RS", "AOC_WAPC_EX"), wapc.getTableNameList(9, 5));
		String ddl = GenericTableManager.generateDDLandCreateTable(null, "DB2OSC", "AOC_WAPC_SESSIONS",
				wapc.getLatestVersionedTable(9, 5, "AOC_WAPC_SESSIONS"), "QTDB", "QTTS", new String[] { "QTLOBTS" }, "SYSDEFLT", true, 9, 5);
		assertTrue(ddl.contains("WITH DEFAULT CURRENT TIMESTAMP") && ddl.contains("AOC_WAPC_SESSIONS_AUX"), ddl);
	}

	@Test
	void aComparisonSessionTableWithoutItsResultsAndMessagesIsPartlyMissing() throws Exception {
		try (Connection conn = ZOSToolTablesTest.subsystem("wapcpart", "AOC_WAPC_RS", new String[] { "SESSIONID", "INTEGER", "4", "N" },
				new String[] { "SEQNO", "INTEGER", "4", "N" })) {
			TableStatus status = TableManagerUtil.getTableStatusFromDB(conn, TableType.WAPC, "DB2OSC");
			assertEquals(List.of("AOC_WAPC_SESSIONS", "AOC_WAPC_EX"), status.getMissingTables());
			assertEquals(List.of("AOC_WAPC_RS"), status.getUnknownTables());
		}
	}

	@Test
	void theIndexAdvisorTablesMissingFromASubsystemAreNamed() throws Exception {
		GenericTableManager wia = GenericTableManager.getTableManager(TableType.WIA);
		List<String> names = wia.getTableNameList(10, 5);
		assertEquals(16, names.size());
		try (Connection conn = ZOSToolTablesTest.subsystem("wianone", null)) {
			TableStatus status = TableManagerUtil.getTableStatusFromDB(conn, TableType.WIA, "DB2OE");
			assertEquals(TableStatusType.MISSING.toString(), status.getStatusType().toString());
			assertEquals(wia.getTableNameList(11, 5), status.getMissingTables());
		}
		String ddl = GenericTableManager.generateDDLandCreateTable(null, "DB2OE", "DSN_WIA_STMT",
				wia.getLatestVersionedTable(10, 5, "DSN_WIA_STMT"), "QTDB", "QTTS", new String[] { "QTLOBTS" }, "SYSDEFLT", true, 10, 5);
		assertTrue(ddl.contains("CLOB(2M)") && ddl.contains("DSN_WIA_STMT_AUX"), ddl);
	}
}
