package com.ibm.datatools.dsoe.common.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.DSOEConstants;

/**
 * The definitions of the DB2 for z/OS explain tables that this bundle ships (Input/Configure/EXPLAIN.xml),
 * as the visual explain's CREATE TABLE statements give them, read by the explain tables' manager when it judges the format of a table found in a subsystem. An
 * in-memory H2 database holding SYSIBM.SYSCOLUMNS, read by the table manager's static executor through the
 * SQLJ runtime stand-in, stands in for the subsystem's catalog.
 */
class ZOSExplainTablesTest {

	@BeforeAll
	static void bundleRoot() {
		Properties props = new Properties();
		props.setProperty("CONFIG_PATH_READONLY", File.separator + Path.of("target", "classes").toAbsolutePath() + File.separator);
		props.setProperty("WORKSPACE_PATH", Path.of("target").toAbsolutePath() + File.separator);
		DSOEConstants.initialize(props);
	}

	/** a catalog holding the columns of table TUNER.name in the format of the given definition */
	static Connection catalog(String db, String name, VersionedTable def) throws Exception {
		Connection conn = DriverManager.getConnection("jdbc:h2:mem:" + db + ";NON_KEYWORDS=DEFAULT");
		try (Statement st = conn.createStatement()) {
			st.execute("CREATE SCHEMA SYSIBM");
			st.execute("CREATE TABLE SYSIBM.SYSCOLUMNS (NAME VARCHAR(128), TBNAME VARCHAR(128), TBCREATOR VARCHAR(128),"
					+ " COLNO SMALLINT, COLTYPE CHAR(8), LENGTH SMALLINT, NULLS CHAR(1), \"DEFAULT\" CHAR(1))");
		}
		try (PreparedStatement ps = conn.prepareStatement("INSERT INTO SYSIBM.SYSCOLUMNS VALUES (?, ?, 'TUNER', ?, ?, ?, ?, ?)")) {
			int no = 1;
			for (ColumnVO c : def.getColumns()) {
				if (c == null)
					continue;
				ps.setString(1, c.getName());
				ps.setString(2, name);
				ps.setInt(3, no++);
				ps.setString(4, c.getType().equals("TIMESTAMP") ? "TIMESTMP" : c.getType());
				ps.setInt(5, Integer.parseInt(c.getLength()));
				ps.setString(6, c.isNullable() ? "Y" : "N");
				ps.setString(7, c.isWithDefault() ? "Y" : "N");
				ps.execute();
			}
		}
		return conn;
	}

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
		List<String> v9 = explain.getTableNameList(9, 5), v10 = explain.getTableNameList(10, 5), v11 = explain.getTableNameList(11, 5);
		assertEquals(15, v9.size());
		assertTrue(v10.containsAll(v9) && v10.containsAll(List.of("DSN_USERQUERY_TABLE", "DSN_QUERYINFO_TABLE")));
		assertFalse(v10.contains("DSN_STAT_FEEDBACK"));
		assertTrue(v11.containsAll(List.of("DSN_STAT_FEEDBACK", "DSN_PREDICATE_SELECTIVITY", "DSN_VIRTUAL_KEYTARGETS")));
		assertEquals(v11, explain.getTableNameList(12, 5));
		assertEquals(58, explain.getLatestVersionedTable(8, 5, "PLAN_TABLE").getColCount());
		assertEquals(66, explain.getLatestVersionedTable(12, 5, "PLAN_TABLE").getColCount());
		assertEquals(15, explain.getLatestVersionedTable(9, 5, "DSN_FUNCTION_TABLE").getColCount());
	}

	@Test
	void aPlanTableOfTheSubsystemsVersionIsOfCorrectFormat() throws Exception {
		GenericTableManager explain = GenericTableManager.getTableManager(TableType.EXPLAIN);
		VersionedTable v11 = explain.getLatestVersionedTable(11, 5, "PLAN_TABLE");
		try (Connection conn = catalog("plan11", "PLAN_TABLE", v11)) {
			assertEquals(TableStatusType.CORRECT_FORMAT,
					explain.checkTableStatus(conn, 11, 5, "TUNER", existing("PLAN_TABLE", 66)));
		}
	}

	@Test
	void aPlanTableOfAnEarlierVersionIsNamedByItsVersion() throws Exception {
		GenericTableManager explain = GenericTableManager.getTableManager(TableType.EXPLAIN);
		VersionedTable v9 = explain.getLatestVersionedTable(9, 5, "PLAN_TABLE");
		try (Connection conn = catalog("plan9", "PLAN_TABLE", v9)) {
			TableStatusType status = explain.checkTableStatus(conn, 10, 5, "TUNER", existing("PLAN_TABLE", 59));
			assertEquals(TableStatusType.OLD_VERSION.toString(), status.toString());
			assertEquals(2, status.getVersionID());
		}
	}

	@Test
	void aStatementTableWithAForeignColumnIsOfUnknownFormat() throws Exception {
		GenericTableManager explain = GenericTableManager.getTableManager(TableType.EXPLAIN);
		VersionedTable v10 = explain.getLatestVersionedTable(10, 5, "DSN_STATEMNT_TABLE");
		try (Connection conn = catalog("stmt", "DSN_STATEMNT_TABLE", v10)) {
			conn.createStatement().execute("UPDATE SYSIBM.SYSCOLUMNS SET LENGTH = 100 WHERE NAME = 'REASON'");
			TableStatusType status = explain.checkTableStatus(conn, 10, 5, "TUNER", existing("DSN_STATEMNT_TABLE", 15));
			assertEquals(TableStatusType.UNKNOWN_FORMAT, status);
		}
	}

	@Test
	void theCreatedQueryTableStoresItsLobInItsAuxiliaryTable() throws Exception {
		GenericTableManager explain = GenericTableManager.getTableManager(TableType.EXPLAIN);
		VersionedTable v11 = explain.getLatestVersionedTable(11, 5, "DSN_QUERY_TABLE");
		String ddl = GenericTableManager.generateDDLandCreateTable(null, "TUNER", "DSN_QUERY_TABLE", v11, "DB", "TS",
				new String[] { "AUXTS" }, null, true, 11, 5);
		assertTrue(ddl.contains("CREATE TABLE TUNER.DSN_QUERY_TABLE"), ddl);
		assertTrue(ddl.replaceAll("\\s+", " ").contains("CREATE AUX TABLE TUNER.DSN_QUERY_AUX IN DB.AUXTS STORES TUNER.DSN_QUERY_TABLE COLUMN NODE_DATA"), ddl);
		assertTrue(ddl.contains("CREATE UNIQUE INDEX TUNER.DSN_QUERY_TABLE_IDX3"), ddl);
	}
}
