/*
 * Each test creates a named in-memory H2 database holding SYSCAT tables that describe
 * SALES.ORDERS, plus the real table with two rows. Once per JVM, it also sets up the plug-ins that
 * the table-data code reads. It loads the table model through LUWCatalogDatabase, changes one
 * row's STATUS and saves, then checks the stored values and that auto commit is on afterwards. The
 * second test wraps the connection so that statement execution fails while auto commit is off,
 * which sends the save down its auto-commit path.
 */
package com.ibm.datatools.db2.iseries.internal.ui.explorer.actions.popup.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.data.internal.core.DataCorePlugin;
import org.eclipse.datatools.sqltools.data.internal.core.editor.IRowData;
import org.eclipse.datatools.sqltools.result.ResultsViewPlugin;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * Edit Data on an iSeries table saves its changed rows in one transaction; a table that the
 * database cannot change under commitment control (SQL7008, e.g. a table that is not journaled)
 * is saved again, row by row, with auto commit. The table is read through the LUW catalog
 * stand-in (SYSCAT views in an in-memory H2 database, shaped as in 654_load's tests).
 */
class ISeriesTableDataSaveTest {

	/**
	 * The catalog rows must describe the real table created at the end: ORDERNO is column 0,
	 * INTEGER, not null, and the only column of primary key ORD_PK, while STATUS is column 1, a
	 * nullable VARCHAR(10). The model is built from these rows, but the save writes to
	 * SALES.ORDERS. DEFAULT is quoted because it is a column name that is also a keyword.
	 */
	private static final String[] CATALOG = {
			"CREATE SCHEMA SYSCAT",
			"CREATE TABLE SYSCAT.SCHEMATA (SCHEMANAME VARCHAR(128), REMARKS VARCHAR(254))",
			"CREATE TABLE SYSCAT.TABLES (TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), TYPE CHAR(1), REMARKS VARCHAR(254), PARENTS SMALLINT, CHILDREN SMALLINT, BASE_TABSCHEMA VARCHAR(128), BASE_TABNAME VARCHAR(128))",
			"CREATE TABLE SYSCAT.COLUMNS (TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), COLNAME VARCHAR(128), COLNO SMALLINT, TYPESCHEMA VARCHAR(128), TYPENAME VARCHAR(18), LENGTH INT, SCALE SMALLINT, \"DEFAULT\" VARCHAR(254), NULLS CHAR(1), REMARKS VARCHAR(254))",
			"CREATE TABLE SYSCAT.TABCONST (TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), CONSTNAME VARCHAR(128), TYPE CHAR(1), REMARKS VARCHAR(254))",
			"CREATE TABLE SYSCAT.KEYCOLUSE (TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), CONSTNAME VARCHAR(128), COLNAME VARCHAR(128), COLSEQ SMALLINT)",
			"CREATE TABLE SYSCAT.INDEXES (INDSCHEMA VARCHAR(128), INDNAME VARCHAR(128), TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), UNIQUERULE CHAR(1), COLNAMES VARCHAR(640), REMARKS VARCHAR(254))",
			"INSERT INTO SYSCAT.SCHEMATA VALUES ('SALES', NULL)",
			"INSERT INTO SYSCAT.TABLES (TABSCHEMA, TABNAME, TYPE, REMARKS, PARENTS, CHILDREN) VALUES ('SALES', 'ORDERS', 'T', NULL, 0, 0)",
			"INSERT INTO SYSCAT.COLUMNS VALUES ('SALES', 'ORDERS', 'ORDERNO', 0, 'SYSIBM', 'INTEGER', 4, 0, NULL, 'N', NULL),"
					+ " ('SALES', 'ORDERS', 'STATUS', 1, 'SYSIBM', 'VARCHAR', 10, 0, NULL, 'Y', NULL)",
			"INSERT INTO SYSCAT.TABCONST VALUES ('SALES', 'ORDERS', 'ORD_PK', 'P', NULL)",
			"INSERT INTO SYSCAT.KEYCOLUSE VALUES ('SALES', 'ORDERS', 'ORD_PK', 'ORDERNO', 1)",
			"CREATE SCHEMA SALES",
			"CREATE TABLE SALES.ORDERS (ORDERNO INTEGER NOT NULL PRIMARY KEY, STATUS VARCHAR(10))",
			"INSERT INTO SALES.ORDERS VALUES (1, 'OPEN'), (2, 'OPEN')" };

	/** The database's connection; updates made with auto commit off fail as on a table that is not journaled. */
	private static Connection notJournaled(Connection connection) {
		// The outer proxy forwards every Connection call unchanged and wraps only the results of
		// prepareStatement. Statements from createStatement are not wrapped, so status() and
		// catalog reads run normally.
		return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] { Connection.class },
				(proxy, method, args) -> {
					Object result = invoke(connection, method, args);
					if (method.getName().equals("prepareStatement")) {
						PreparedStatement statement = (PreparedStatement) result;
						return Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] { PreparedStatement.class },
								(p, m, a) -> {
									// Auto commit is checked when the statement executes, not when
									// it is prepared. A statement prepared inside the failed
									// transaction still runs once the connection has been switched
									// to auto commit.
									if (m.getName().startsWith("execute") && !connection.getAutoCommit()) {
										throw new SQLException("[SQL7008] ORDERS in SALES not valid for operation.");
									}
									return invoke(statement, m, a);
								});
					}
					return result;
				});
	}

	/**
	 * Unwrapping InvocationTargetException makes the proxies throw the target's own exception,
	 * such as SQLException. Otherwise the reflection wrapper would reach callers as an
	 * UndeclaredThrowableException.
	 */
	private static Object invoke(Object target, java.lang.reflect.Method method, Object[] args) throws Throwable {
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	/**
	 * Name, vendor and version are set before getSchema reads the catalog. get(0) is ORDERS
	 * because SALES has only that one table in SYSCAT.TABLES.
	 */
	private static Table orders(Connection connection) {
		LUWCatalogDatabase database = new LUWCatalogDatabase(connection);
		database.setName("SAMPLE");
		database.setVendor("DB2 UDB");
		database.setVersion("V9.7");
		return (Table) database.getSchema("SALES").getTables().get(0);
	}

	/**
	 * The order number is appended to the SQL as an int, and only the first row is read.
	 */
	private static String status(Connection connection, int orderNo) throws SQLException {
		try (Statement s = connection.createStatement(); ResultSet rs = s.executeQuery("SELECT STATUS FROM SALES.ORDERS WHERE ORDERNO = " + orderNo)) {
			rs.next();
			return rs.getString(1);
		}
	}

	/** A plug-in as the workbench starts it: its bundle answers its name. */
	private static <P extends Plugin> P started(P plugin, String symbolicName) throws Exception {
		// The bundle answers getSymbolicName with the given name, int and long methods with 0,
		// boolean methods with false, and every other call with null. It is written into Plugin's
		// private bundle field, so getBundle returns it.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName
						: m.getReturnType() == int.class ? Integer.valueOf(0) : m.getReturnType() == long.class ? Long.valueOf(0)
								: m.getReturnType() == boolean.class ? Boolean.FALSE : null);
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(plugin, bundle);
		return plugin;
	}

	/**
	 * DB_CLOSE_DELAY=-1 keeps each in-memory database until the JVM ends, so every test passes its
	 * own name; reusing a name would rerun CATALOG's CREATE statements against existing objects.
	 * NON_KEYWORDS lets DEFAULT, TYPE and VALUE serve as identifiers. The plug-in setup is guarded
	 * by null checks, so a second call reuses what the first installed.
	 */
	private static Connection database(String name) throws Exception {
		DefinitionRegistryStandIn.install();
		if (ResultsViewPlugin.getDefault() == null) {
			// the table data core logs through the results view's plug-in
			Field field = ResultsViewPlugin.class.getDeclaredField("plugin");
			field.setAccessible(true);
			field.set(null, started(new ResultsViewPlugin(), ResultsViewPlugin.PLUGIN_ID));
		}
		// the column data accessors read the data tools core's preferences
		RDBCorePlugin core = RDBCorePlugin.getDefault() != null ? RDBCorePlugin.getDefault() : new RDBCorePlugin();
		// A null bundle marks a core plug-in that has not been set up yet. It gets a bundle and a
		// fresh Preferences object in Plugin's private preferences field.
		if (core.getBundle() == null) {
			started(core, "org.eclipse.datatools.connectivity.sqm.core");
			Field preferences = Plugin.class.getDeclaredField("preferences");
			preferences.setAccessible(true);
			preferences.set(core, new org.eclipse.core.runtime.Preferences());
		}
		// Both extension points are declared with no extensions. The data core plug-in is started
		// only after they exist.
		if (DataCorePlugin.getDefault() == null) {
			// the table data core's column data accessors and the SQL model's name helpers points, with no
			// contributions: outside the workbench
			RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(
					"<plugin><extension-point id=\"columnDataAccessors\" name=\"columnDataAccessors\"/></plugin>".getBytes("UTF-8")),
					ContributorFactorySimple.createContributor("org.eclipse.datatools.sqltools.data.core"), false, null, null, DefinitionRegistryStandIn.TOKEN);
			RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(
					"<plugin><extension-point id=\"sqlObjectNameHelper\" name=\"sqlObjectNameHelper\"/></plugin>".getBytes("UTF-8")),
					ContributorFactorySimple.createContributor("org.eclipse.datatools.modelbase.sql"), false, null, null, DefinitionRegistryStandIn.TOKEN);
			started(new DataCorePlugin(), "org.eclipse.datatools.sqltools.data.core");
		}
		Connection connection = DriverManager.getConnection("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1;NON_KEYWORDS=DEFAULT,TYPE,VALUE", "db2inst1", "");
		try (Statement s = connection.createStatement()) {
			for (String sql : CATALOG)
				s.execute(sql);
		}
		return connection;
	}

	@Test
	void changedRowsAreSavedInOneTransaction() throws Exception {
		Connection connection = database("iseriesjournaled");
		DB2ISeriesTableDataImpl data = new DB2ISeriesTableDataImpl(orders(connection));
		((IRowData) data.getRows().get(1)).updateValue(1, "SHIPPED");
		StringBuilder output = new StringBuilder();
		// The output text that save writes is collected but not checked. The expected 3 is the
		// value save returns here.
		assertEquals(3, data.save(text -> output.append(text)));
		assertEquals("SHIPPED", status(connection, 2));
		assertEquals("OPEN", status(connection, 1));
		// After the one-transaction save, the connection is back in auto commit mode.
		assertTrue(connection.getAutoCommit());
	}

	@Test
	void aTableNotUnderCommitmentControlIsSavedWithAutoCommit() throws Exception {
		Connection h2 = database("iseriesnotjournaled");
		// The model is loaded through the wrapped connection, so the save's statements meet the
		// SQL7008 failure. The assertions read through h2, the unwrapped connection.
		DB2ISeriesTableDataImpl data = new DB2ISeriesTableDataImpl(orders(notJournaled(h2)));
		((IRowData) data.getRows().get(0)).updateValue(1, "CLOSED");
		assertEquals(3, data.save(text -> { }));
		assertEquals("CLOSED", status(h2, 1));
		// The retried save leaves the row changed and the underlying connection in auto commit
		// mode.
		assertTrue(h2.getAutoCommit());
	}
}
