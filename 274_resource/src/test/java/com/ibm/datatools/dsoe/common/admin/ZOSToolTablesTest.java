package com.ibm.datatools.dsoe.common.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.DSOEConstants;

/**
 * The definitions of the tool's own DB2 for z/OS tables under DB2OSC that this bundle ships
 * (Input/Configure/SA.xml, PLANCOMP.xml) and of the explain tables (EXPLAIN.xml), read when the status of a set of tables is built from a
 * subsystem's catalog. An in-memory H2 database holding SYSIBM.SYSTABLES and SYSIBM.SYSCOLUMNS, read
 * by the table manager's static executor through the SQLJ runtime stand-in, stands in for a DB2 11
 * subsystem in new-function mode.
 */
class ZOSToolTablesTest {

	@BeforeAll
	static void bundleRoot() {
		// the bundle's root as the activator gives it on this system: the folder with a separator before it
		Properties props = new Properties();
		props.setProperty("CONFIG_PATH_READONLY", File.separator + Path.of("target", "classes").toAbsolutePath() + File.separator);
		props.setProperty("WORKSPACE_PATH", Path.of("target").toAbsolutePath() + File.separator);
		DSOEConstants.initialize(props);
		// each status is read from the catalog, none from a status saved by an earlier run
		TableManager.setCacheEnabled(false);
	}

	/** a DB2 11 catalog holding DB2OSC.name with the given columns (name, type, length, nulls) */
	static Connection subsystem(String db, String name, String[]... cols) throws Exception {
		Connection h2 = DriverManager.getConnection("jdbc:h2:mem:" + db + ";NON_KEYWORDS=DEFAULT");
		try (Statement st = h2.createStatement()) {
			st.execute("CREATE SCHEMA SYSIBM");
			st.execute("CREATE TABLE SYSIBM.SYSTABLES (NAME VARCHAR(128), CREATOR VARCHAR(128), TBNAME VARCHAR(128),"
					+ " TBCREATOR VARCHAR(128), TYPE CHAR(1), COLCOUNT SMALLINT, ENCODING_SCHEME CHAR(1))");
			st.execute("CREATE TABLE SYSIBM.SYSCOLUMNS (NAME VARCHAR(128), TBNAME VARCHAR(128), TBCREATOR VARCHAR(128),"
					+ " COLNO SMALLINT, COLTYPE CHAR(8), LENGTH INTEGER, NULLS CHAR(1), DEFAULT CHAR(1))");
		}
		if (name != null) {
			try (PreparedStatement ps = h2.prepareStatement("INSERT INTO SYSIBM.SYSTABLES VALUES (?, 'DB2OSC', '', '', 'T', ?, 'U')")) {
				ps.setString(1, name);
				ps.setInt(2, cols.length);
				ps.execute();
			}
			try (PreparedStatement ps = h2.prepareStatement("INSERT INTO SYSIBM.SYSCOLUMNS VALUES (?, ?, 'DB2OSC', ?, ?, ?, ?, 'N')")) {
				for (int i = 0; i < cols.length; i++) {
					ps.setString(1, cols[i][0]);
					ps.setString(2, name);
					ps.setInt(3, i + 1);
					ps.setString(4, cols[i][1]);
					ps.setInt(5, Integer.parseInt(cols[i][2]));
					ps.setString(6, cols[i][3]);
					ps.execute();
				}
			}
		}
		return db2(h2, "DB2", "DSN11015");
	}

	/** the connection telling the driver's product name and version of a DB2 server */
	static Connection db2(Connection h2, String productName, String productVersion) throws Exception {
		DatabaseMetaData md = h2.getMetaData();
		DatabaseMetaData db2md = (DatabaseMetaData) Proxy.newProxyInstance(ZOSToolTablesTest.class.getClassLoader(),
				new Class<?>[] { DatabaseMetaData.class }, (p, m, a) -> {
					if (m.getName().equals("getDatabaseProductVersion"))
						return productVersion;
					if (m.getName().equals("getDatabaseProductName"))
						return productName;
					try {
						return m.invoke(md, a);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				});
		return (Connection) Proxy.newProxyInstance(ZOSToolTablesTest.class.getClassLoader(),
				new Class<?>[] { Connection.class }, (p, m, a) -> {
					if (m.getName().equals("getMetaData"))
						return db2md;
					try {
						return m.invoke(h2, a);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				});
	}

	@Test
	void aMissingProfileTableIsNamed() throws Exception {
		try (Connection conn = subsystem("sanone", null)) {
			TableStatus status = SATableManager.getTableStatus(conn);
			assertEquals(TableStatusType.MISSING.toString(), status.getStatusType().toString());
			assertEquals(List.of("DSN_SA_PROFILES"), status.getMissingTables());
		}
	}

	@Test
	void theProfileTableOfTheDefinedFormatIsCorrect() throws Exception {
		try (Connection conn = subsystem("saok", "DSN_SA_PROFILES", new String[] { "CREATOR", "VARCHAR", "128", "N" },
				new String[] { "NAME", "VARCHAR", "128", "N" }, new String[] { "PROFILE", "CLOB", "4", "Y" })) {
			TableStatus status = SATableManager.getTableStatus(conn);
			assertEquals(TableStatusType.CORRECT_FORMAT.toString(), status.getStatusType().toString());
		}
	}

	@Test
	void aComparisonTableMissingItsBindTimeIsOfUnknownFormat() throws Exception {
		try (Connection conn = subsystem("plancmp", "PLAN_CMPR_TBL", new String[] { "COLLID", "VARCHAR", "128", "N" },
				new String[] { "NAME", "VARCHAR", "128", "N" }, new String[] { "VERSION", "VARCHAR", "122", "N" },
				new String[] { "RELBOUND", "CHAR", "1", "N" }, new String[] { "QUERYNO", "INTEGER", "4", "N" })) {
			TableStatus status = TableManagerUtil.getTableStatusFromDB(conn, TableType.PLANCOMP, "DB2OSC");
			assertEquals(TableStatusType.UNKNOWN_FORMAT.toString(), status.getStatusType().toString());
			assertEquals(List.of("PLAN_CMPR_TBL"), status.getUnknownTables());
		}
	}

	/** the catalog rows of a table of the given definition under creator */
	static void add(Connection conn, String creator, VersionedTable def) throws Exception {
		try (PreparedStatement ps = conn.prepareStatement("INSERT INTO SYSIBM.SYSTABLES VALUES (?, ?, '', '', 'T', ?, 'U')")) {
			ps.setString(1, def.getName());
			ps.setString(2, creator);
			ps.setInt(3, def.getColCount());
			ps.execute();
		}
		try (PreparedStatement ps = conn.prepareStatement("INSERT INTO SYSIBM.SYSCOLUMNS VALUES (?, ?, ?, ?, ?, ?, ?, ?)")) {
			int no = 1;
			for (ColumnVO c : def.getColumns()) {
				if (c == null)
					continue;
				ps.setString(1, c.getName());
				ps.setString(2, def.getName());
				ps.setString(3, creator);
				ps.setInt(4, no++);
				ps.setString(5, c.getType().equals("TIMESTAMP") ? "TIMESTMP" : c.getType());
				ps.setInt(6, c.getLength().matches("[0-9]+") ? Integer.parseInt(c.getLength()) : 4);
				ps.setString(7, c.isNullable() ? "Y" : "N");
				ps.setString(8, c.isWithDefault() ? "Y" : "N");
				ps.execute();
			}
		}
	}

	@Test
	void explainTablesLackingOnlyTheStatisticsFeedbackTableAreEnabledOnVersion11() throws Exception {
		GenericTableManager explain = GenericTableManager.getTableManager(TableType.EXPLAIN);
		try (Connection conn = subsystem("explain11", null)) {
			for (VersionedTable t : explain.getLatestVersionedTables(11, 5).values())
				if (!t.getName().equals("DSN_STAT_FEEDBACK"))
					add(conn, "TUNER", t);
			assertEquals(1, ExplainTableManager.checkEnabled(conn, "TUNER"));
		}
		try (Connection conn = subsystem("explain11core", null)) {
			for (String name : List.of("PLAN_TABLE", "DSN_STATEMNT_TABLE", "DSN_FUNCTION_TABLE"))
				add(conn, "TUNER", explain.getLatestVersionedTable(11, 5, name));
			assertEquals(2, ExplainTableManager.checkEnabled(conn, "TUNER"));
		}
	}
}
