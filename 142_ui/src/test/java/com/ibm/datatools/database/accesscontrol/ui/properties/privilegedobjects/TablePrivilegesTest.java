/*
 * Loads table ORDERS of schema SALES through LUWCatalogDatabase from SYSCAT tables created in an
 * in-memory H2 database. Two things are then checked: the privileges
 * DbObjectPrivilegesContentProvider lists for that table, and how the granted, grantable, new and
 * touched flags of DbObjectDialogPrivilegeWrapper rows change. The catalog holds a single
 * authority row, for user ANN on ORDERS, so every expected value follows from that one row.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.privilegedobjects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The Privileges tab's rows of a table loaded from the LUW catalog stand-in (SYSCAT views in an
 * in-memory H2 database, shaped as in 654_load's tests), and the grant rules of the add privileges
 * dialog's rows.
 */
class TablePrivilegesTest {

	/**
	 * In the TABAUTH row ANN has INSERTAUTH 'Y' and SELECTAUTH 'G' and 'N' for all other
	 * authorities; the tests expect 'Y' to mean granted and 'G' granted with grant option.
	 */
	private static final String[] CATALOG = {
			"CREATE SCHEMA SYSCAT",
			"CREATE TABLE SYSCAT.SCHEMATA (SCHEMANAME VARCHAR(128), REMARKS VARCHAR(254))",
			"CREATE TABLE SYSCAT.TABLES (TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), TYPE CHAR(1), REMARKS VARCHAR(254), PARENTS SMALLINT, CHILDREN SMALLINT, BASE_TABSCHEMA VARCHAR(128), BASE_TABNAME VARCHAR(128))",
			"CREATE TABLE SYSCAT.TABAUTH (GRANTOR VARCHAR(128), GRANTEE VARCHAR(128), GRANTEETYPE CHAR(1), TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), CONTROLAUTH CHAR(1), ALTERAUTH CHAR(1), DELETEAUTH CHAR(1), INDEXAUTH CHAR(1), INSERTAUTH CHAR(1), REFAUTH CHAR(1), SELECTAUTH CHAR(1), UPDATEAUTH CHAR(1))",
			"CREATE TABLE SYSCAT.DBAUTH (GRANTOR VARCHAR(128), GRANTEE VARCHAR(128), GRANTEETYPE CHAR(1), DBADMAUTH CHAR(1), CREATETABAUTH CHAR(1), BINDADDAUTH CHAR(1), CONNECTAUTH CHAR(1), NOFENCEAUTH CHAR(1), IMPLSCHEMAAUTH CHAR(1), LOADAUTH CHAR(1))",
			"INSERT INTO SYSCAT.SCHEMATA VALUES ('SALES', NULL)",
			"INSERT INTO SYSCAT.TABLES (TABSCHEMA, TABNAME, TYPE, REMARKS, PARENTS, CHILDREN) VALUES ('SALES', 'ORDERS', 'T', NULL, 0, 0)",
			"INSERT INTO SYSCAT.TABAUTH VALUES ('SYSIBM', 'ANN', 'U', 'SALES', 'ORDERS', 'N', 'N', 'N', 'N', 'Y', 'N', 'G', 'N')"};

	/**
	 * Loaded once before all tests and shared by both.
	 */
	private static Table orders;

	@BeforeAll
	static void loadTable() throws Exception {
		DefinitionRegistryStandIn.install();
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after its connections close,
		// and NON_KEYWORDS lets TYPE be used as the column name SYSCAT.TABLES needs.
		Connection connection = DriverManager.getConnection("jdbc:h2:mem:privileges;DB_CLOSE_DELAY=-1;NON_KEYWORDS=DEFAULT,TYPE,VALUE", "db2inst1", "");
		try (Statement s = connection.createStatement()) {
			for (String sql : CATALOG)
				s.execute(sql);
		}
		// The connection is left open, because the database object is built on it.
		LUWCatalogDatabase database = new LUWCatalogDatabase(connection);
		database.setName("SAMPLE");
		database.setVendor("DB2 UDB");
		database.setVersion("V9.7");
		// SALES holds only one table, so index 0 is ORDERS.
		orders = (Table) database.getSchema("SALES").getTables().get(0);
	}

	@Test
	void listsTheTablesPrivileges() {
		Object[] rows = new DbObjectPrivilegesContentProvider().getElements(orders);
		Map<String, Boolean> grantable = new TreeMap<String, Boolean>();
		for (Object row : rows) {
			// Collecting the rows by action also shows that no action appears twice with different
			// flags.
			grantable.put(((Privilege) row).getAction(), ((Privilege) row).isGrantable());
			assertEquals(orders, ((Privilege) row).getObject());
		}
		// The 'N' authorities give no rows; SELECT, granted with 'G', is the only grantable one.
		assertEquals(Map.of("INSERT", false, "SELECT", true), grantable);
	}

	@Test
	void dialogRowsFollowTheGrantRules() {
		Privilege select = null;
		// Picks the SELECT privilege from the table's own privilege list.
		for (Object p : orders.getPrivileges())
			if ("SELECT".equals(((Privilege) p).getAction()))
				select = (Privilege) p;
		// Wrapping an existing privilege starts the row granted, grantable as the privilege is,
		// and neither new nor touched.
		DbObjectDialogPrivilegeWrapper existing = new DbObjectDialogPrivilegeWrapper(select, null);
		assertTrue(existing.isGranted() && existing.isGrantable());
		assertFalse(existing.isNew() || existing.isTouched());
		// Revoking also clears grantable, since there is no grant option without the grant, and
		// marks the row touched.
		existing.setGranted(false);
		assertFalse(existing.isGrantable());
		assertTrue(existing.isTouched());

		// A row for an action the table does not yet have, built from the action name and the
		// table's class.
		DbObjectDialogPrivilegeWrapper delete = new DbObjectDialogPrivilegeWrapper("DELETE", null, orders.eClass());
		assertFalse(delete.isTouched());
		// Asking for the grant option grants the action as well and marks the row touched; the row
		// stays new.
		delete.setGrantable(true);
		assertTrue(delete.isGranted() && delete.isNew() && delete.isTouched());
		// The copy keeps the original's action and grantable flag.
		DbObjectDialogPrivilegeWrapper copy = new DbObjectDialogPrivilegeWrapper(delete);
		assertEquals("DELETE", copy.getAction());
		assertTrue(copy.isGrantable());
	}
}
