/*
 * Checks what GenericTableManager reads from the EXPLAIN definitions. It covers which tables each
 * DB2 version expects and their column counts, and how checkTableStatus judges a table. The
 * catalog used for that check comes from ZOSToolTablesTest, filled with one definition's columns.
 * The last test checks the DDL generated for a table with a LOB column.
 */
package com.ibm.datatools.dsoe.common.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The definitions of the DB2 for z/OS explain tables that this bundle ships (Input/Configure/EXPLAIN.xml),
 * as the visual explain's CREATE TABLE statements give them, read by the explain tables' manager when it judges the format of a table found in a subsystem. The
 * stood-in catalog of ZOSToolTablesTest, read by the table manager's static executor through the SQLJ runtime
 * stand-in, stands in for the subsystem's.
 */
class ZOSExplainTablesTest {

	/**
	 * Shares the one-time bundle root setup of ZOSToolTablesTest.
	 */
	@BeforeAll
	static void bundleRoot() {
		ZOSToolTablesTest.bundleRoot();
	}

	/** the stood-in catalog of ZOSToolTablesTest holding table TUNER.name in the format of the given definition */
	static Connection catalog(String db, VersionedTable def) throws Exception {
		// db names the catalog, so each test gets its own.
		Connection conn = ZOSToolTablesTest.subsystem(db, null);
		ZOSToolTablesTest.add(conn, "TUNER", def);
		return conn;
	}

	/**
	 * Only the qualifier, name and column count are set. Each test passes the count of the version
	 * it means, such as 66 for the version 11 PLAN_TABLE or 59 for the older one.
	 */
	static TableProperties existing(String name, int colCount) {
		TableProperties t = new TableProperties();
		t.setQualifier("TUNER");
		t.setName(name);
		t.setColCount(colCount);
		return t;
	}

	@Test
	void eachVersionExpectsItsExplainTables() throws Exception {
		GenericTableManager explain = GenericTableManager.getTableManager(TableType.EXPLAIN);
		// Version 9 expects 15 tables. Version 10 keeps them and adds two query tables but not
		// DSN_STAT_FEEDBACK, which arrives with 11. Version 12 expects exactly what 11 does.
		List<String> v9 = explain.getTableNameList(9, 5), v10 = explain.getTableNameList(10, 5), v11 = explain.getTableNameList(11, 5);
		assertEquals(15, v9.size());
		assertTrue(v10.containsAll(v9) && v10.containsAll(List.of("DSN_USERQUERY_TABLE", "DSN_QUERYINFO_TABLE")));
		assertFalse(v10.contains("DSN_STAT_FEEDBACK"));
		assertTrue(v11.containsAll(List.of("DSN_STAT_FEEDBACK", "DSN_PREDICATE_SELECTIVITY", "DSN_VIRTUAL_KEYTARGETS")));
		assertEquals(v11, explain.getTableNameList(12, 5));
		// PLAN_TABLE grows from 58 columns at version 8 to 66 at version 12.
		assertEquals(58, explain.getLatestVersionedTable(8, 5, "PLAN_TABLE").getColCount());
		assertEquals(66, explain.getLatestVersionedTable(12, 5, "PLAN_TABLE").getColCount());
		assertEquals(15, explain.getLatestVersionedTable(9, 5, "DSN_FUNCTION_TABLE").getColCount());
	}

	@Test
	void aPlanTableOfTheSubsystemsVersionIsOfCorrectFormat() throws Exception {
		GenericTableManager explain = GenericTableManager.getTableManager(TableType.EXPLAIN);
		VersionedTable v11 = explain.getLatestVersionedTable(11, 5, "PLAN_TABLE");
		try (Connection conn = catalog("plan11", v11)) {
			// The catalog holds exactly the version 11 columns, and the subsystem is version 11,
			// so the table matches.
			assertEquals(TableStatusType.CORRECT_FORMAT,
					explain.checkTableStatus(conn, 11, 5, "TUNER", existing("PLAN_TABLE", 66)));
		}
	}

	@Test
	void aPlanTableOfAnEarlierVersionIsNamedByItsVersion() throws Exception {
		GenericTableManager explain = GenericTableManager.getTableManager(TableType.EXPLAIN);
		VersionedTable v9 = explain.getLatestVersionedTable(9, 5, "PLAN_TABLE");
		try (Connection conn = catalog("plan9", v9)) {
			// A version 9 table in a version 10 subsystem is reported as an old version. It is
			// matched by its name, and its version ID, 2, is checked separately.
			TableStatusType status = explain.checkTableStatus(conn, 10, 5, "TUNER", existing("PLAN_TABLE", 59));
			assertEquals(TableStatusType.OLD_VERSION.toString(), status.toString());
			assertEquals(2, status.getVersionID());
		}
	}

	@Test
	void aStatementTableWithAForeignColumnIsOfUnknownFormat() throws Exception {
		GenericTableManager explain = GenericTableManager.getTableManager(TableType.EXPLAIN);
		VersionedTable v10 = explain.getLatestVersionedTable(10, 5, "DSN_STATEMNT_TABLE");
		try (Connection conn = catalog("stmt", v10)) {
			// A REASON column of length 100 matches no version's definition, so the format is
			// unknown.
			conn.createStatement().execute("UPDATE SYSIBM.SYSCOLUMNS SET LENGTH = 100 WHERE NAME = 'REASON'");
			TableStatusType status = explain.checkTableStatus(conn, 10, 5, "TUNER", existing("DSN_STATEMNT_TABLE", 15));
			assertEquals(TableStatusType.UNKNOWN_FORMAT, status);
		}
	}

	@Test
	void theCreatedQueryTableStoresItsLobInItsAuxiliaryTable() throws Exception {
		GenericTableManager explain = GenericTableManager.getTableManager(TableType.EXPLAIN);
		VersionedTable v11 = explain.getLatestVersionedTable(11, 5, "DSN_QUERY_TABLE");
		// The connection is null; the returned DDL is what the test inspects. The auxiliary table
		// space is given separately from DB.TS.
		String ddl = GenericTableManager.generateDDLandCreateTable(null, "TUNER", "DSN_QUERY_TABLE", v11, "DB", "TS",
				new String[] { "AUXTS" }, null, true, 11, 5);
		assertTrue(ddl.contains("CREATE TABLE TUNER.DSN_QUERY_TABLE"), ddl);
		// Whitespace is collapsed first, so the AUX TABLE clause matches even if it is split
		// across lines.
		assertTrue(ddl.replaceAll("\\s+", " ").contains("CREATE AUX TABLE TUNER.DSN_QUERY_AUX IN DB.AUXTS STORES TUNER.DSN_QUERY_TABLE COLUMN NODE_DATA"), ddl);
		assertTrue(ddl.contains("CREATE UNIQUE INDEX TUNER.DSN_QUERY_TABLE_IDX3"), ddl);
	}
}
