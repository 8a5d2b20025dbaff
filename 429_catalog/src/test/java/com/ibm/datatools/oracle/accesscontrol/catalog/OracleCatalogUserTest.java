/*
 * Fills an in-memory H2 database with tables shaped like Oracle's dictionary views, wraps its
 * connection in an OracleCatalogDatabase, and reads grants through the users and roles that
 * OracleAccesscontrolUtil.getAuthorizationId returns. The tables are created before each test and
 * dropped after it. Every test therefore starts with SCOTT holding SELECT with grant option and
 * UPDATE on SALES.ORDERS, role CLERK holding SELECT on ITEMS, and SCOTT granted CLERK with admin
 * option. The tests read a user's grants, a role's grants, and the choice of role or user for an
 * empty type. They then check a refresh after a row is deleted and a read that fails.
 */
package com.ibm.datatools.oracle.accesscontrol.catalog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.oracle.accesscontrol.loader.OracleAccesscontrolObject;
import com.ibm.datatools.oracle.accesscontrol.util.OracleAccesscontrolUtil;
import com.ibm.datatools.oracle.catalog.OracleCatalogDatabase;
import com.ibm.datatools.oracle.catalog.OracleCatalogSchema;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Users' and roles' grants read from the data dictionary's views, in an in-memory H2 database.
 */
class OracleCatalogUserTest {

	private Connection connection;
	private OracleCatalogDatabase database;

	@BeforeEach
	void dictionary() throws Exception {
		// Runs before every test but returns at once when a registry already exists, so the
		// definitions are read once per JVM.
		DefinitionRegistryStandIn.install();
		connection = DriverManager.getConnection("jdbc:h2:mem:oracleauth", "sa", "");
		try (Statement s = connection.createStatement()) {
			s.execute("CREATE TABLE ALL_USERS (USERNAME VARCHAR(30))");
			s.execute("INSERT INTO ALL_USERS VALUES ('SALES'), ('SCOTT')");
			s.execute("CREATE TABLE ALL_TABLES (OWNER VARCHAR(30), TABLE_NAME VARCHAR(30))");
			s.execute("INSERT INTO ALL_TABLES VALUES ('SALES', 'ORDERS'), ('SALES', 'ITEMS')");
			s.execute("CREATE TABLE ALL_VIEWS (OWNER VARCHAR(30), VIEW_NAME VARCHAR(30), TEXT VARCHAR(200))");
			s.execute("CREATE TABLE ALL_OBJECTS (OWNER VARCHAR(30), OBJECT_NAME VARCHAR(30), OBJECT_TYPE VARCHAR(20), STATUS VARCHAR(10))");
			// DROPPED is a table object with a grant to SCOTT but has no ALL_TABLES row, so it is
			// not a table of the schema.
			s.execute("INSERT INTO ALL_OBJECTS VALUES ('SALES', 'ORDERS', 'TABLE', 'VALID'), ('SALES', 'ITEMS', 'TABLE', 'VALID'),"
					+ " ('SALES', 'DROPPED', 'TABLE', 'VALID')");
			s.execute("CREATE TABLE ALL_TAB_PRIVS (GRANTOR VARCHAR(30), GRANTEE VARCHAR(30), TABLE_SCHEMA VARCHAR(30), TABLE_NAME VARCHAR(30),"
					+ " PRIVILEGE VARCHAR(40), GRANTABLE VARCHAR(3))");
			s.execute("INSERT INTO ALL_TAB_PRIVS VALUES ('SALES', 'SCOTT', 'SALES', 'ORDERS', 'SELECT', 'YES'),"
					+ " ('SALES', 'SCOTT', 'SALES', 'ORDERS', 'UPDATE', 'NO'), ('SALES', 'CLERK', 'SALES', 'ITEMS', 'SELECT', 'NO'),"
					+ " ('SALES', 'SCOTT', 'SALES', 'DROPPED', 'SELECT', 'NO')");
			s.execute("CREATE TABLE DBA_ROLE_PRIVS (GRANTEE VARCHAR(30), GRANTED_ROLE VARCHAR(30), ADMIN_OPTION VARCHAR(3))");
			// BOSS receives CLERK but is not in DBA_ROLES, which lists only CLERK and CONNECT; for
			// an empty type that table decides between role and user.
			s.execute("INSERT INTO DBA_ROLE_PRIVS VALUES ('SCOTT', 'CLERK', 'YES'), ('CLERK', 'CONNECT', 'NO'), ('BOSS', 'CLERK', 'NO')");
			s.execute("CREATE TABLE DBA_ROLES (ROLE VARCHAR(30))");
			s.execute("INSERT INTO DBA_ROLES VALUES ('CLERK'), ('CONNECT')");
		}
		// The definition registry installed above finds a definition by vendor and version, here
		// Oracle and 11.
		database = new OracleCatalogDatabase(connection);
		database.setVendor("Oracle");
		database.setVersion("11");
	}

	@AfterEach
	void close() throws Exception {
		try (Statement s = connection.createStatement()) {
			s.execute("DROP ALL OBJECTS");
		}
		connection.close();
	}

	@Test
	void aUsersRolesAndTablePrivilegesAreReadFromTheDictionary() {
		// Type U makes a user without asking DBA_ROLES. The database holds no identifier yet, so a
		// new OracleCatalogUser is added.
		OracleCatalogUser scott = (OracleCatalogUser) OracleAccesscontrolUtil.getAuthorizationId(database, "SCOTT", "U");

		// Only the SCOTT to CLERK row matches, and its ADMIN_OPTION of YES makes the authorization
		// grantable.
		assertEquals(1, scott.getReceivedRoleAuthorization().size());
		RoleAuthorization clerk = (RoleAuthorization) scott.getReceivedRoleAuthorization().get(0);
		assertInstanceOf(OracleCatalogRole.class, clerk.getRole());
		assertEquals("CLERK", clerk.getRole().getName());
		assertEquals(true, clerk.isGrantable());

		List<String> grants = new ArrayList<String>();
		for (Object o : scott.getCatalogReceivedPrivileges()) {
			Privilege privilege = (Privilege) o;
			// Each privilege becomes object:action:grantable:grantor and the list is sorted in
			// natural order, so the read order does not matter.
			grants.add(privilege.getObject().getName() + ":" + privilege.getAction() + ":" + privilege.isGrantable() + ":" + privilege.getGrantor().getName());
		}
		grants.sort(null);
		// DROPPED is in the dictionary's objects but no longer a table of the schema: skipped
		assertEquals(List.of("ORDERS:SELECT:true:SALES", "ORDERS:UPDATE:false:SALES"), grants);
		OracleCatalogSchema sales = (OracleCatalogSchema) database.getSchema("SALES");
		assertEquals(2, sales.getTable("ORDERS").getPrivileges().size());
		// The grantee is the very same SCOTT object, as getAuthorizationId returns the identifier
		// a database already holds for a name.
		assertSame(scott, ((Privilege) sales.getTable("ORDERS").getPrivileges().get(0)).getGrantee());
	}

	@Test
	void aRolesOwnRolesAndPrivilegesAreReadAsAGranteesAndAnUnnamedTypeIsARoleOnlyWhenTheDictionaryListsOne() {
		// With an empty type, CLERK is a role because DBA_ROLES lists it, while BOSS is not listed
		// and becomes a user.
		OracleCatalogRole clerk = (OracleCatalogRole) OracleAccesscontrolUtil.getAuthorizationId(database, "CLERK", "");
		assertInstanceOf(OracleCatalogUser.class, OracleAccesscontrolUtil.getAuthorizationId(database, "BOSS", ""));

		assertEquals("CONNECT", ((RoleAuthorization) clerk.getReceivedRoleAuthorization().get(0)).getRole().getName());
		assertEquals(1, clerk.getCatalogReceivedPrivileges().size());
		assertEquals("ITEMS", ((Privilege) clerk.getCatalogReceivedPrivileges().get(0)).getObject().getName());
	}

	@Test
	void refreshReadsTheGrantsAgainWithoutRepeatingThem() throws Exception {
		OracleCatalogUser scott = (OracleCatalogUser) OracleAccesscontrolUtil.getAuthorizationId(database, "SCOTT", "U");
		assertEquals(2, scott.getCatalogReceivedPrivileges().size());
		try (Statement s = connection.createStatement()) {
			s.execute("DELETE FROM ALL_TAB_PRIVS WHERE PRIVILEGE = 'UPDATE'");
		}
		// Reads are kept: the deleted row still counts until refresh reads the dictionary again,
		// and refresh does not add SELECT a second time.
		assertEquals(2, scott.getCatalogReceivedPrivileges().size());
		scott.refresh();
		assertEquals(1, scott.getCatalogReceivedPrivileges().size());
		OracleCatalogSchema sales = (OracleCatalogSchema) database.getSchema("SALES");
		// The table drops to one as well, since OracleAccesscontrolObject removes the grantee's
		// earlier privileges on the object before reading.
		assertEquals(1, sales.getTable("ORDERS").getPrivileges().size());
	}

	@Test
	void aFailedReadKeepsTheGranteesPrivilegesOnTheObject() throws Exception {
		OracleCatalogUser scott = (OracleCatalogUser) OracleAccesscontrolUtil.getAuthorizationId(database, "SCOTT", "U");
		assertEquals(2, scott.getCatalogReceivedPrivileges().size());
		try (Statement s = connection.createStatement()) {
			s.execute("DROP TABLE ALL_TAB_PRIVS");
		}
		ICatalogObject orders = (ICatalogObject) ((OracleCatalogSchema) database.getSchema("SALES")).getTable("ORDERS");
		// With ALL_TAB_PRIVS gone, the query throws. getPrivileges then drops what it added and
		// puts back the removed privileges with their grantees, so the table and SCOTT both keep
		// two.
		assertEquals(2, new OracleAccesscontrolObject(orders, "SCOTT").getPrivileges().size());
		assertEquals(2, scott.getCatalogReceivedPrivileges().size());
	}
}
